/*
 * Connects the registration fragment to its layout. inject looks up ten required views by id and
 * assigns them to the target's fields, including two password fields and the two checkboxes that
 * show or hide them. The submit button is routed to the target's onClick and the send-code view to
 * onSendVerificationCode. reset nulls the same ten fields when the fragment's view is torn down.
 */
package com.welnora.app.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

// Generated code from Butter Knife. Do not modify!
public class UserRegisterNewFragment$$ViewInjector<T extends com.welnora.app.fragment.user.UserRegisterNewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the id is not in the layout, so each
    // id here must be present in the registration layout.
    view = finder.findRequiredView(source, R.id.login_iv_back, "field 'login_iv_back'");
    target.login_iv_back = finder.castView(view, R.id.login_iv_back, "field 'login_iv_back'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    view = finder.findRequiredView(source, R.id.sms_code, "field 'sms_code_et'");
    target.sms_code_et = finder.castView(view, R.id.sms_code, "field 'sms_code_et'");
    view = finder.findRequiredView(source, R.id.sms_login_psd, "field 'sms_login_psd'");
    target.sms_login_psd = finder.castView(view, R.id.sms_login_psd, "field 'sms_login_psd'");
    view = finder.findRequiredView(source, R.id.sms_login_psd_confirm, "field 'sms_login_psd_confirm'");
    target.sms_login_psd_confirm = finder.castView(view, R.id.sms_login_psd_confirm, "field 'sms_login_psd_confirm'");
    // The loginbtn id is shared with the login layout; onClick in the target checks this same id
    // before submitting registration.
    view = finder.findRequiredView(source, R.id.loginbtn, "field 'mNext' and method 'onClick'");
    target.mNext = finder.castView(view, R.id.loginbtn, "field 'mNext'");
    // Debouncing drops a second tap that comes in quick succession, so a double tap does not send
    // two registration requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sendVerificationCode, "field 'sendVerificationCode' and method 'onSendVerificationCode'");
    target.sendVerificationCode = finder.castView(view, R.id.sendVerificationCode, "field 'sendVerificationCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSendVerificationCode();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_license, "field 'll_license'");
    target.ll_license = finder.castView(view, R.id.ll_license, "field 'll_license'");
    // Each checkbox is only stored here; the target attaches its own checked-change listener to
    // switch the matching password field's visibility.
    view = finder.findRequiredView(source, R.id.login_cb_xianshi, "field 'login_cb_xianshi'");
    target.login_cb_xianshi = finder.castView(view, R.id.login_cb_xianshi, "field 'login_cb_xianshi'");
    view = finder.findRequiredView(source, R.id.login_cb_xianshi_again, "field 'login_cb_xianshi_again'");
    target.login_cb_xianshi_again = finder.castView(view, R.id.login_cb_xianshi_again, "field 'login_cb_xianshi_again'");
  }

  /**
   * Nulls exactly the ten fields that inject assigned; the target calls this through
   * ButterKnife.reset in onDestroyView.
   */
  @Override public void reset(T target) {
    target.login_iv_back = null;
    target.mobile_et = null;
    target.sms_code_et = null;
    target.sms_login_psd = null;
    target.sms_login_psd_confirm = null;
    target.mNext = null;
    target.sendVerificationCode = null;
    target.ll_license = null;
    target.login_cb_xianshi = null;
    target.login_cb_xianshi_again = null;
  }
}
