/*
 * Hosts the search result layout and passes back presses to whichever fragment last registered
 * through setSelectedFragment. If no fragment is registered, or it returns false from
 * onBackPressed, the default back behaviour runs.
 */
package com.welnora.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.com.itina.apk.R;

import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.tinterface.BackHandledInterface;

public class SearchResultActivity extends FragmentActivity implements BackHandledInterface {
	/**
	 * Extra keys and search mode values for callers; this class reads none of them itself.
	 */
	public final static String SEARCH_ARG_KEYWORD = "keyword";
	public final static String SEARCH_ARG_CATEGORY_ID = "category_id";
	public final static String YI_ARG_CATEGORY_ID = "yi_category_id";
	public final static String SEARCH_ARG_CATEGORY_NAME = "category_name";
	public final static String SEARCH_ARG_SORTBY = "sortby";
	public final static String SEARCH_ARG_is_type = "is_type";
	public final static String SEARCH_ARG_BY = "search_by";
	public final static int KEYWORD = 0;
	public final static int CATEGORY = 1;
	public final static int VIP = 3;

	private BackHandledFragment mBackHandedFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
	}

	/**
	 * 接口回调实现获取Back事件
	 */
	@Override
	public void setSelectedFragment(BackHandledFragment selectedFragment) {
		mBackHandedFragment = selectedFragment;
	}

	@Override
	public void onBackPressed() {
		// The selected fragment handles back first.
		if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
