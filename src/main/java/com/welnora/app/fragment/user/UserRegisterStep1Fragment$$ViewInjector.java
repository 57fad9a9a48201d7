/*
 * Binds the first registration step's views and listeners to a fragment instance. Each step finds
 * a required view by id in source and casts it into the matching field on target. Three text
 * inputs report every finished edit to target.onTextChanged, and three clickable views send
 * debounced clicks to onNext, onSendVerificationCode and backbtnClick. If a view is missing,
 * ButterKnife stops binding with an error that names the field or method from the description
 * string. reset clears the seven fields that inject sets.
 */
package com.welnora.app.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class UserRegisterStep1Fragment$$ViewInjector<T extends com.welnora.app.fragment.user.UserRegisterStep1Fragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler, so an error for a missing view
    // points at every member that depends on it.
    view = finder.findRequiredView(source, R.id.et_invite_name, "field 'etInviteName' and method 'onTextChanged'");
    target.etInviteName = finder.castView(view, R.id.et_invite_name, "field 'etInviteName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      // The handler hangs on afterTextChanged and not onTextChanged, so the edit is already
      // applied and target sees the new length when it re-evaluates the next button.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    // The mobile field gets its own watcher with the same target call, so an edit to any of the
    // three inputs re-runs the enable check.
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et' and method 'onTextChanged'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.sms_code, "field 'sms_code_et' and method 'onTextChanged'");
    target.sms_code_et = finder.castView(view, R.id.sms_code, "field 'sms_code_et'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.btnnext, "field 'mNext' and method 'onNext'");
    target.mNext = finder.castView(view, R.id.btnnext, "field 'mNext'");
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap does
    // not start onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_license, "field 'll_license'");
    target.ll_license = finder.castView(view, R.id.ll_license, "field 'll_license'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    target.top_menu_text_title = finder.castView(view, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    // The send-code and back views are bound only for their click handlers and never stored on
    // target, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sendVerificationCode, "method 'onSendVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onSendVerificationCode();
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

  /**
   * Only fields are nulled here; the text watchers and click listeners stay attached to views that
   * the fragment no longer references.
   */
  @Override public void reset(T target) {
    target.etInviteName = null;
    target.llInvite = null;
    target.mobile_et = null;
    target.sms_code_et = null;
    target.mNext = null;
    target.ll_license = null;
    target.top_menu_text_title = null;
  }
}
