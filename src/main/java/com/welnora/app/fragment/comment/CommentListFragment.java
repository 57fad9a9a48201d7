/*
 * Shows the paged list of comments for one item. newInstance stores the item id, and onCreateView
 * injects the list and calls initData, which builds the request, the adapter and the scroll
 * listener and asks for page 1. The ApiClient answers through callback, which clears the list on
 * page 1, appends each page's rows and turns load-more on or off. onRefresh and onLoadMore reset
 * or advance the shared page counter and send the same request again.
 */
package com.welnora.app.fragment.comment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.comment.CommentListNewAdapter;
import com.welnora.app.bean.CommentListBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.request.CommentListRequest;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品的评论列表
 * Use the {@link CommentListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommentListFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener, CustomRefreshView.OnLoadListener {
    	public static final String SHOW_IN_POPUP = "in_popup_activity";
    private static final String ARG_ITEM_ID = "item_id";

    private String item_id; // 商品的ID

    CustomRefreshView comment_list;

    private CommentListNewAdapter mCommentListAdapter;
    List<CommentListBean.DataBean.DateActBean> mList;

    CommentListRequest mCommentListRequest;
    private OnFragmentInteractionListener mListener;


	public CommentListFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment CommentListFragment.
	 */
	public static CommentListFragment newInstance(String item_id) {
		// Sets static state shared through PopActivity and the base fragment before the instance
		// exists: navigation bar shown, comment-list title and empty right-hand text.
		PopActivity.gShowNavigationBar = true;
		titleResId = R.string.title_fragment_comment_list;
		topRightText = "";
		CommentListFragment fragment = new CommentListFragment();
		Bundle args = new Bundle();
		args.putString(ARG_ITEM_ID, item_id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			item_id = getArguments().getString(ARG_ITEM_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_comment_list, container, false);
		ButterKnife.inject(this, view);
		initData();
		return view;
	}

	private void initData() {
		mCommentListRequest = new CommentListRequest();
		mList = new ArrayList<>();
		mCommentListAdapter = new CommentListNewAdapter(getContext(), mList);

		comment_list.setOnLoadListener(this);
		comment_list.setRefreshing(false);
		comment_list.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				int firstVisiblePosition = 0;
				if (recyclerView != null && recyclerView.getChildCount() > 0) {
					// getTop of the first child turns negative once that row is partly scrolled
					// above the top edge, for example -40 after scrolling 40 pixels into it. An
					// empty list keeps 0, so refresh stays enabled.
					firstVisiblePosition = recyclerView.getChildAt(0).getTop();
				}
				// pull-to-refresh only when the list is scrolled to the top
				if (firstVisiblePosition < 0) {
					comment_list.setRefreshEnable(false);
				} else {
					comment_list.setRefreshEnable(true);
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		comment_list.setEmptyView("暂无评论");
		comment_list.setAdapter(mCommentListAdapter);

		// Resets paging before the first load, because the page field lives as long as the
		// fragment instance, across view recreation.
		page = 1;
		getUrlData();
	}

	private void getUrlData() {
		// Each call copies the current page and perPage into the one reused request object, so the
		// latest page value decides which page is fetched.
		mCommentListRequest.item_id = item_id;
		mCommentListRequest.is_type = "";
		mCommentListRequest.perPage = perPage;
		mCommentListRequest.page = page;
		apiClient.do_ComemntLists(mCommentListRequest, this);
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


	private int perPage = 20;
	private int page = 1;

	@Override
	public void callback(JSONObject result) {
		// Returns without touching views when the fragment has no activity, for example when a
		// reply arrives after it was detached.
		if(getActivity()==null){
			return;
		}
		Gson gson = new Gson();
		CommentListBean mBean = gson.fromJson(result.toString(), CommentListBean.class);
		// Nothing changes unless status is 1 and the row list is present.
		if (mBean.getStatus() == 1&&mBean.getData().getDateAct()!=null) {
			if(page==1){
				mList.clear();
			}
			if (mBean.getData().getDateAct() != null&&mBean.getData().getDateAct().size()!=0) {
				mList.addAll(mBean.getData().getDateAct());
			}
			// A short page marks the end of the data. With perPage at 20, a reply of 20 rows keeps
			// load-more on, while a reply of 7 rows turns it off.
			if(mBean.getData().getDateAct()==null||mBean.getData().getDateAct().size()<perPage){
				comment_list.setLoadMoreEnable(false);
			}else{
				comment_list.setLoadMoreEnable(true);
			}
			mCommentListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		getUrlData();
		// complete is called right after the request is issued, independent of when callback runs.
		comment_list.complete();
	}

	@Override
	public void onLoadMore() {
		// Waits one second on this thread's looper before asking for the next page. The null check
		// skips the work if onDestroyView has reset the view in the meantime.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (comment_list == null) {
					return;
				}
				page++;
				getUrlData();
				comment_list.complete();
			}
		}, 1000);
	}




	/**
	 * Callback contract through which a host receives a Uri from onButtonPressed; mListener is
	 * cleared in onDetach.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

}
