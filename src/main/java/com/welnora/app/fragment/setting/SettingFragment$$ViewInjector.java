/*
 * Connects SettingFragment's views to its fields and click handlers. The tv_kefu text, the
 * sign-out view and the rl_yinsi row are each stored in a field and also given a click handler.
 * The feedback and about rows get handlers only, and the version label is stored without a
 * handler. reset clears just the four fields that inject assigns.
 */
package com.welnora.app.fragment.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class SettingFragment$$ViewInjector<T extends SettingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version_tv, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version_tv, "field 'mVersion'");
    // tv_kefu is stored because its text is later read as the number to dial. Its click opens the
    // dial dialog through callKefu.
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'callKefu'");
    target.tv_kefu = finder.castView(view, R.id.tv_kefu, "field 'tv_kefu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.callKefu();
        }
      });
    // The sign-out view is stored so the fragment can hide it for users who are not signed in.
    view = finder.findRequiredView(source, R.id.signout, "field 'signout' and method 'onSignout'");
    target.signout = finder.castView(view, R.id.signout, "field 'signout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSignout();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_yinsi, "field 'rl_yinsi' and method 'yinSI'");
    target.rl_yinsi = finder.castView(view, R.id.rl_yinsi, "field 'rl_yinsi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.yinSI();
        }
      });
    // These rows only need click handlers and have no fields, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.rl_yjfk, "method 'onFeedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFeedback();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_about_baili, "method 'onAboutBaili'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAboutBaili();
        }
      });
  }

  @Override public void reset(T target) {
    target.mVersion = null;
    target.tv_kefu = null;
    target.signout = null;
    target.rl_yinsi = null;
  }
}
