/*
 * Shows a list of brand topics fetched when the view is created and opens a tapped topic's title
 * and URL in a web view. Pull refresh and load-more are both switched off at creation; onRefresh
 * re-sends the same request. callback replaces topicTables with each response's list, builds the
 * adapter for page 1 and enables load-more when several pages exist, while onLoadMore sends no
 * request.
 */
package com.welnora.app.fragment.brand;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.home.HomeRecomendAdapter;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.external.view.XListView;
import com.welnora.request.TopicListsRequest;
import com.welnora.response.TopicListsResponse;
import com.welnora.table.TopicTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class BrandFragment extends BaseShikuFragment implements
		ApiClient.OnSuccessListener {

	private OnFragmentInteractionListener mListener;
	XListView swlist;

	HomeRecomendAdapter homeRecomendAdapter;
	ArrayList<TopicTable> topicTables;

	TopicListsRequest topicListsRequest;
	boolean haveNext = true;

	public static BrandFragment newInstance() {
		PopActivity.gShowNavigationBar = true;
		titleResId = R.string.title_for_topic_brand;
		topRightText = "";
		BrandFragment fragment = new BrandFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public BrandFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View contentView = inflater.inflate(R.layout.layout_brand, container, false);
		ButterKnife.inject(this, contentView);


		// The request comes from TopicListsRequest.getInstance() and is kept so onRefresh can send
		// it again.
		topicListsRequest = TopicListsRequest.getInstance();
		apiClient.doTopicLists(topicListsRequest, this);
		// Both pull gestures start disabled; callback may turn load-more back on.
		swlist.setPullLoadEnable(false);
		swlist.setRefreshTime();
		swlist.setPullRefreshEnable(false);

		return contentView;

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	/**
	 * Forwards the uri only while mListener is set; onDetach clears it.
	 */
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

	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}

	@Override
	public void onRefresh() {
		apiClient.doTopicLists(topicListsRequest, this);
	}

	@Override
	public void onLoadMore() {
		// further pages are not requested
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Position minus one indexes topicTables, so list position 1 opens topic 0.
		startActivityWithFragment(WebViewFragment.newInstance(
				topicTables.get(position - 1).title, topicTables.get(position - 1).url));
	}

	@Override
	public void callback(JSONObject result) {
		if(getActivity()==null) return;
        swlist.stopLoadMore();
		TopicListsResponse nts = new TopicListsResponse(result);
		// Missing or empty data returns early, leaving any shown list unchanged and showing no
		// empty view.
		if (nts.data == null
				|| nts.data.list.size() == 0) {
			return;					
		} else {
			if (!nts.data.pageInfo.totalPage
					.equals(nts.data.pageInfo.page)) {
				haveNext = true;
			} else {
                haveNext = false;
                swlist.setPullLoadEnable(false);
			}
			// Each response gets a fresh list; only on page "1" is it handed to a new adapter.
			topicTables = new ArrayList<TopicTable>();
			topicTables.addAll(nts.data.list);
			if ("1".equals(nts.data.pageInfo.page)) {
				homeRecomendAdapter = new HomeRecomendAdapter(getActivity(),
						topicTables,true);
				swlist.setRefreshTime();
	            swlist.stopRefresh();
				swlist.setAdapter(homeRecomendAdapter);
				// Load-more is enabled only when totalPage parses above 1, e.g. "2".
				if (Integer.valueOf(nts.data.pageInfo.totalPage) > 1)
				{
                    swlist.setPullLoadEnable(true);
				}			
			} else {
				homeRecomendAdapter.notifyDataSetChanged();
			}						
		}
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

}
