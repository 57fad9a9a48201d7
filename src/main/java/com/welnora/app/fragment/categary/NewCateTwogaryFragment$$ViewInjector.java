/*
 * Binds the four views that NewCateTwogaryFragment uses. Each id is looked up in the source as a
 * required view, cast to the field's type and stored in the field named in the message string,
 * e.g. cate_banner goes to banner and tv_titile goes to tv_title. inject must run before the
 * fragment touches these fields.
 */
package com.welnora.app.fragment.categary;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.youth.banner.Banner;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class NewCateTwogaryFragment$$ViewInjector<T extends com.welnora.app.fragment.categary.NewCateTwogaryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cate_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.cate_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.lv_menu, "field 'lv_menu'");
    target.lv_menu = finder.castView(view, R.id.lv_menu, "field 'lv_menu'");
    view = finder.findRequiredView(source, R.id.lv_home, "field 'lv_home'");
    target.lv_home = finder.castView(view, R.id.lv_home, "field 'lv_home'");
    view = finder.findRequiredView(source, R.id.tv_titile, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titile, "field 'tv_title'");
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView; the four fields stay null until the next
   * inject.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.lv_menu = null;
    target.lv_home = null;
    target.tv_title = null;
  }
}
