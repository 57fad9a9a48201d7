/*
 * Shows a paged news list, 10 items per page, and opens a tapped item's url in a WebViewFragment.
 * When UserController reports the user ready, onCreateView sends the first request; otherwise it
 * only shows the empty layout. Replies reach callback, which appends to mList, creates the adapter
 * on page 1 and records in haveNext whether further pages exist. onRefresh restarts at page 1, and
 * onLoadMore increments the page on the shared request object.
 */
package com.welnora.app.fragment.message;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.adapter.message.NewsAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.data.PageParamsData;
import com.welnora.external.view.XListView;
import com.welnora.request.NewsListsRequest;
import com.welnora.response.NewsListsResponse;
import com.welnora.table.NewsTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled by the injector in onCreateView and set back to null by ButterKnife.reset in
     * onDestroyView.
     */
    @InjectView(R.id.main_list_ll)
    XListView mMessages;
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
     * @return A new instance of fragment NewsFragment.
     */
    public static NewsFragment
    newInstance(String param1, String param2) {
        // Sets no static navigation or title state, and the Bundle is left empty.
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * This is the paging state. request holds the page that onLoadMore increments, mList
     * accumulates items across pages, and haveNext comes from the last reply's page info.
     */
    NewsListsRequest request;
    List<NewsTable> mList;
    NewsAdapter mMessageAdapter;
    boolean haveNext = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View convertView = inflater.inflate(R.layout.layout_favorite, container, false);
        ButterKnife.inject(this, convertView);

        mEmptyText.setText("暂无新闻");
        mEmptySubtext.setText("");
        // Without a ready user, no request is sent and mList stays null, so only the empty layout
        // is shown.
        if (!UserController.getInstance().isUserReady()) {
            initUI(false);
        } else {
            mList = new ArrayList<>();
            request = new NewsListsRequest();
            request.pageParams = new PageParamsData();
            request.pageParams.page = "1";
            // The first load asks for page 1 at 10 items per page. onRefresh uses the same size.
            request.pageParams.perPage = "10";
            apiClient.doNewsLists(request, this);
            initUI(true);
        }

        mMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is one ahead of the mList index, so tapping position 1 opens
                // mList.get(0). The item's title and url go to a new WebViewFragment, which
                // startActivityWithFragment then shows.
                WebViewFragment fragment = WebViewFragment.newInstance(mList.get(position - 1).title, mList.get(position - 1).url);
                startActivityWithFragment(fragment);

            }
        });

        return convertView;

    }

    /**
     * When flag is true, the empty layout is hidden, pull-to-load is enabled and this fragment is
     * registered as the list listener. When flag is false, only the empty layout is shown.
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
        // A reply arriving after the fragment has left its activity is dropped before any view or
        // adapter work.
        if (getActivity() == null) {
            return;
        }

        // The load-more indicator stops whatever the reply holds.
        mMessages.stopLoadMore();
        NewsListsResponse response = new NewsListsResponse(obj);

        // Missing data or an empty page stops the refresh and keeps mList unchanged; the empty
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
            // page and totalPage are compared as strings. With totalPage "4", page "3" keeps
            // haveNext true, and page "4" goes to the else branch, which turns pull-to-load off.
            haveNext = true;
        } else {
            haveNext = false;
            mMessages.setPullLoadEnable(false);

        }
        mList.addAll(response.data.list);

        // Page 1 creates the adapter over mList and resets the refresh header. Later pages rely on
        // that adapter already existing and only notify it.
        if ("1".equals(response.data.pageInfo.page)) {

            mMessageAdapter = new NewsAdapter(getActivity(), mList);
            mMessages.setRefreshTime();
            mMessages.stopRefresh();
            mMessages.setAdapter(mMessageAdapter);

            // Pull-to-load returns only when more than one page exists. With totalPage "2" it is
            // re-enabled right after page 1.
            if (Integer.valueOf(response.data.pageInfo.totalPage) > 1) {
                mMessages.setPullLoadEnable(true);
            }
        } else {
            mMessageAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        // Starts over with a new page-1 request. mList is cleared, and any existing adapter is
        // notified, so the list empties before the reply refills it.
        request = new NewsListsRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.page = "1";
        request.pageParams.perPage = "10";
        mList.clear();
        if (mMessageAdapter != null) {
            mMessageAdapter.notifyDataSetChanged();
        }
        apiClient.doNewsLists(request, this);
    }

    @Override
    public void onLoadMore() {
        // Sends the next page only while haveNext is true. For example, page "1" becomes "2" on
        // the shared request.
        if (haveNext) {
            int currentPage = Integer.valueOf(request.pageParams.page);
            currentPage += 1;
            request.pageParams.page = String.valueOf(currentPage);
            apiClient.doNewsLists(request, this);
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




    @Override
    public boolean onBackPressed() {
        return false;
    }


}
