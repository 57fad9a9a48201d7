/*
 * Binds the views of UserForgetPsdNewFragment's layout to the fragment's fields and wires two
 * click handlers, then clears those fields again on reset. inject looks each id up in source
 * through finder, casts the view to the field's type and stores it on target. The string passed
 * with each id is the description the finder uses when that view cannot be found. reset nulls each
 * field that inject set, so the two calls pair up over the life of one inflated view.
 */
package com.welnora.app.fragment.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class UserForgetPsdNewFragment$$ViewInjector<T extends UserForgetPsdNewFragment> implements Injector<T> {
  /**
   * Each view is looked up as required, so a layout without any of these ids stops injection
   * rather than leaving a field null.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.login_iv_back, "field 'login_iv_back'");
    target.login_iv_back = finder.castView(view, R.id.login_iv_back, "field 'login_iv_back'");
    view = (View) finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    view = (View) finder.findRequiredView(source, R.id.sms_code, "field 'sms_code_et'");
    target.sms_code_et = finder.castView(view, R.id.sms_code, "field 'sms_code_et'");
    view = (View) finder.findRequiredView(source, R.id.sms_login_psd, "field 'sms_login_psd'");
    target.sms_login_psd = finder.castView(view, R.id.sms_login_psd, "field 'sms_login_psd'");
    view = (View) finder.findRequiredView(source, R.id.sms_login_psd_confirm, "field 'sms_login_psd_confirm'");
    target.sms_login_psd_confirm = finder.castView(view, R.id.sms_login_psd_confirm, "field 'sms_login_psd_confirm'");
    // The loginbtn view backs both the mNext field and the onClick handler, so the listener is
    // attached to this same view reference before the variable is reused.
    view = (View) finder.findRequiredView(source, R.id.loginbtn, "field 'mNext' and method 'onClick'");
    target.mNext = finder.castView(view, R.id.loginbtn, "field 'mNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick passes the clicked view through, and target.onClick tells the button apart by
        // its id.
        @Override public void doClick(
          View v
        ) {
          target.onClick(v
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.sendVerificationCode, "field 'sendVerificationCode' and method 'onSendVerificationCode'");
    target.sendVerificationCode = finder.castView(view, R.id.sendVerificationCode, "field 'sendVerificationCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // This handler ignores the view and calls onSendVerificationCode with no arguments.
        @Override public void doClick(
          View v
        ) {
          target.onSendVerificationCode();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.login_cb_xianshi, "field 'login_cb_xianshi'");
    target.login_cb_xianshi = finder.castView(view, R.id.login_cb_xianshi, "field 'login_cb_xianshi'");
    view = (View) finder.findRequiredView(source, R.id.login_cb_xianshi_again, "field 'login_cb_xianshi_again'");
    target.login_cb_xianshi_again = finder.castView(view, R.id.login_cb_xianshi_again, "field 'login_cb_xianshi_again'");
  }

  /**
   * Nulls all nine bound fields, after which the fragment must not touch them until inject runs
   * again on a new view.
   */
  @Override public void reset(T target) {
    target.login_iv_back = null;
    target.mobile_et = null;
    target.sms_code_et = null;
    target.sms_login_psd = null;
    target.sms_login_psd_confirm = null;
    target.mNext = null;
    target.sendVerificationCode = null;
    target.login_cb_xianshi = null;
    target.login_cb_xianshi_again = null;
  }
}
