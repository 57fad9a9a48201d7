/*
 * Binds NewTabsFragment's bottom-bar views from the inflated layout and wires its four tab buttons
 * to onSelectTab, through ButterKnife's Injector contract. inject looks up each view by id in
 * source through the Finder, casts it, and stores it on the target. reset clears the same fields
 * once the fragment's view is gone. The order of ids in the two lists fixes the tab index that
 * onSelectTab uses to pick icons and colors.
 */
package com.welnora.btc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class NewTabsFragment$$ViewInjector<T extends NewTabsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing and names this field in its message, so a
    // layout without the badge views never leaves these fields silently null.
    target.shopping_cart_bottom_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_bottom_ll, "field 'shopping_cart_bottom_ll'"), R.id.shopping_cart_bottom_ll, "field 'shopping_cart_bottom_ll'");
    target.shopping_cart_bottom_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_bottom_number, "field 'shopping_cart_bottom_number'"), R.id.shopping_cart_bottom_number, "field 'shopping_cart_bottom_number'");
    ((View) finder.findRequiredView(source, R.id.tab_home, "method 'onSelectTab'")).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeated clicks, so one tap triggers one tab
        // switch. All four tabs share the same handler, which tells them apart by the clicked
        // view's id.
        @Override public void doClick(
          View view
        ) {
          target.onSelectTab(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.tab_cate, "method 'onSelectTab'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onSelectTab(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.tab_act, "method 'onSelectTab'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onSelectTab(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.tab_my, "method 'onSelectTab'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onSelectTab(view);
        }
      });
    // The list order home, cate, act, my must match mTabImageIds and mTabImageIdsSelected. For
    // example, index 2 is the act tab, so its icon is taken from entry 2 of those arrays.
    target.mTabImages = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.tab_home_image, "field 'mTabImages'"),
        (ImageView) finder.findRequiredView(source, R.id.tab_cate_image, "field 'mTabImages'"),
        (ImageView) finder.findRequiredView(source, R.id.tab_act_image, "field 'mTabImages'"),
        (ImageView) finder.findRequiredView(source, R.id.tab_my_image, "field 'mTabImages'")
    );
    target.mTabTexts = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tab_home_text, "field 'mTabTexts'"),
        (TextView) finder.findRequiredView(source, R.id.tab_cate_text, "field 'mTabTexts'"),
        (TextView) finder.findRequiredView(source, R.id.tab_act_text, "field 'mTabTexts'"),
        (TextView) finder.findRequiredView(source, R.id.tab_my_text, "field 'mTabTexts'")
    );
  }

  /**
   * Nulls only the four view fields. The click listeners set in inject stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.shopping_cart_bottom_ll = null;
    target.shopping_cart_bottom_number = null;
    target.mTabImages = null;
    target.mTabTexts = null;
  }
}
