/*
 * Binds the reset-password fragment's views and click handlers from an inflated layout. inject
 * looks up each required view by id, casts it into the matching package-private field on the
 * target, and hooks the forgot-password link, next button and back button to target methods
 * through debouncing listeners. reset clears the view fields again so the fragment holds no views
 * after its layout is torn down.
 */
package com.welnora.app.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class UserRestPswFragment$$ViewInjector<T extends UserRestPswFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the error raised when a required id is missing from the
    // layout, so it names the field being bound.
    view = finder.findRequiredView(source, R.id.old_password, "field 'mOldPassword'");
    target.mOldPassword = finder.castView(view, R.id.old_password, "field 'mOldPassword'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    // The confirm-password field is read from the view with id validcode.
    view = finder.findRequiredView(source, R.id.validcode, "field 'mConfirmedPassword'");
    target.mConfirmedPassword = finder.castView(view, R.id.validcode, "field 'mConfirmedPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'mForgetPassword' and method 'forgetPwd'");
    target.mForgetPassword = finder.castView(view, R.id.tv_forget_pwd, "field 'mForgetPassword'");
    // A debouncing listener ignores a second click that arrives before the first is handled, so a
    // double tap calls forgetPwd once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.forgetPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.btnnext, "method 'onNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onNext();
        }
      });
    view = finder.findRequiredView(source, R.id.backbtn, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onBack();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.mOldPassword = null;
    target.mPassword = null;
    target.mConfirmedPassword = null;
    target.mForgetPassword = null;
    target.mTitle = null;
  }
}
