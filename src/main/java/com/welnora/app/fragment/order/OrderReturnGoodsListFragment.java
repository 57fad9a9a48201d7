/*
 * Shows the signed-in user's refund orders in a pull-to-refresh list that loads ten orders per
 * page. onResume clears the shared OrderSwitcher, builds an adapter over its row list and asks for
 * page one. onRefresh asks for page one again and onLoadMore asks for the next page while haveNext
 * is true. Every list reply goes to callback, which appends the orders, calls switcher() and
 * updates paging and the empty view. Adapter row actions open detail, payment, tracking or
 * assessment screens, or send close, confirm or delete requests that update the order's first row
 * when they succeed.
 */
package com.welnora.app.fragment.order;

import android.net.Uri;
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
import com.welnora.app.adapter.order.OrderListAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.payment.PaymentFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.btc.protocol.OrderSwitcher;
import com.welnora.data.PageParamsData;
import com.welnora.external.view.XListView;
import com.welnora.request.OrderDeleteRequest;
import com.welnora.request.OrderListsRequest;
import com.welnora.request.OrderOrderCloseRequest;
import com.welnora.request.OrderOrderConfirmRequest;
import com.welnora.response.OrderListsResponse;
import com.welnora.table.OrderTable;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Lists the user's return/refund orders.
 * Use the {@link OrderReturnGoodsListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderReturnGoodsListFragment extends BaseShikuFragment implements OrderListAdapter.OnOrderActionListener, ApiClient.OnSuccessListener {
	// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
	private static final String ARG_ORDER_STATUS = "arg_order_status";

	private OnFragmentInteractionListener mListener;
	private OrderListAdapter mOrderListAdapter;

	/**
	 * These are package-private so the view injector can assign them; they are null before
	 * onCreateView and after onDestroyView.
	 */
	XListView mOrders;
	LinearLayout mEmptyLayout;
	TextView mEmptyText;
	TextView mEmptySubtext;
	/**
	 * The request object is kept between calls so onLoadMore can advance its page number and
	 * resend the same status and page size.
	 */
	OrderListsRequest orderListsRequest;
	//true 可以加载更多
	boolean haveNext = true;
	String status;
	OrderListsResponse response;
	/**
	 * This is the shared OrderSwitcher holding the raw orders and the flattened rows the adapter
	 * shows. It is only set in onResume when a user is signed in, so onRefresh, onItemClick and
	 * callback depend on that having happened.
	 */
	OrderSwitcher swtichs;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param status Parameter 1.
	 * @return A new instance of fragment OrderReturnGoodsListFragment.
	 */
	public static OrderReturnGoodsListFragment newInstance(String status) {
		// Navigation bar and title are set through static fields from this static factory, so they
		// apply to whatever screen is shown next until another factory changes them.
		PopActivity.gShowNavigationBar = true;
		titleResId = R.string.title_fragment_order_return_list;
		topRightText = "";
		OrderReturnGoodsListFragment fragment = new OrderReturnGoodsListFragment();
		Bundle args = new Bundle();
		args.putString(ARG_ORDER_STATUS, status);
		fragment.setArguments(args);
		return fragment;
	}

	public OrderReturnGoodsListFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// status stays null if no arguments were supplied.
			status = getArguments().getString(ARG_ORDER_STATUS);
		}
	}

	private MyProgressDialog progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		myView = inflater.inflate(R.layout.layout_orderlist_refund, container, false);
		ButterKnife.inject(this, myView);
		// The check prevents a second registration, which EventBus rejects; onDestroyView
		// unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// The dialog is shown in onResume and dismissed in callback on both the data and empty
		// paths.
		progress = new MyProgressDialog(getActivity(), "请稍后");
		mEmptyText.setText("您还没有订单");
		mEmptySubtext.setText("主人快给我挑点宝贝吧");
		return myView;
	}

	/**
	 * true hides the empty view, enables pull to refresh and sets this fragment as the list
	 * listener. Load-more stays off until callback sees more than one page. false only shows the
	 * empty view.
	 */
	private void initUI(boolean resume) {
		if (resume) {
			mEmptyLayout.setVisibility(View.GONE);
			mOrders.setPullRefreshEnable(true);
			mOrders.setPullLoadEnable(false);
			mOrders.setXListViewListener(this);
		} else {
			mEmptyLayout.setVisibility(View.VISIBLE);
		}
		// This overwrites the argument value. onResume copies status into the request before
		// calling initUI, so the first request carries the argument value and later resumes and
		// refreshes send is_refund.
		status = "is_refund";
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
		EventBus.getDefault().unregister(this);
	}

	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onView(int index, OrderTable order) {
		// count is the item count plus two, and start is the order's first row when index is its
		// last. Example: 3 items and index 10 give count 5 and start 6, so rows 6 to 10 are
		// passed.
		OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(order.id, "");
		int orderItemCount = order.items.size();
		orderItemCount += 2;
		int start = index - orderItemCount + 1;
		fragment.mOrderListViewItems = mOrderListAdapter.getOrderItems(start, orderItemCount);
		startActivityWithFragment(fragment);

	}

	@Override
	public void onRemind(int index, OrderTable order) {

	}

	@Override
	public void onRefund(int index, OrderTable order) {
	}

	@Override
	public void onClose(int index, final OrderTable order) {
		// Only orders whose orderid parses to a value above zero send a close request; other
		// orders are ignored.
		if (null != order && Utils.tryParseDouble(order.orderid, 0) > 0) {
			// This is the order's first row: with 3 items and index 10 the result is 6, the same
			// start onView computes.
			final int header = index - order.items.size() - 1;
			OrderOrderCloseRequest request = new OrderOrderCloseRequest();
			request.id = order.id;
			apiClient.doOrderOrderClose(request, new ApiClient.OnSuccessListener() {
				@Override
				public void callback(JSONObject jsonObject) {
					// The adapter only changes after the server reports success; a failed close
					// leaves the row untouched.
					mOrderListAdapter.updateOrderStatus(header);
				}
			});
		}
	}

	@Override
	public void onPay(int index, OrderTable order) {
		startActivityWithFragment(PaymentFragment.newInstance(order));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Signed-out users get the empty view and no request is sent.
		if (UserController.getInstance().isUserReady()) {

			progress.show();
			swtichs = OrderSwitcher.getInstance();
			// Both lists belong to a singleton, so they are emptied here so orders from an earlier
			// screen do not mix into this one.
			swtichs.mOrders.clear();
			swtichs.mOrderListViewData.clear();
			orderListsRequest = new OrderListsRequest();
			orderListsRequest.pageParams = new PageParamsData();
			orderListsRequest.pageParams.page = "1";
			orderListsRequest.pageParams.perPage = "10";
			orderListsRequest.status = status;
			// The adapter wraps the same list object the switcher holds. callback therefore only
			// has to append and call switcher() before notifying.
			mOrderListAdapter = new OrderListAdapter(getActivity(), swtichs.mOrderListViewData);
			mOrders.setAdapter(mOrderListAdapter);
			apiClient.doOrderLists(orderListsRequest, this);
			// This runs after the request is sent, so status changes only affect later requests.
			initUI(true);
		} else {
			initUI(false);
		}
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onTrack(int index, OrderTable order) {
		startActivityWithFragment(OrderTrackFragment.newInstance(order.id, ""));
	}

	@Override
	public void onConfirm(int index, final OrderTable order) {
		// Same first-row arithmetic as onClose; there is no null or orderid check here.
		final int header = index - order.items.size() - 1;
		OrderOrderConfirmRequest request = new OrderOrderConfirmRequest();
		request.id = order.id;
		apiClient.doOrderOrderConfirm(request, new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject jsonObject) {
				ToastView.showMessage(getActivity(), "操作成功!");
				mOrderListAdapter.updateOrderStatus(header);
			}
		});
	}

	@Override
	public void onArchive(int index, OrderTable order) {
		final int header = index - order.items.size() - 1;
		OrderDeleteRequest request = new OrderDeleteRequest();
		request.id = order.id;
		// A successful delete updates the order's first row through updateOrderStatus, the same as
		// close and confirm.
		apiClient.doOrderDelete(request, new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject jsonObject) {
				mOrderListAdapter.updateOrderStatus(header);
			}
		});
	}

	@Override
	public void onComment(int index, OrderTable order) {
		OrderAssessFragment fragmentAssess = OrderAssessFragment.newInstance(order.id, order.orderid);
		fragmentAssess.list = order.items;
		startActivityWithFragment(fragmentAssess);
	}

	@Override
	public void onRefresh() {
		//先清空重新加载
		swtichs.mOrders.clear();
		swtichs.mOrderListViewData.clear();
		// Notifying right after clearing empties the list on screen before the new first page
		// arrives. The page is reset to 1 below.
		mOrderListAdapter.notifyDataSetChanged();
		orderListsRequest = new OrderListsRequest();
		orderListsRequest.pageParams = new PageParamsData();
		orderListsRequest.pageParams.page = "1";
		orderListsRequest.pageParams.perPage = "10";
		orderListsRequest.status = status;
		apiClient.doOrderLists(orderListsRequest, this);
	}

	@Override
	public void onLoadMore() {
		//判断是否可以加载更多
		if (haveNext) {
			// The page is stored as a string, so it is parsed, incremented and written back; for
			// example, "2" becomes "3". The reply then decides whether haveNext stays true.
			int page = Integer.valueOf(orderListsRequest.pageParams.page);
			page = page + 1;
			orderListsRequest.pageParams.page = String.valueOf(page);
			apiClient.doOrderLists(orderListsRequest, this);
		}
	}

	@Override
	public void callback(JSONObject jsonObject) {
		// Replies that arrive after the fragment has left its activity are dropped before any view
		// is touched.
		if (this.getActivity() == null) return;
		mOrders.stopLoadMore();
		response = new OrderListsResponse(jsonObject);
		// This reads as data present (with its pageInfo) and (a non-empty list or page is not "1").
		// Missing data or an empty first page reaches initUI(false).
		if (response.data != null && response.data.pageInfo != null && (response.data.list.size() != 0 || !"1".equals(response.data.pageInfo.page))) {
			// The page strings are compared as text. For example, page "2" of totalPage "3" keeps
			// load-more, while page "3" of "3" turns it off.
			if (!response.data.pageInfo.totalPage.equals(response.data.pageInfo.page)) {
				haveNext = true;
			} else {
				haveNext = false;
				mOrders.setPullLoadEnable(false);
			}
			swtichs.mOrders.addAll(response.data.list);
			swtichs.switcher();
			// Only a first-page reply stamps the refresh time, stops the refresh animation and
			// attaches the row listeners. It also turns load-more on when totalPage parses above
			// 1, for example "3".
			if ("1".equals(response.data.pageInfo.page)) {
				mOrders.setRefreshTime();
				mOrders.stopRefresh();
				mOrderListAdapter.notifyDataSetChanged();
				mOrderListAdapter.setOnOrderActionListener(this);
				mOrderListAdapter.setClickListener(productClickListener);
				if (Integer.valueOf(response.data.pageInfo.totalPage) > 1) {
					mOrders.setPullLoadEnable(true);
				}
			} else {
				mOrderListAdapter.notifyDataSetChanged();
			}
			progress.dismiss();
		} else {
			// The switcher lists are left as they are, so rows already cleared by onRefresh stay
			// empty behind the empty view.
			mOrders.stopRefresh();
			progress.dismiss();
			initUI(false);
		}
	}

	/**
	 * The position is reduced by one to index mOrderListViewData. Every row whose orderid equals
	 * the clicked row's orderid is then gathered, so the detail screen gets all rows of that
	 * order. For example, position 5 reads row 4.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//获取订单id
		OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(swtichs.mOrderListViewData.get(position - 1).mOrder.id, "");
		OrderSwitcher.OrderListViewItem order = swtichs.mOrderListViewData.get(position - 1);
		List<OrderSwitcher.OrderListViewItem> list = new ArrayList<OrderSwitcher.OrderListViewItem>();
		for (OrderSwitcher.OrderListViewItem item : swtichs.mOrderListViewData) {
			if (item.mOrder.orderid.equals(order.mOrder.orderid)) {
				list.add(item);
			}
		}
		fragment.mOrderListViewItems = list;
		startActivityWithFragment(fragment);
	}

	/**
	 * As a sticky subscriber it also receives the most recent sticky EventMsg as soon as
	 * onCreateView registers. Only messages whose msg is apply_return_status open the refund
	 * detail screen.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void getReturnDetail(EventMsg message) {
		if (!TextUtils.isEmpty(message.getMsg()) && message.getMsg().equals("apply_return_status")) {
			startActivityWithFragment(RefundDetailOrderFragment.newInstance(message.getMsg1(), message.getMsg2(), message.getImg(), message.getTitle(), message.getArrt(), message.getNums(), message.getPrice()));
		}
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	/**
	 * The clicked view's tag is cast to String as the product id; the adapter receives this
	 * listener on each first-page reply.
	 */
	private View.OnClickListener productClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NewProductDetailsFragment fragment = NewProductDetailsFragment.newInstance((String) v.getTag(), "", "");
			startActivityWithFragment(fragment);
		}
	};
}
