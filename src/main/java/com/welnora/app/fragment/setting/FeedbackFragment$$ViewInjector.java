/*
 * Binds FeedbackFragment's suggestion field, title and top-right views, and connects the submit
 * and back clicks to onSubmit and onBack. reset clears the three view fields when the fragment's
 * view is destroyed.
 */
package com.welnora.app.fragment.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class FeedbackFragment$$ViewInjector<T extends FeedbackFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_suggestion, "field 'mSuggestion'");
    target.mSuggestion = finder.castView(view, R.id.edit_suggestion, "field 'mSuggestion'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
    // The top-right button is bound as a TextView so the fragment can clear its label.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.toprightbtn, "field 'mEdit'");
    // Clicks are debounced, so a fast double tap on submit calls onSubmit once.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.backbtn, "method 'onBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
  }

  @Override public void reset(T target) {
    target.mSuggestion = null;
    target.mTitle = null;
    target.mEdit = null;
  }
}
