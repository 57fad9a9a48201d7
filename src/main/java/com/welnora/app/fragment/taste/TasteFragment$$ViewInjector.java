/*
 * Binds TasteFragment's three view fields from the inflated layout and routes taps on the add
 * button to onAddTaste. TasteFragment.onCreateView reaches inject through ButterKnife.inject with
 * the root view as source, and TasteFragment.onDestroyView reaches reset through
 * ButterKnife.reset.
 */
package com.welnora.app.fragment.taste;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class TasteFragment$$ViewInjector<T extends com.welnora.app.fragment.taste.TasteFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, quoting the description string, when the layout lacks the id, so
    // renaming a field or id means changing both here.
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mMyTaste = finder.castView((View) finder.findRequiredView(source, R.id.my_taste, "field 'mMyTaste'"), R.id.my_taste, "field 'mMyTaste'");
    target.mRecommendedTaste = finder.castView((View) finder.findRequiredView(source, R.id.recommended_taste, "field 'mRecommendedTaste'"), R.id.recommended_taste, "field 'mRecommendedTaste'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_add, "method 'onAddTaste'");
    // The debouncing listener drops a rapid repeat tap, so one tap opens one pick screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onAddTaste();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view, which is discarded
   * with the destroyed view tree.
   */
  @Override public void reset(T target) {
    target.mSwipeRefreshLayout = null;
    target.mMyTaste = null;
    target.mRecommendedTaste = null;
  }
}
