/*
 * Shows two swappable pages, MessageFragment and NewsFragment, in a ViewPager with two radio
 * buttons as tabs and an indicator line under each. onCreateView inflates the layout, injects the
 * views and only then runs init, which builds the adapter and registers this class as both page
 * and checked-change listener. Tapping a tab calls setCurrentItem. Both taps and swipes reach
 * onPageSelected, which calls getTabState to re-check the buttons and recolor the labels and
 * indicators. The constructor clears a static flag on PopActivity, so this state is shared with
 * that activity.
 */
package com.welnora.app.fragment.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.PagerChangeAdapter;
import com.welnora.app.fragment.BaseShikuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分段
 *
 */
public class SwitchMessageFragment extends BaseShikuFragment implements
		ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	public SwitchMessageFragment() {
		// Static field, so this affects PopActivity globally, not just this instance.
		PopActivity.gShowNavigationBar = false;
	}

	ViewPager pager;

	RadioGroup group;
	RadioButton tv_gp1;
	RadioButton tv_gp2;
	View tv_indicator1;
	View tv_indicator2;

	/**
	 * Both child pages are created once per fragment instance and reused on every init.
	 */
	private MessageFragment fragment1 = MessageFragment.newInstance(null, null);
	private NewsFragment fragment2 = NewsFragment.newInstance(null, null);

	private List<Fragment> fragments;
	private PagerChangeAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.head_channel_6_news, container,
				false);
		// Must precede init, which dereferences pager, group and the indicators.
		ButterKnife.inject(this, v);
		init();
		return v;
	}

	void init() {
		fragments = new ArrayList<Fragment>();
		fragments.add(fragment1);
		fragments.add(fragment2);
		FragmentManager fragmentManager = getChildFragmentManager();
		adapter = new PagerChangeAdapter(fragmentManager, fragments);
		pager.setAdapter(adapter);
		// 缓存其余页面
		pager.setOffscreenPageLimit(fragments.size() - 1);
		// With two pages the offscreen limit set above is 1, so both children stay alive.
		pager.addOnPageChangeListener(this);
		// 设置底部线条
		tv_indicator1.setBackgroundColor(getResources().getColor(
				R.color.bg_Main));
		// Starts in the page-0 look; the radio check state is left as the layout defines it.
		tv_indicator2.setBackground(null);

		group.setOnCheckedChangeListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super, nulling the injected views so none are held past the view's lifetime.
		ButterKnife.reset(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// Both swipes and tab taps end here.
		getTabState(position);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// No default branch, so any other id is ignored.
		switch (checkedId) {
		case R.id.tv_gp1:
			pager.setCurrentItem(0);
			break;
		case R.id.tv_gp2:
			pager.setCurrentItem(1);
			break;
		}
	}

	/**
	 * Unchecks both buttons, then checks the one for tabIndex; an index other than 0 or 1 leaves
	 * both unchecked with colors unchanged.
	 */
	private void getTabState(int tabIndex) {
		tv_gp1.setChecked(false);
		tv_gp2.setChecked(false);

		switch (tabIndex) {
		case 0:
			tv_gp1.setChecked(true);
			tv_gp1.setTextColor(getResources().getColor(R.color.bg_Main));
			tv_gp2.setTextColor(getResources().getColor(R.color.text_color));
			tv_indicator1.setBackgroundColor(getResources()
					.getColor(R.color.bg_Main));
			tv_indicator2.setBackground(null);
			break;

		case 1:
			tv_gp2.setChecked(true);
			tv_gp2.setTextColor(getResources().getColor(R.color.bg_Main));
			tv_gp1.setTextColor(getResources().getColor(R.color.text_color));
			tv_indicator2.setBackgroundColor(getResources().getColor(
					R.color.bg_Main));

			tv_indicator1.setBackground(null);
			break;
		}
	}

	/**
	 * 返回按钮
	 */
	void back() {
		// Finishes the whole host activity rather than popping only this fragment.
		getActivity().finish();
	}

}
