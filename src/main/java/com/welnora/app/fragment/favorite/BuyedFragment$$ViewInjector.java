/*
 * Binds BuyedFragment's views from an inflated layout by ButterKnife id lookup, and clears them
 * again. inject requires each of the four ids, casts the views into the fragment's package-private
 * fields and routes list item clicks to the fragment's onItemClick. reset nulls the same fields so
 * the fragment stops holding the destroyed view hierarchy.
 */
package com.welnora.app.fragment.favorite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.external.view.XListView;

public class BuyedFragment$$ViewInjector<T extends BuyedFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup of collect_list serves both the typed field cast and the click listener attached
    // below.
    view = (View) finder.findRequiredView(source, R.id.collect_list, "field 'mFavorites' and method 'onItemClick'");
    target.mFavorites = (XListView) finder.castView(view, R.id.collect_list, "field 'mFavorites'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mEmptyLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty_text, "field 'll_empty_text'");
    target.ll_empty_text = (TextView) finder.castView(view, R.id.ll_empty_text, "field 'll_empty_text'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'll_empty_subtext'");
    target.ll_empty_subtext = (TextView) finder.castView(view, R.id.ll_empty_subtext, "field 'll_empty_subtext'");
  }

  /**
   * Only the fields are cleared; the click listener set in inject is not removed from the old list
   * view.
   */
  @Override public void reset(T target) {
    target.mFavorites = null;
    target.mEmptyLayout = null;
    target.ll_empty_text = null;
    target.ll_empty_subtext = null;
  }
}
