/*
 * Lists the signed-in user's favorite items in a paged swipe list, where a favorite can be deleted
 * from its right-side action; otherwise an empty panel is shown. Each onResume empties mList and
 * requests page 1, and onRefresh and onLoadMore reuse the user_favsListsRequest field. callback
 * appends pages into mList, builds the adapter on page 1, and sets haveNext and load-more from the
 * page info. The adapter reports delete taps to onClick, which removes the row locally before the
 * server call. A connectivity receiver supplied by setBroadcastReceiver is registered when the
 * list reports scroll and unregistered in onDestroy.
 */
package com.welnora.app.fragment.favorite;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.welnora.app.adapter.FavoriteAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.request.User_favsDeleteRequest;
import com.welnora.request.User_favsListsRequest;
import com.welnora.response.User_favsListsResponse;
import com.welnora.table.User_favsTable;
import com.welnora.tframework.view.abview.AbOnItemClickListener;
import com.welnora.tframework.view.scaleview.MySwipListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Use the {@link FavoriteFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class FavoriteFragment extends BaseShikuFragment implements AbOnItemClickListener
        , AdapterView.OnItemClickListener, ApiClient.OnSuccessListener, IsRightListener{

    public static final String SHOW_IN_MAIN = "in_main_activity";
    public static final String SHOW_IN_POPUP = "in_popup_activity";
    private static final String ARG_SHOW_IN = "arg_show_in";

    private String mShowIn;

    // Views below are bound by FavoriteFragment$$ViewInjector
    MySwipListView mFavorites;

    LinearLayout mEmptyLayout;
    TextView ll_empty_text;
    TextView ll_empty_subtext;

    private FavoriteAdapter mFavoriteAdapter;

    private OnFragmentInteractionListener mListener;
    boolean haveNext = true;

    List<User_favsTable> mList;
    User_favsListsRequest user_favsListsRequest;

    /**
     * Popup mode writes static fields on PopActivity and the base fragment instead of instance
     * state. param1 must be non-null because equals is called on it.
     */
    public static FavoriteFragment newInstance(String param1) {
        if (param1.equals(SHOW_IN_POPUP)){
            PopActivity.gShowNavigationBar = true;
            titleResId = R.string.title_fragment_favorite;
            topRightText = "";
        }
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_IN, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public FavoriteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShowIn = getArguments().getString(ARG_SHOW_IN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No data is loaded here. onResume does that, so loading also happens after returning from
        // another screen.
        View view = inflater.inflate(R.layout.layout_favorite_with_navbar, container, false);
        ButterKnife.inject(this, view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 into an emptied mList, so returning to this screen shows
        // the current favorites.
        if(UserController.getInstance().isUserReady()) {
            user_favsListsRequest = new User_favsListsRequest();
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }
            // Notifying after the clear keeps the adapter from drawing rows that are gone while
            // the page-1 request is pending.
            if (mFavoriteAdapter != null)
                mFavoriteAdapter.notifyDataSetChanged();

            // Unlike the order list request, the paging fields sit directly on this request, as
            // strings.
            user_favsListsRequest.perPage = "10";
            user_favsListsRequest.page = "1";
            apiClient.doUser_favsLists(user_favsListsRequest, this);
        }else {
            initUI(false);
        }
    }

    /**
     * Both branches end by giving the list its parent view and this fragment as IsRightListener,
     * so the swipe list is wired even in the empty state. With have=true, load-more is left off
     * for the caller to turn back on.
     */
    private void initUI(boolean have){
        if(have){
            mEmptyLayout.setVisibility(View.GONE);
            mFavorites.setVisibility(View.VISIBLE);
            mFavorites.setPullLoadEnable(false);
            mFavorites.setPullRefreshEnable(true);
            mFavorites.setXListViewListener(this);
        }else{
            mEmptyLayout.setVisibility(View.VISIBLE);
            ll_empty_text.setText("您还没有收藏的商品");
            ll_empty_subtext.setText("主人快给我挑点宝贝吧");
            mFavorites.setVisibility(View.GONE);
        }

        mFavorites.setNestedpParent((ViewGroup) mFavorites.getParent());
        mFavorites.setRightListener(this);




    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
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
    public void callback(JSONObject object) {
        // A late response that arrives after the fragment has lost its activity is dropped before
        // any view is touched.
        if (getActivity() == null)
            return;
        mFavorites.stopLoadMore();
        User_favsListsResponse user_favsListsResponse = new User_favsListsResponse(object);
        Log.e("--response--", user_favsListsResponse.toString());
        if(user_favsListsResponse.data.list == null
                || user_favsListsResponse.data.list.size() == 0){
            initUI(false);
        } else{
            // Page and totalPage are compared as strings. For example, "2" of "2" marks the last
            // page and disables load-more.
            if (user_favsListsResponse.data.pageInfo.totalPage.equals(user_favsListsResponse.data.pageInfo.page)){
                haveNext = false;
                mFavorites.setPullLoadEnable(false);
            } else {
                haveNext = true;
            }

            mList.addAll(user_favsListsResponse.data.list);
            // 下拉加载 初始化数据
            if ("1".equals(user_favsListsResponse.data.pageInfo.page)){
                // The adapter gets the list's right-view width for its swipe action and this
                // fragment as click listener, so delete taps come back to onClick(int).
                mFavoriteAdapter = new FavoriteAdapter(getActivity(), mList, mFavorites.getRightViewWidth(), this);
                mFavorites.setRefreshTime();
                mFavorites.stopRefresh();
                mFavorites.setAdapter(mFavoriteAdapter);

                // initUI(true) switches load-more off, hence the check after it. With totalPage
                // "3", load-more is re-enabled on page 1.
                initUI(true);
                if (Integer.valueOf(user_favsListsResponse.data.pageInfo.totalPage) > 1){
                    mFavorites.setPullLoadEnable(true);
                }
            } else {
                mFavoriteAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {

        user_favsListsRequest = new User_favsListsRequest();
        user_favsListsRequest.page = "1";
        user_favsListsRequest.perPage = "10";
        // Clearing and notifying empties the visible list before callback appends the fresh page
        // 1.
        mList.clear();
        if (mFavoriteAdapter != null)
            mFavoriteAdapter.notifyDataSetChanged();
        apiClient.doUser_favsLists(user_favsListsRequest,
                this);
    }

    @Override
    public void onLoadMore() {
        if (haveNext){
            // Advances the retained request's page, so "1" becomes "2"; onRefresh and onResume
            // reset it to "1".
            int temp = Integer.valueOf(user_favsListsRequest.page);
            temp ++;
            user_favsListsRequest.page = String.valueOf(temp);
            apiClient.doUser_favsLists(user_favsListsRequest,
                    this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The item is read through the list's own getItemAtPosition rather than from mList.
        // item_id is turned into a string for the details factory.
        User_favsTable favoriteInstance = (User_favsTable) parent.getItemAtPosition(position);
        startActivityWithFragment(NewProductDetailsFragment.newInstance(favoriteInstance.item_id + "", "", ""));
    }

    @Override
    public void onClick(final int position) {
        // The position reported by the adapter is used to index both the adapter and mList, so
        // both must hold the same order.
        final User_favsTable favoriteInstance = (User_favsTable) mFavoriteAdapter.getItem(position);

        if (favoriteInstance != null) {
            User_favsDeleteRequest user_favsDeleteRequest = new User_favsDeleteRequest();
            user_favsDeleteRequest.item_id = favoriteInstance.item_id;
            // The row is removed and redrawn before the delete request is sent, so the UI does not
            // wait for the server. The response body is not read.
            mList.remove(position);
            mFavoriteAdapter.notifyDataSetChanged();


            apiClient.doUser_favsDelete(user_favsDeleteRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {

                    // The empty state appears only once the last favorite is gone, and only if the
                    // fragment still has an activity.
                    if (getActivity() != null && mList.size() <= 0){
                    initUI(false);
                    }

                }
            });
        }
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void scroll() {
        // Each scroll report from the list registers the supplied receiver for connectivity
        // changes.
        registerReceiver();
    }

    /**
     * The receiver is supplied from outside; registerReceiver and onDestroy both use whichever one
     * was set last.
     */
    public void setBroadcastReceiver(SwitchFavoriteFragment.MyBroadcastReceiver broadcastReceiver) {
        this.broadcastReceiver = broadcastReceiver;
    }

    SwitchFavoriteFragment.MyBroadcastReceiver broadcastReceiver;// 网络变化接受者


    // 注册广播
    public void registerReceiver() {

        // 注册网络状态变化的广播接受者
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This needs an attached activity, since getActivity() is dereferenced directly.
        getActivity().registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // for example when scroll never fired. The catch keeps onDestroy from failing.
        if (broadcastReceiver != null) {
            try {
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
