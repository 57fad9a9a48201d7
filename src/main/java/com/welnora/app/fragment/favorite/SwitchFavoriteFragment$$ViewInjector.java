/*
 * Binds the fragment's views and its click handler from an inflated layout onto its fields. inject
 * finds each view by resource ID in source, casts it to the field's type and stores it on target;
 * the quoted text names the member in the error raised when a required view is absent. reset nulls
 * the same fields so the views can be released after teardown.
 */
package com.welnora.app.fragment.favorite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class SwitchFavoriteFragment$$ViewInjector<T extends SwitchFavoriteFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'group'");
    target.group = finder.castView(view, R.id.radioGroup1, "field 'group'");
    view = finder.findRequiredView(source, R.id.tv_gp1, "field 'tv_gp1'");
    target.tv_gp1 = finder.castView(view, R.id.tv_gp1, "field 'tv_gp1'");
    view = finder.findRequiredView(source, R.id.tv_gp2, "field 'tv_gp2'");
    target.tv_gp2 = finder.castView(view, R.id.tv_gp2, "field 'tv_gp2'");
    view = finder.findRequiredView(source, R.id.tv_indicator1, "field 'tv_indicator1'");
    // The indicator fields are typed View, so the found view is stored without a cast.
    target.tv_indicator1 = view;
    view = finder.findRequiredView(source, R.id.tv_indicator2, "field 'tv_indicator2'");
    target.tv_indicator2 = view;
    view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'back'");
    target.backbtn = finder.castView(view, R.id.backbtn, "field 'backbtn'");
    // The debouncing listener ignores repeat taps in quick succession, so back() runs once per
    // burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.group = null;
    target.tv_gp1 = null;
    target.tv_gp2 = null;
    target.tv_indicator1 = null;
    target.tv_indicator2 = null;
    target.backbtn = null;
  }
}
