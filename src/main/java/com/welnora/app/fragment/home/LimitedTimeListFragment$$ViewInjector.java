/*
 * Binds the views of LimitedTimeListFragment's layout to its fields and later clears them. The
 * fragment calls ButterKnife.inject in onCreateView, which runs inject here, and ButterKnife.reset
 * in onDestroyView, which runs reset. inject must therefore finish before any of these fields is
 * used.
 */
package com.welnora.app.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class LimitedTimeListFragment$$ViewInjector<T extends LimitedTimeListFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by resource id in source and cast to its field's type. Some field names
   * differ from their ids: banner comes from new_person_banner and comment_list from
   * new_person_list. findRequiredView fails with the quoted description if an id is absent from
   * the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_person_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.new_person_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_zz, "field 'tv_zz'");
    target.tv_zz = finder.castView(view, R.id.tv_zz, "field 'tv_zz'");
    view = finder.findRequiredView(source, R.id.tv_jj, "field 'tv_jj'");
    target.tv_jj = finder.castView(view, R.id.tv_jj, "field 'tv_jj'");
    view = finder.findRequiredView(source, R.id.new_person_list, "field 'comment_list'");
    target.comment_list = finder.castView(view, R.id.new_person_list, "field 'comment_list'");
    view = finder.findRequiredView(source, R.id.days_tv, "field 'days_tv'");
    target.days_tv = finder.castView(view, R.id.days_tv, "field 'days_tv'");
    view = finder.findRequiredView(source, R.id.hours_tv, "field 'hours_tv'");
    target.hours_tv = finder.castView(view, R.id.hours_tv, "field 'hours_tv'");
    view = finder.findRequiredView(source, R.id.minutes_tv, "field 'minutes_tv'");
    target.minutes_tv = finder.castView(view, R.id.minutes_tv, "field 'minutes_tv'");
    view = finder.findRequiredView(source, R.id.seconds_tv, "field 'seconds_tv'");
    target.seconds_tv = finder.castView(view, R.id.seconds_tv, "field 'seconds_tv'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
  }

  /**
   * Nulls the same ten fields that inject sets, so the fragment stops holding views of a destroyed
   * layout. Any later access to them from the fragment finds null.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.tv_zz = null;
    target.tv_jj = null;
    target.comment_list = null;
    target.days_tv = null;
    target.hours_tv = null;
    target.minutes_tv = null;
    target.seconds_tv = null;
    target.tv_start = null;
    target.tv_start_time = null;
  }
}
