/*
 * Connects the phone-login fragment to its layout. inject looks up seven required views by id and
 * assigns each to the matching target field. It also wires the login button to the target's
 * onClick and the send-code view to onSendVerificationCode. reset clears the same seven fields so
 * the fragment stops holding views after they are gone.
 */
package com.welnora.app.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

// Generated code from Butter Knife. Do not modify!
public class UserLoginPhoneFragment$$ViewInjector<T extends com.welnora.app.fragment.user.UserLoginPhoneFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent, so
    // every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.login_iv_back, "field 'login_iv_back'");
    target.login_iv_back = finder.castView(view, R.id.login_iv_back, "field 'login_iv_back'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    // The layout id sms_code is bound to the field sms_code_et; the id and field names differ, so
    // renaming either side must keep this pair in step.
    view = finder.findRequiredView(source, R.id.sms_code, "field 'sms_code_et'");
    target.sms_code_et = finder.castView(view, R.id.sms_code, "field 'sms_code_et'");
    view = finder.findRequiredView(source, R.id.loginbtn, "field 'mNext' and method 'onClick'");
    target.mNext = finder.castView(view, R.id.loginbtn, "field 'mNext'");
    // The debouncing listener ignores a repeated click that arrives in quick succession, so one
    // tap sends at most one login request.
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
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tv_test'");
    target.tv_test = finder.castView(view, R.id.tv_test, "field 'tv_test'");
    view = finder.findRequiredView(source, R.id.ll_license, "field 'll_license'");
    target.ll_license = finder.castView(view, R.id.ll_license, "field 'll_license'");
  }

  /**
   * Nulls every field assigned in inject; the fragment calls this through ButterKnife.reset when
   * its view is destroyed.
   */
  @Override public void reset(T target) {
    target.login_iv_back = null;
    target.mobile_et = null;
    target.sms_code_et = null;
    target.mNext = null;
    target.sendVerificationCode = null;
    target.tv_test = null;
    target.ll_license = null;
  }
}
