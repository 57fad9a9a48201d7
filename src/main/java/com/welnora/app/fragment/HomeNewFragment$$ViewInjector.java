/*
 * Binds the views of HomeNewFragment's layout to its fields and clears those fields again. inject
 * looks up each view by id, casts it to the field's declared type and assigns it. The top-right
 * view is optional, and it gets a click handler only when the layout contains it. reset nulls the
 * six bound fields when the fragment calls ButterKnife.reset.
 */
package com.welnora.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class HomeNewFragment$$ViewInjector<T extends com.welnora.app.fragment.HomeNewFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The description string
    // is used only to build that error message.
    view = finder.findRequiredView(source, R.id.home_iv_search, "field 'home_iv_search'");
    // castView casts to the generic type of the target field. A view of the wrong class fails here
    // with an error naming the field.
    target.home_iv_search = finder.castView(view, R.id.home_iv_search, "field 'home_iv_search'");
    view = finder.findRequiredView(source, R.id.home_iv_msg, "field 'home_iv_msg'");
    target.home_iv_msg = finder.castView(view, R.id.home_iv_msg, "field 'home_iv_msg'");
    view = finder.findRequiredView(source, R.id.home_et_search, "field 'home_et_search'");
    target.home_et_search = finder.castView(view, R.id.home_et_search, "field 'home_et_search'");
    view = finder.findRequiredView(source, R.id.home_tv_city, "field 'home_tv_city'");
    target.home_tv_city = finder.castView(view, R.id.home_tv_city, "field 'home_tv_city'");
    view = finder.findRequiredView(source, R.id.ax_bj_detail_tabLayout, "field 'mAxBjDetailTabLayout'");
    target.mAxBjDetailTabLayout = finder.castView(view, R.id.ax_bj_detail_tabLayout, "field 'mAxBjDetailTabLayout'");
    view = finder.findRequiredView(source, R.id.ax_bj_detail_viewpager, "field 'mAxBjDetailViewpager'");
    target.mAxBjDetailViewpager = finder.castView(view, R.id.ax_bj_detail_viewpager, "field 'mAxBjDetailViewpager'");
    // An optional lookup returns null instead of throwing, so layouts without a topright view skip
    // the listener entirely.
    view = finder.findOptionalView(source, R.id.topright, null);
    if (view != null) {
      // DebouncingOnClickListener collapses rapid repeat taps into a single doClick call.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // target is declared final in the signature so this anonymous listener can capture it.
            target.showMyMessages();
          }
        });
    }
  }

  @Override
  public void reset(T target) {
    // Only fields are cleared; any listener set by inject stays on its view.
    target.home_iv_search = null;
    target.home_iv_msg = null;
    target.home_et_search = null;
    target.home_tv_city = null;
    target.mAxBjDetailTabLayout = null;
    target.mAxBjDetailViewpager = null;
  }
}
