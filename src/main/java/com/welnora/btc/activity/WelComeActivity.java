/*
 * Shows a three-image swipe guide with a sliding position dot on first run, or when the properties
 * flag asks for it, and otherwise goes straight to YinsiActivity. Reaching the last image
 * schedules a one-second switch to YinsiActivity on a shared Handler. onPause cancels any pending
 * switch, and onResume re-arms it if the last image is still showing.
 */
package com.welnora.btc.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.com.itina.apk.R;

import com.welnora.btc.adapter.WecommPagerAdapter;
import com.welnora.tframework.utils.PropertiesUtil;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 */

public class WelComeActivity extends Activity {

	private ViewPager pager;
	private ImageView curDot; // 当前引导点
	private int offset; // 偏移量
	private int[] ids = new int[] { R.drawable.wecom, R.drawable.wecom1,
			R.drawable.wecom2 }; // 加载资源Id列表
	private List<View> guides = new ArrayList<View>(); // 引导页集合
	private int curPos = 0; // 当前位置

	SharedPreferences.Editor editor;
	SharedPreferences share;
	private Handler skipHandler = new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The guide is built only on first run or when the properties flag asks for it. Otherwise
		// the privacy page opens at once.
		if (SharedPrefsUtil.getInstance(getApplicationContext())
				.getIsFirstRun()
				|| PropertiesUtil.getInstance().getShowGallery()) {
			setContentView(R.layout.welcomniwo); // 显示引导页面
			initView();
			// Marked complete as soon as the guide is built, so the next launch skips it unless
			// the flag is set.
			SharedPrefsUtil.getInstance(getApplicationContext())
					.setFirstRunComplete();
		} else {
			startActivity(new Intent(WelComeActivity.this,
					YinsiActivity.class));
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// pager is non-null only when the guide was built, so this never fires on the direct-jump
		// path.
		if (pager != null && curPos == (ids.length - 1))
			skipActivity(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels a pending switch so it cannot start the next screen while this one is paused.
		skipHandler.removeCallbacksAndMessages(null);
	}


	/**
	 * 初始化组件
	 */
	private void initView() {
		curDot = (ImageView) findViewById(R.id.cur_dot);

		// :初始化引导图片列表
		for (int i = 0; i < ids.length; i++) {
			ImageView iv = new ImageView(this);
			
			iv.setImageResource(ids[i]);
			iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			guides.add(iv);
		}
		// :获取当前引导点的偏移量
		ViewTreeObserver vto = curDot.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// 注意：本方法在onCreate中不会被调用，因为还没有测量
				offset = curDot.getWidth() + Utils.pxFromDip(WelComeActivity.this, 10);
				// Returning true lets the draw go ahead.
				return true;
			}
		});
		// 初始化页面适配器
		WecommPagerAdapter adapter = new WecommPagerAdapter(guides);
		pager = (ViewPager) findViewById(R.id.showwelom_page);
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				moveCursorTo(position); // 移动引导点
				if (position == (ids.length-1)) //页面到最后一个,跳转到下个Activity
					skipActivity(1);
				// Updated after moveCursorTo, which still needs the old position as its start
				// point.
				curPos = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {
			}
		});
	}

	/**
	 * 移动引导点
	 * 
	 * @param toPosition
	 *            目标页面位置
	 */
	private void moveCursorTo(int toPosition) {
		// Animates from the old step to the new one. With offset 40 px, moving from page 0 to page
		// 2 slides the dot from 0 to 80 px. setFillAfter keeps the dot drawn at the end point,
		// because the animation does not move the view itself.
		TranslateAnimation mAnim = new TranslateAnimation(curPos * offset,
				toPosition * offset, 0, 0);
		mAnim.setDuration(300);
		mAnim.setFillAfter(true);
		curDot.startAnimation(mAnim);
	}

	/**
	 * 跳转到下个界面
	 * 
	 * @param delay
	 *            跳转延迟(秒)
	 */
	private void skipActivity(int delay) {
		// Drops any earlier pending switch, so at most one is queued.
		skipHandler.removeCallbacksAndMessages(null);
		// delay is in seconds and is converted to milliseconds, so skipActivity(1) waits 1000 ms.
		skipHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 跳转到下个界面
				startActivity(new Intent(WelComeActivity.this,
						YinsiActivity.class));
				finish();
			}
		}, (new Integer(delay).intValue() * 1000));
	}
}
