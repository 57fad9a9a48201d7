/*
 * Binds the second registration step's username, password, confirm-password and title views into
 * the target's fields. Debounced clicks on the next and back buttons go to onNext and
 * backbtnClick. reset clears the four fields that inject assigns.
 */
package com.welnora.app.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class UserRegisterStep2Fragment$$ViewInjector<T extends com.welnora.app.fragment.user.UserRegisterStep2Fragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    // The confirm-password field comes from the view with id validcode.
    view = finder.findRequiredView(source, R.id.validcode, "field 'mConfirmedPassword'");
    target.mConfirmedPassword = finder.castView(view, R.id.validcode, "field 'mConfirmedPassword'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    target.top_menu_text_title = finder.castView(view, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    // The next button is bound only for its click and never stored on target.
    view = finder.findRequiredView(source, R.id.btnnext, "method 'onNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.backbtn, "method 'backbtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.backbtnClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mUserName = null;
    target.mPassword = null;
    target.mConfirmedPassword = null;
    target.top_menu_text_title = null;
  }
}
