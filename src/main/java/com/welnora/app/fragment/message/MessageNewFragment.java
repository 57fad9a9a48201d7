/*
 * Loads system messages into a pull-to-refresh RecyclerView, 50 per page. initView builds the
 * adapter over mList, wires the scroll and load listeners, and sends the page-1 request. Every
 * reply arrives in callback, which replaces mList on page 1 or appends on later pages, then
 * switches load-more on or off according to the reply size. onRefresh resets the shared request to
 * page 1, and onLoadMore advances its page after a one-second delay, so that single request object
 * holds the paging position.
 */
package com.welnora.app.fragment.message;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.message.MessageNewAdapter;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.data.PageParamsData;
import com.welnora.request.MessageSystem_message_listRequest;
import com.welnora.response.MessageSystem_message_listResponse;
import com.welnora.table.MessageTable;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.example.refreshview.CustomRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageNewFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener, CustomRefreshView.OnLoadListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set by the injector in onCreateView and set to null by ButterKnife.reset in onDestroyView;
     * the delayed load-more task checks for that null.
     */
    @InjectView(R.id.collect_list)
    CustomRefreshView mMessages;

    /**
     * Creates a new instance of this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MessageNewFragment.
     */
    public static MessageNewFragment
    newInstance(String param1, String param2) {
        //显示主导航栏
        PopActivity.gShowNavigationBar = true;
        // Writes the static navigation-bar flag, title resource and top-right text before the
        // instance is built.
        BackHandledFragment.titleResId = R.string.title_fragment_message;//设置标题
        BackHandledFragment.topRightText = "";

        MessageNewFragment fragment = new MessageNewFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public MessageNewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * request is created once in initView and is then mutated by onRefresh and onLoadMore. mList
     * is the list the adapter was built with, and callback changes it in place before notifying
     * the adapter.
     */
    MessageSystem_message_listRequest request;
    List<MessageTable> mList;
    MessageNewAdapter mMessageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View convertView = inflater.inflate(R.layout.layout_message_new, container, false);
        ButterKnife.inject(this, convertView);
        initView();

        return convertView;
    }

    private void initView() {
        mList = new ArrayList<>();
        mMessageAdapter = new MessageNewAdapter(getContext(), mList);
        mMessages.setOnLoadListener(this);
        mMessages.setRefreshing(false);
        mMessages.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //获取可视的第一个view
                View topView = recyclerView.getChildAt(0);
                //获取与该view的顶部的偏移量
                int lastOffset = topView == null ? 0 : topView.getTop();
                // The threshold is 0. A first child whose top lies above the list's top gives a
                // negative offset, meaning the list is scrolled down, so refresh is disabled. An
                // empty list counts as offset 0 and keeps refresh enabled.
                int lastPosition = 0;
                if (recyclerView == null || recyclerView.getChildCount() == 0)
                    lastOffset = 0;
                // only allow pull-to-refresh while the list is scrolled to its top
                if (lastOffset < lastPosition) {
                    mMessages.setRefreshEnable(false);
                } else {
                    mMessages.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mMessages.setEmptyView("暂无消息");
        mMessages.setAdapter(mMessageAdapter);

        request = new MessageSystem_message_listRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.page = "1";
        // perPage is fixed at 50 here and in onRefresh. The size check in callback compares
        // against this same 50 to detect the last page.
        request.pageParams.perPage = "50";
        getUrlData();
    }

    private void getUrlData() {
        apiClient.doMessageSystem_message_list(request, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void onButtonPressed(Uri uri) {
        // Forwards uri only when a listener is set; onDetach clears mListener.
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
        if (getActivity() == null) {
            return;
        }

        MessageSystem_message_listResponse response = new MessageSystem_message_listResponse(obj);

        // Only a status of "1" changes anything. Any other status leaves mList and the adapter
        // untouched.
        if (response.status.equals("1")) {

            // On page 1 the contents are replaced, so a refresh does not duplicate items. Later
            // pages are appended.
            if (Integer.valueOf(request.pageParams.page) == 1) {
                mList.clear();
            }

            if (response.data.list != null && response.data.list.size() != 0) {
                mList.addAll(response.data.list);
            }

            // A page with fewer than 50 items ends paging. For example, 50 items keep load-more
            // on, while 12 turn it off. A null list falls to the else branch and leaves load-more
            // on.
            if (response.data.list != null && response.data.list.size() < 50) {
                mMessages.setLoadMoreEnable(false);
            } else {
                //判断是否有下一页
                mMessages.setLoadMoreEnable(true);
            }

            mMessageAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        // Resets the page on the existing request, so the next reply clears mList before filling
        // it. complete is called as soon as the request is sent.
        request.pageParams.page = "1";
        request.pageParams.perPage = "50";
        getUrlData();
        mMessages.complete();
    }

    @Override
    public void onLoadMore() {
        // new Handler() binds to the calling thread's looper and runs the page advance one second
        // later. The view may be destroyed by then, which is why mMessages is checked for null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMessages == null) {
                    return;
                }
                // For example, page "1" becomes "2". The request is sent with the new page, and
                // callback appends the reply.
                int currentPage = Integer.valueOf(request.pageParams.page);
                currentPage += 1;
                request.pageParams.page = String.valueOf(currentPage);
                getUrlData();
                mMessages.complete();
            }
        }, 1000);
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;


    @Override
    public boolean onBackPressed() {
        return false;
    }


}
