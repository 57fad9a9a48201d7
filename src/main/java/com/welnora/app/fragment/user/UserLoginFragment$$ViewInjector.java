/*
 * Binds the views of the login layout to the fields of a UserLoginFragment and connects four
 * clickable views to its handlers. The loginbtn, btnforgetpsw and btnregister views all call the
 * same onClick, and backbtn calls backbtnClick. reset later clears the view fields that inject
 * set.
 */
package com.welnora.app.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class UserLoginFragment$$ViewInjector<T extends UserLoginFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view handed to ButterKnife.inject. findRequiredView fails when an
   * id is missing, and the quoted text names the field or method in that error. castView then
   * checks that the view has the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.login_iv_back = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.login_iv_back, "field 'login_iv_back'"), R.id.login_iv_back, "field 'login_iv_back'");
    // The xml id social_login_weixin differs from the field name weixin, so the id and the
    // description string are passed separately.
    target.weixin = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.social_login_weixin, "field 'weixin'"), R.id.social_login_weixin, "field 'weixin'");
    target.social_login_phone = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.social_login_phone, "field 'social_login_phone'"), R.id.social_login_phone, "field 'social_login_phone'");
    target.weixin_ll = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.weixin_ll, "field 'weixin_ll'"), R.id.weixin_ll, "field 'weixin_ll'");
    target.phone_ll = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.phone_ll, "field 'phone_ll'"), R.id.phone_ll, "field 'phone_ll'");
    target.mobile_et = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'"), R.id.mobile_et, "field 'mobile_et'");
    target.sms_code_et = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.sms_code, "field 'sms_code_et'"), R.id.sms_code, "field 'sms_code_et'");
    // This one local is reused for each view that gets a click listener, because it is needed
    // after the lookup to attach the listener.
    View view;
    // loginbtn is the only view that is both stored in a field (mNext) and wired to a click
    // handler.
    view = (View) finder.findRequiredView(source, R.id.loginbtn, "field 'mNext' and method 'onClick'");
    target.mNext = (android.widget.Button) finder.castView(view, R.id.loginbtn, "field 'mNext'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on login does not send
    // the request twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.social_login_wrap = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.social_login_wrap, "field 'social_login_wrap'"), R.id.social_login_wrap, "field 'social_login_wrap'");
    target.ll_sdk = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sdk, "field 'll_sdk'"), R.id.ll_sdk, "field 'll_sdk'");
    target.ll_license = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_license, "field 'll_license'"), R.id.ll_license, "field 'll_license'");
    // btnforgetpsw and btnregister get listeners but no fields, and onClick tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.btnforgetpsw, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnregister, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // backbtn calls backbtnClick, which takes no argument, so the clicked view p0 is not
    // forwarded.
    view = (View) finder.findRequiredView(source, R.id.backbtn, "method 'backbtnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backbtnClick();
        }
      });
  }

  /**
   * Nulls the eleven view fields set in inject. The listeners stay on the views, which are
   * discarded with the view tree.
   */
  @Override public void reset(T target) {
    target.login_iv_back = null;
    target.weixin = null;
    target.social_login_phone = null;
    target.weixin_ll = null;
    target.phone_ll = null;
    target.mobile_et = null;
    target.sms_code_et = null;
    target.mNext = null;
    target.social_login_wrap = null;
    target.ll_sdk = null;
    target.ll_license = null;
  }
}
