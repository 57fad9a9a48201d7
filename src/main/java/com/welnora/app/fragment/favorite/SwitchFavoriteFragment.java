/*
 * Shows a purchased list and a favorites list as two pages of a ViewPager, with a radio-button tab
 * bar and an indicator view under each tab. newInstance stores the starting page and a back-button
 * flag as arguments; onCreate reads them before onCreateView injects the views, sets the back
 * button's visibility and calls init. Tab taps move the pager, and page changes recolor the tabs
 * and indicators through getTabState. The favorites page gets a receiver that returns the pager to
 * the first page.
 */
package com.welnora.app.fragment.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.PagerChangeAdapter;
import com.welnora.app.fragment.BaseShikuFragment;

import java.util.ArrayList;
import java.util.List;

public class SwitchFavoriteFragment extends BaseShikuFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.radioGroup1)
    RadioGroup group;
    @InjectView(R.id.tv_gp1)
    RadioButton tv_gp1;
    @InjectView(R.id.tv_gp2)
    RadioButton tv_gp2;
    @InjectView(R.id.tv_indicator1)
    View tv_indicator1;
    @InjectView(R.id.tv_indicator2)
    View tv_indicator2;
    @InjectView(R.id.backbtn)
    TextView backbtn;

    String currentFragment;
    String isBack;
    /**
     * Both pages are built once per instance, so a rebuilt view reuses the same page objects.
     */
    private BuyedFragment fragment1 = BuyedFragment.newInstance("in_popup_activity");
    private FavoriteFragment fragment2 = FavoriteFragment.newInstance("in_popup_activity");

    private List<Fragment> fragments;
    private PagerChangeAdapter adapter;

    public SwitchFavoriteFragment() {
        // Runs on every construction, including the no-argument one used when the fragment is
        // recreated, and clears the shared static flag on PopActivity.
        PopActivity.gShowNavigationBar = false;
    }

    /**
     * current "0" starts on the purchased page and any other value on favorites; isBack "0" hides
     * the back button. Both are later read with equals, so neither may be null.
     */
    public static SwitchFavoriteFragment newInstance(String current, String isBack) {
        SwitchFavoriteFragment fragment = new SwitchFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("current", current);
        bundle.putString("isBack", isBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentFragment = getArguments().getString("current");
            isBack = getArguments().getString("isBack");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.head_favorite_buyed, group, false);
        ButterKnife.inject(this, v);
        // Only "0" hides the button; "1" or any other string shows it.
        if(isBack.equals("0")){
            backbtn.setVisibility(View.GONE);
        }else{
            backbtn.setVisibility(View.VISIBLE);
        }
        init();

        return v;
    }

    void init(){

        fragment2.setBroadcastReceiver(new MyBroadcastReceiver());
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentManager fm = getChildFragmentManager();
        adapter = new PagerChangeAdapter(fm, fragments);
        pager.setAdapter(adapter);
        // With two pages the limit is 2 - 1 = 1, so the page off screen stays alive.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        // Registered before setCurrentItem, so starting on page 1 goes through onPageSelected and
        // getTabState.
        pager.addOnPageChangeListener(this);
        if(currentFragment.equals("0")){
            tv_indicator1.setBackgroundColor(getResources().getColor(R.color.bg_Main));
            tv_indicator2.setBackground(null);
            pager.setCurrentItem(0);
        }else{
            tv_indicator2.setBackgroundColor(getResources().getColor(R.color.bg_Main));
            tv_indicator1.setBackground(null);
            pager.setCurrentItem(1);
        }

        // Registered last, so buttons checked by getTabState during setup don't call back into the
        // pager.
        group.setOnCheckedChangeListener(this);
    }

    // Switches the pager back to the first tab when notified by the favorites page.
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pager.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step with swipes as well as tab taps.
        getTabState(position);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown IDs are ignored. Because getTabState checks a button on each page change, this
        // also runs then and sets the pager to the page it is already on.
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
     * Unchecks both buttons first, then checks and highlights only the one for position; a
     * position other than 0 or 1 leaves both unchecked and the colors unchanged.
     */
    private void getTabState(int position) {
        tv_gp1.setChecked(false);
        tv_gp2.setChecked(false);
        switch (position) {
            case 0:
                tv_gp1.setChecked(true);
                tv_gp1.setTextColor(getResources().getColor(R.color.bg_Main));
                tv_gp2.setTextColor(getResources().getColor(R.color.text_color));
                tv_indicator1.setBackgroundColor(getResources().getColor(R.color.bg_Main));
                tv_indicator2.setBackground(null);
                break;
            case 1:
                tv_gp2.setChecked(true);
                tv_gp1.setTextColor(getResources().getColor(R.color.text_color));
                tv_gp2.setTextColor(getResources().getColor(R.color.bg_Main));
                tv_indicator2.setBackgroundColor(getResources().getColor(R.color.bg_Main));
                tv_indicator1.setBackground(null);
                break;
        }
    }


    @OnClick(R.id.backbtn)
    void back(){
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
