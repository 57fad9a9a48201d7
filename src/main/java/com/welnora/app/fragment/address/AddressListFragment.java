/*
 * Shows the signed-in user's shipping addresses in a swipeable, pull-to-refresh list fetched ten
 * per page, and on a row tap either opens that address in the editor (edit mode) or passes it to a
 * selection listener and closes the activity. Loading starts in onResume, which resets the request
 * to page 1; callback appends each page to mList, builds the adapter on page 1 and only notifies
 * it for later pages, and records in haveNext whether more pages remain. Swipe deletion goes
 * through removeListener, and a sticky "bjaddress" EventBus message opens the editor for a given
 * row while the view exists.
 */
package com.welnora.app.fragment.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.address.AddressAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.controller.AddressController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.btc.protocol.ADDRESS;
import com.welnora.request.User_addressDeleteRequest;
import com.welnora.request.User_addressListsRequest;
import com.welnora.response.User_addressListsResponse;
import com.welnora.table.User_addressTable;
import com.welnora.tframework.view.SwipeListView;
import com.welnora.tframework.view.abview.AbOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddressListFragment extends BaseShikuFragment implements
		AdapterView.OnItemClickListener, ApiClient.OnSuccessListener, AbOnItemClickListener {

	/**
	 * Bundle key for the edit-mode flag, written in newInstance and read back in onCreate.
	 */
	private static final String ARG_MODE = "param2";

	LinearLayout mEmptyLayout;
	TextView mEmptyText;
	TextView mEmptySubtext;
	SwipeListView mAddresses;

	List<User_addressTable> mList;
	private boolean mIsInEditMode;
	public OnSelectAddress mOnSelectAddressListener;
	AddressAdapter mAddressAdapter;
	User_addressListsRequest user_addressListsRequest;

	boolean haveNext = true;
	/**
	 * Sets the shared static title and navigation fields before building the fragment, so it must
	 * be called rather than the constructor; true picks the edit-mode title.
	 */
	public static AddressListFragment newInstance(boolean isInEditMode) {
		PopActivity.gShowNavigationBar = true;
		titleResId = isInEditMode ? R.string.title_fragment_address_list_in_edit_mode
				: R.string.title_fragment_address_list;
		topRightText = "";
		AddressListFragment fragment = new AddressListFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARG_MODE, isInEditMode);
		fragment.setArguments(args);
		return fragment;
	}

	public AddressListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mIsInEditMode = getArguments().getBoolean(ARG_MODE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.layout_addresslist,
				container, false);
		ButterKnife.inject(this, contentView);
		// Checks first so the same instance is not registered twice when the view is recreated;
		// onDestroyView unregisters it.
		if (!EventBus.getDefault().isRegistered(this)){//加上判断 
			EventBus.getDefault().register(this);
		}
		mEmptyText.setText("暂无收货地址");
		mEmptySubtext.setText("主人快去添加收货地址吧");

		return contentView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * False shows the empty layout; true hides it and wires refresh and click listeners, leaving
	 * load-more off until callback sees more than one page.
	 */
	private void initUI(boolean isSuccess) {
		if (!isSuccess) {
			mEmptyLayout.setVisibility(View.VISIBLE);
		} else {
			mEmptyLayout.setVisibility(View.GONE);
			mAddresses.setPullRefreshEnable(true);
			mAddresses.setPullLoadEnable(false);
			mAddresses.setXListViewListener(this);
			mAddresses.setOnItemClickListener(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void callback(JSONObject result) {
		// A response can arrive after the fragment has left its activity; nothing is touched then.
		if(getActivity()==null) return;
		mAddresses.stopLoadMore();
		User_addressListsResponse response = new User_addressListsResponse(result);
		// A missing or empty list ends the refresh and shows the empty layout.
		if (response.data == null
				|| response.data.list == null
				|| response.data.list.size() == 0) {
			mAddresses.stopRefresh();
			initUI(false);
		}
		else {
			// Page fields are compared as strings: totalPage "3" with page "1" sets haveNext,
			// while page "3" clears it and turns load-more off.
			if (!response.data.pageInfo.totalPage
					.equals(response.data.pageInfo.page)) {
				haveNext = true;
			} else {
                haveNext = false;
                mAddresses.setPullLoadEnable(false);
			}
			mList.addAll(response.data.list);
			// Page "1" marks a fresh load, so a new adapter is built over mList with the row's
			// right-side width and removeListener.
			if ("1".equals(response.data.pageInfo.page)){
				mAddressAdapter = new AddressAdapter(getActivity(), mList, mAddresses.getRightViewWidth(),removeListener);
				mAddresses.setRefreshTime();
	            mAddresses.stopRefresh();
				mAddresses.setAdapter(mAddressAdapter);
				// Load-more is enabled only when the server reports more than one page.
				if (Integer.valueOf(response.data.pageInfo.totalPage) > 1)
                    mAddresses.setPullLoadEnable(true);
			} else {
				mAddressAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onRefresh() {
		// Same reset as onResume: a new request for page 1, an emptied list and a redraw before
		// the fetch.
		user_addressListsRequest = new User_addressListsRequest();
        user_addressListsRequest.perPage = "10";
        user_addressListsRequest.page = "1";
		mList.clear();
		if (mAddressAdapter != null)
			mAddressAdapter.notifyDataSetChanged();
        apiClient.doUser_addressLists(user_addressListsRequest, this);
	}

	@Override
	public void onLoadMore() {
		if (haveNext) {
			// Reuses the current request and bumps its page string, e.g. "2" becomes "3", keeping
			// perPage at 10.
			int intValue = Integer.valueOf(user_addressListsRequest.page);
			user_addressListsRequest.page = String.valueOf(intValue + 1);
			apiClient.doUser_addressLists(user_addressListsRequest, this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Shifts the clicked position down by one before the adapter lookup, so list position 1
		// maps to adapter item 0.
		User_addressTable table = (User_addressTable) (mAddressAdapter.getItem(position-1));
		if (mIsInEditMode) {
			// Copies the row into an ADDRESS for the editor: area becomes district, tele becomes
			// tel, id is parsed to an int, and is_default is true only for "1".
			ADDRESS addItem = new ADDRESS();
			addItem.province = table.province;
			addItem.city = table.city;
			addItem.district = table.area;
			addItem.tel = table.tele;
			addItem.zipcode = table.zipcode;
			addItem.address = table.address;
			addItem.id = Integer.valueOf(table.id);
			addItem.is_default = table.is_default.equals("1");
			addItem.name = table.name;
			startActivityWithFragment(AddressEditFragment.newInstance(addItem,"1"));
		} else if (mOnSelectAddressListener != null) {
			mOnSelectAddressListener.onSelect(table);
			getActivity().finish();
		} else {
			getActivity().finish();
		}
	}

	public interface OnSelectAddress {
		public void onSelect(User_addressTable table);
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	public void onAddAddress() {
		startActivityWithFragment(AddressEditFragment.newInstance(null,""));

	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void getLoginsuccess(EventMsg event){
		// Only "bjaddress" messages act; their position indexes mList directly, with no offset,
		// unlike onItemClick.
		if(!TextUtils.isEmpty(event.getMsg())&&event.getMsg().equals("bjaddress")){
			int position = event.getPosition();
			User_addressTable table = mList.get(position);
			ADDRESS addItem = new ADDRESS();
			addItem.province = table.province;
			addItem.city = table.city;
			addItem.district = table.area;
			addItem.tel = table.tele;
			addItem.zipcode = table.zipcode;
			addItem.address = table.address;
			addItem.id = Integer.valueOf(table.id);
			addItem.is_default = table.is_default.equals("1");
			addItem.name = table.name;
			startActivityWithFragment(AddressEditFragment.newInstance(addItem,"1"));
		}
	}

	/**
	 * The row is dropped from mList and redrawn before the delete request is sent; the server
	 * reply is ignored and the list is not reloaded.
	 */
	AddressAdapter.OnActionListener removeListener = new AddressAdapter.OnActionListener() {
		@Override
		public void onRemoveCartItem(int position,User_addressTable table) {
			mList.remove(position);
			mAddressAdapter.notifyDataSetChanged();
			User_addressDeleteRequest user_addressDeleteRequest = new User_addressDeleteRequest();
			user_addressDeleteRequest.id = table.id;
			apiClient.doUser_addressDelete(user_addressDeleteRequest, new ApiClient.OnSuccessListener() {
				@Override
				public void callback(JSONObject result) {
				}
			});
		}
	};

	@Override
	public void onClick(int position) {
		ADDRESS address = (ADDRESS) mAddressAdapter.getItem(position);
		if (address != null) {
			AddressController.getInstance().delete(getActivity(), address.id);
			return;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume empties mList and reloads from page 1, so edits made in the editor show on
		// return.
		if (UserController.getInstance().isUserReady()) {
			AddressController.getInstance().addResponseListener(this);
			if (mList == null)
				mList = new ArrayList<User_addressTable>();
			user_addressListsRequest = new User_addressListsRequest();
	        user_addressListsRequest.perPage = "10";
	        user_addressListsRequest.page = "1";
	        mList.clear();
	        if (mAddressAdapter != null)
	            mAddressAdapter.notifyDataSetChanged();
	        apiClient.doUser_addressLists(user_addressListsRequest, this);
			// Runs right after the request is sent, so a later empty response can still switch
			// back to the empty layout.
			initUI(true);
		} else
			initUI(false);
	}

}
