/*
 * Shows system messages in a swipeable paged list, with an empty-state layout for when there are
 * none. onCreateView sends the page-1 request and sets up the list, but only when UserController
 * reports the user ready. Every server reply comes back through callback, which appends items to
 * mList, builds the adapter on page 1 and records in haveNext whether more pages remain. onRefresh
 * restarts at page 1, and onLoadMore advances the page number on the same request object, so
 * request, mList, mMessageAdapter and haveNext are state shared by these calls. A swipe-menu click
 * removes a message from the list and asks MessageController to delete it on the server.
 */
package com.welnora.app.fragment.message;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.message.MessageAdapter;
import com.welnora.app.controller.MessageController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.data.PageParamsData;
import com.welnora.request.MessageSystem_message_listRequest;
import com.welnora.response.MessageSystem_message_listResponse;
import com.welnora.table.MessageTable;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.abview.AbOnItemClickListener;
import com.welnora.tframework.view.scaleview.MySwipListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageFragment extends BaseShikuFragment implements AbOnItemClickListener, ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The generated injector fills these fields in onCreateView, and ButterKnife.reset sets them
     * back to null in onDestroyView, so they hold views only between those two calls.
     */
    @InjectView(R.id.collect_list)
    MySwipListView mMessages;
    @InjectView(R.id.ll_empty)
    LinearLayout mEmptyLayout;
    @InjectView(R.id.ll_empty_text)
    TextView mEmptyText;
    @InjectView(R.id.ll_empty_subtext)
    TextView mEmptySubtext;

    /**
     * Creates a new instance of this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MessageFragment.
     */
    public static MessageFragment
    newInstance(String param1, String param2) {
        //显示主导航栏
        PopActivity.gShowNavigationBar = true;
        // Static state is written when the instance is created: the navigation-bar flag, the title
        // resource and an empty top-right text.
        BackHandledFragment.titleResId = R.string.title_fragment_message;//设置标题
        BackHandledFragment.topRightText = "";

        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * This is the paging state. request carries the current page number, which onLoadMore
     * increments. mList holds every item received so far, and the adapter is built over it.
     * haveNext records whether the last reply reported further pages.
     */
    MessageSystem_message_listRequest request;
    List<MessageTable> mList;
    MessageAdapter mMessageAdapter;
    boolean haveNext = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View convertView = inflater.inflate(R.layout.layout_message, container, false);
        ButterKnife.inject(this, convertView);

        mEmptyText.setText("您还没有任何消息");
        mEmptySubtext.setText("");
        // Without a ready user, no request is sent and mList stays null, so only the empty layout
        // is shown.
        if (!UserController.getInstance().isUserReady()) {
            initUI(false);
        } else {
            mList = new ArrayList<>();
            request = new MessageSystem_message_listRequest();
            request.pageParams = new PageParamsData();
            // The first load asks for page 1 with 30 items per page. onLoadMore keeps this perPage
            // value until onRefresh replaces the request.
            request.pageParams.page = "1";
            request.pageParams.perPage = "30";
            apiClient.doMessageSystem_message_list(request, this);
            initUI(true);
        }
        return convertView;

    }

    /**
     * When flag is true, the list is prepared for paging: the empty layout is hidden, pull-to-load
     * is enabled and this fragment is registered as the list listener. When flag is false, only
     * the empty layout is shown. In both cases the list is handed its parent view group.
     */
    private void initUI(boolean flag) {

        if (flag) {
            mEmptyLayout.setVisibility(View.GONE);
            mMessages.setPullLoadEnable(true);
            mMessages.setRefreshTime();
            mMessages.setXListViewListener(this);

        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
        mMessages.setNestedpParent((ViewGroup) mMessages.getParent());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Forwards uri only when a listener is set; onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void callback(JSONObject obj) {
        // A reply can arrive after the fragment has left its activity. Returning here keeps
        // callback from touching views or building an adapter without a context.
        if (getActivity() == null) {
            return;
        }

        // Any load-more indicator is ended first, whatever the reply contains.
        mMessages.stopLoadMore();
        MessageSystem_message_listResponse response = new MessageSystem_message_listResponse(obj);

        // Missing data or an empty page stops the refresh and leaves mList unchanged; the empty
        // layout shows only when no items are held.
        if (response.data == null || response.data.list.size() == 0) {
            mMessages.stopRefresh();
            if (mList.isEmpty()) {
                initUI(false);
            }
            return;
        }


        //判断是否有下一页
        if (!response.data.pageInfo.totalPage.equals(response.data.pageInfo.page)) {
            // page and totalPage are compared as strings. With totalPage "3", page "2" lands here
            // and keeps haveNext true, while page "3" takes the else branch, which clears haveNext
            // and turns off pull-to-load.
            haveNext = true;
        } else {
            haveNext = false;
            mMessages.setPullLoadEnable(false);

        }
        // Items are appended in reply order, so mList grows page by page. Only onRefresh empties
        // it.
        mList.addAll(response.data.list);

        // Page 1 builds a new adapter over mList and resets the refresh header. Later pages only
        // notify the existing adapter, which therefore has to come from an earlier page-1 reply.
        if ("1".equals(response.data.pageInfo.page)) {

            mMessageAdapter = new MessageAdapter(getActivity(), mList, mMessages.getRightViewWidth(), this);
            mMessages.setRefreshTime();
            mMessages.stopRefresh();
            mMessages.setAdapter(mMessageAdapter);

            // Pull-to-load is switched back on only when more than one page exists. With totalPage
            // "1", it stays off after the branch above disabled it.
            if (Integer.valueOf(response.data.pageInfo.totalPage) > 1) {
                mMessages.setPullLoadEnable(true);
            }
        } else {
            mMessageAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        // Replaces the request with page 1 at 10 per page, empties mList and notifies any existing
        // adapter so the list clears before the new page-1 reply rebuilds it.
        request = new MessageSystem_message_listRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.page = "1";
        request.pageParams.perPage = "10";
        mList.clear();
        if (mMessageAdapter != null) {
            mMessageAdapter.notifyDataSetChanged();
        }
        apiClient.doMessageSystem_message_list(request, this);
    }

    @Override
    public void onLoadMore() {
        // Advances only while the last reply reported more pages. For example, page "2" becomes
        // "3", and the same request object is sent again.
        if (haveNext) {
            int currentPage = Integer.valueOf(request.pageParams.page);
            currentPage += 1;
            request.pageParams.page = String.valueOf(currentPage);
            apiClient.doMessageSystem_message_list(request, this);
        }
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;

    private int position;
    private boolean hadIntercept;


    /**
     * 当侧滑菜单被点击时触发该方法
     */
    @Override
    public void onClick(int position) {
        // The item is read before removal because removing it shifts the later indices. A null
        // item skips both the local and the server delete.
        MessageTable msg = (MessageTable) mMessageAdapter.getItem(position);
        if (msg != null) {
            //客户端删除
            mList.remove(position);
            // The row is removed locally first, so it disappears without waiting for the server.
            // The server call then gets msg.id converted by Utils.tryParseInteger.
            mMessageAdapter.notifyDataSetChanged();
            //服务器删除
            MessageController.getInstance().delete(getActivity(), Utils.tryParseInteger(msg.id, 0));

        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


}
