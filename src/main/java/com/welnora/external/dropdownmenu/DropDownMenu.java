/*
 * Builds its whole view tree in code. The constructor stacks a tab row, a one-pixel divider and a
 * container. setDropDownMenu then fills the container with the content view, a dim mask and a
 * frame of popup panels, in that z-order, so panels draw above the mask. mCurrentTabPosition is
 * the shared state: -1 means closed, and any other value is the index of the tab whose panel
 * shows. Tabs and panels exist only after setDropDownMenu, so it must run before the tab setters
 * or getTabPositionText are used.
 */
package com.welnora.external.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of tabs over a content view. Tapping a tab drops its panel down over the content with a
 * dim mask behind it; tapping the same tab or the mask closes it again.
 * setTabPositionText marks a tab as chosen (highlighted), setTabPositionTextWithout does not.
 */
public class DropDownMenu extends LinearLayout {

	public interface OnMaskViewClickListener {
		void onMaskViewClick();
	}

	/**
	 * Plain tab text colour. setTabPositionTextWithout restores it.
	 */
	private static final int TEXT_COLOR = 0xFF111111;
	private static final int TEXT_CHOSEN_COLOR = 0xFF54AB38;

	private final LinearLayout mTabMenuView;
	private final FrameLayout mContainerView;
	private FrameLayout mPopupMenuViews;
	private View mMaskView;
	private final List<TextView> mTabs = new ArrayList<TextView>();
	/**
	 * Stays -1 while every panel is hidden. Only switchMenu sets it to an index, and closeMenu
	 * resets it.
	 */
	private int mCurrentTabPosition = -1;
	private OnMaskViewClickListener mOnMaskViewClickListener;

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		float density = getResources().getDisplayMetrics().density;

		mTabMenuView = new LinearLayout(context);
		mTabMenuView.setOrientation(HORIZONTAL);
		mTabMenuView.setBackgroundColor(0xFFFFFFFF);
		// The tab row is 44 dp tall: at density 2.0 that is (int) 88.0 = 88 px.
		addView(mTabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

		View underLine = new View(context);
		underLine.setBackgroundColor(0xFFE5E5E5);
		addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		mContainerView = new FrameLayout(context);
		// Height 0 with weight 1 gives the container all the height left after the tab row and the
		// divider.
		addView(mContainerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Rebuilds everything on each call. Panels pair with tabs by index: tab i shows the i-th popup
	 * view. A tab with no matching panel still opens the mask and an empty frame.
	 */
	public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
		mTabMenuView.removeAllViews();
		mTabs.clear();
		for (int i = 0; i < tabTexts.size(); i++) {
			// Copied into a final local so each click listener keeps its own index.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(tabTexts.get(i));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setTextColor(TEXT_COLOR);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					switchMenu(position);
				}
			});
			// Width 0 with weight 1 splits the row evenly among the tabs.
			mTabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			mTabs.add(tab);
		}

		mContainerView.removeAllViews();
		mContainerView.addView(contentView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// The mask is added after the content so it covers it. A click closes the panel first,
		// then tells the listener.
		mMaskView = new View(getContext());
		mMaskView.setBackgroundColor(0x88000000);
		mMaskView.setVisibility(GONE);
		mMaskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
				if (mOnMaskViewClickListener != null) {
					mOnMaskViewClickListener.onMaskViewClick();
				}
			}
		});
		mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		mPopupMenuViews = new FrameLayout(getContext());
		mPopupMenuViews.setVisibility(GONE);
		for (View popupView : popupViews) {
			// Every panel starts hidden; switchMenu picks the one to show.
			popupView.setVisibility(GONE);
			mPopupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Added last, so the panel frame sits above the mask. WRAP_CONTENT leaves the mask below
		// the panel exposed for taps.
		mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private void switchMenu(int position) {
		// Tapping the tab that is already open toggles it shut.
		if (mCurrentTabPosition == position) {
			closeMenu();
			return;
		}
		// For example, with three panels and position 1, child 1 becomes VISIBLE while children 0
		// and 2 become GONE.
		for (int i = 0; i < mPopupMenuViews.getChildCount(); i++) {
			mPopupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
		}
		mPopupMenuViews.setVisibility(VISIBLE);
		mMaskView.setVisibility(VISIBLE);
		mCurrentTabPosition = position;
	}

	public void closeMenu() {
		// Does nothing while closed, so it can run before setDropDownMenu has built the panel
		// views and can be called repeatedly.
		if (mCurrentTabPosition != -1) {
			mPopupMenuViews.setVisibility(GONE);
			mMaskView.setVisibility(GONE);
			mCurrentTabPosition = -1;
		}
	}

	/**
	 * Sets the text of the tab whose panel is open; does nothing while all are closed.
	 */
	public void setTabText(String text) {
		if (mCurrentTabPosition != -1) {
			mTabs.get(mCurrentTabPosition).setText(text);
		}
	}

	/**
	 * Gives the tab the chosen colour. position must be a valid tab index, or List.get throws
	 * IndexOutOfBoundsException.
	 */
	public void setTabPositionText(int position, String text) {
		mTabs.get(position).setText(text);
		mTabs.get(position).setTextColor(TEXT_CHOSEN_COLOR);
	}

	public void setTabPositionTextWithout(int position, String text) {
		mTabs.get(position).setText(text);
		mTabs.get(position).setTextColor(TEXT_COLOR);
	}

	/**
	 * Reads back the tab's current text, whichever setter last changed it.
	 */
	public String getTabPositionText(int position) {
		return mTabs.get(position).getText().toString();
	}

	public void setOnMaskViewClickListener(OnMaskViewClickListener listener) {
		mOnMaskViewClickListener = listener;
	}
}
