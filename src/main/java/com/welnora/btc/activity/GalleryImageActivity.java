/*
 * Runs a five-page swipe gallery whose foreground image strip scrolls in step with the pager, and
 * opens BTCMainActivity when the user flings left on the last page. initLayout first sizes every
 * background and foreground image to one full screen and sets the strip width to five screens.
 * onCreate then wires the pager to its adapter. The pager's scroll callback turns the page
 * position plus an eased in-page fraction into a scroll offset for the foreground strip, while its
 * selection callback records a 1-based page number that the fling check reads.
 */
package com.welnora.btc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import cn.com.itina.apk.R;

import com.welnora.btc.adapter.GalleryImageAdapter;
import com.welnora.external.easing.Cubic;
import com.welnora.external.easing.Sine;
import com.welnora.tframework.activity.BaseActivity;

public class GalleryImageActivity extends BaseActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {
	ViewPager imagePager;
	HorizontalScrollView background_srcollview, layer_srcollview;
	FrameLayout backgroundLayout;
	/**
	 * 1-based number of the last selected page. It stays 0 until the first onPageSelected call, so
	 * a fling before any swipe never matches page 5.
	 */
	int pager_num;
	/**
	 * Total scroll width of the foreground strip in pixels, set in initLayout to five screen
	 * widths.
	 */
	int backgoundWidth;
	GalleryImageAdapter galleryImageAdapter;
	int total_page;
	/**
	 * Built with the activity instance and given this activity as its listener, so the gesture
	 * callbacks below receive what it detects.
	 */
	GestureDetector mygesture = new GestureDetector(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tf_gallery_image);
		// Must follow setContentView, because initLayout looks up the image views in the inflated
		// layout.
		initLayout();
		backgroundLayout = (FrameLayout) findViewById(R.id.backgroundLayout);
		background_srcollview = (HorizontalScrollView) findViewById(R.id.background_srcollview);
		background_srcollview.setHorizontalScrollBarEnabled(false);
		layer_srcollview = (HorizontalScrollView) findViewById(R.id.layer_srcollview);
		layer_srcollview.setHorizontalScrollBarEnabled(false);
		imagePager = (ViewPager) findViewById(R.id.image_pager);
		galleryImageAdapter = new GalleryImageAdapter(this);

		imagePager.setAdapter(galleryImageAdapter);
		imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			public void onPageSelected(final int pagerPostion) {
				pager_num = pagerPostion + 1;
			}
			
			
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
				Cubic.easeIn(arg1, 0f, 1f, 1f);
				// Read on every scroll, so the mapping follows the adapter's current page count.
				total_page = galleryImageAdapter.getCount();
				// 前景层按翻页进度横向滚动
				double offset = arg0 + Sine.easeIn(arg1, 0f, 1f, 1f);
				// Scales the strip width by the share of the gallery already passed. Example: a
				// 1080 px wide screen gives backgoundWidth 5400. Resting on position 2 with an
				// eased fraction of 0 and 5 pages, offset is 2, so scrollx = 5400 × 2 / 5 = 2160,
				// two screens along.
				int scrollx = (int) ((float) backgoundWidth * (float) (offset * 1.0 / total_page));
				layer_srcollview.scrollTo(scrollx, 0);
			}

			public void onPageScrollStateChanged(int arg0) {

			}
		});
		imagePager.setOnTouchListener(this);
	}
	public boolean onTouch(View v,MotionEvent event){
		// The gesture callbacks here all return false, which leaves the ViewPager's own swipe
		// handling in place for each touch.
		return mygesture.onTouchEvent(event);
	}
	public boolean onDown(MotionEvent e){
		return false;
	}
	public boolean onFling(MotionEvent e1,MotionEvent e2,float velocityX,float velocityY){
		// Fires when the finger moved more than 120 px leftward between the down and up events
		// while page 5 is selected. The activity then finishes, so Back does not return to the
		// gallery.
		if(e1.getX() - e2.getX() > 120 && pager_num == 5){
			startActivity(new Intent(this,BTCMainActivity.class));
			finish();
		}
		return false;
	}
	public void onLongPress(MotionEvent e){
		
	}
	public boolean onScroll(MotionEvent e1,MotionEvent e2,float distanceX, float distanceY){
		return false;
	}
	public void onShowPress(MotionEvent e){
		
	}
	public boolean onSingleTapUp(MotionEvent e){
		return false;
	}

	void initLayout() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// One screen width per foreground image, so the strip spans the whole gallery.
		backgoundWidth = displayMetrics.widthPixels*5;
		// Each background image is sized to exactly one screen, so pages line up with screen-width
		// scroll steps.
		ImageView back_image_one = (ImageView) findViewById(R.id.back_image_one);
		ViewGroup.LayoutParams back_image_one_params = back_image_one.getLayoutParams();
		back_image_one_params.height = displayMetrics.heightPixels;
		back_image_one_params.width = displayMetrics.widthPixels;
		back_image_one.setLayoutParams(back_image_one_params);

		ImageView back_image_two = (ImageView) findViewById(R.id.back_image_two);
		ViewGroup.LayoutParams back_image_two_params = back_image_two.getLayoutParams();
		back_image_two_params.height = displayMetrics.heightPixels;
		back_image_two_params.width = displayMetrics.widthPixels;
		back_image_two.setLayoutParams(back_image_two_params);

		ImageView back_image_three = (ImageView) findViewById(R.id.back_image_three);
		ViewGroup.LayoutParams back_image_three_params = back_image_three
				.getLayoutParams();
		back_image_three_params.height = displayMetrics.heightPixels;
		back_image_three_params.width = displayMetrics.widthPixels;
		back_image_three.setLayoutParams(back_image_three_params);

		ImageView back_image_four = (ImageView) findViewById(R.id.back_image_four);
		ViewGroup.LayoutParams back_image_four_params = back_image_four.getLayoutParams();
		back_image_four_params.height = displayMetrics.heightPixels;
		back_image_four_params.width = displayMetrics.widthPixels;
		back_image_four.setLayoutParams(back_image_four_params);

		ImageView back_image_five = (ImageView) findViewById(R.id.back_image_five);
		ViewGroup.LayoutParams back_image_five_params = back_image_five.getLayoutParams();
		back_image_five_params.height = displayMetrics.heightPixels;
		back_image_five_params.width = displayMetrics.widthPixels;
		back_image_five.setLayoutParams(back_image_five_params);
		
		// The foreground images' params are cast to FrameLayout.LayoutParams. Each one must
		// therefore sit directly in a FrameLayout, or this cast throws ClassCastException.
		ImageView layer_image_one = (ImageView) findViewById(R.id.layer_image_one);
		FrameLayout.LayoutParams layer_image_one_params = (android.widget.FrameLayout.LayoutParams) layer_image_one
				.getLayoutParams();
		layer_image_one_params.height = displayMetrics.heightPixels;
		layer_image_one_params.width = displayMetrics.widthPixels;
		layer_image_one.setLayoutParams(layer_image_one_params);

		ImageView layer_image_two = (ImageView) findViewById(R.id.layer_image_two);
		FrameLayout.LayoutParams layer_image_two_params = (android.widget.FrameLayout.LayoutParams) layer_image_two
				.getLayoutParams();
		layer_image_two_params.height = displayMetrics.heightPixels;
		layer_image_two_params.width = displayMetrics.widthPixels;
		layer_image_two.setLayoutParams(layer_image_two_params);

		ImageView layer_image_three = (ImageView) findViewById(R.id.layer_image_three);
		FrameLayout.LayoutParams layer_image_three_params = (android.widget.FrameLayout.LayoutParams) layer_image_three
				.getLayoutParams();
		layer_image_three_params.height = displayMetrics.heightPixels;
		layer_image_three_params.width = displayMetrics.widthPixels;
		layer_image_three.setLayoutParams(layer_image_three_params);
		
		ImageView layer_image_four = (ImageView) findViewById(R.id.layer_image_four);
		FrameLayout.LayoutParams layer_image_four_params = (android.widget.FrameLayout.LayoutParams) layer_image_four
				.getLayoutParams();
		layer_image_four_params.height = displayMetrics.heightPixels;
		layer_image_four_params.width = displayMetrics.widthPixels;
		layer_image_four.setLayoutParams(layer_image_four_params);
		
		ImageView layer_image_five = (ImageView) findViewById(R.id.layer_image_five);
		FrameLayout.LayoutParams layer_image_five_params = (android.widget.FrameLayout.LayoutParams) layer_image_five
				.getLayoutParams();
		layer_image_five_params.height = displayMetrics.heightPixels;
		layer_image_five_params.width = displayMetrics.widthPixels;
		layer_image_five.setLayoutParams(layer_image_five_params);
	}
}
