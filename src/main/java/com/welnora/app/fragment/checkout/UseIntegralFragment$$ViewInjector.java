/*
 * Binds the use-points screen's views and click handlers for a UseIntegralFragment. inject looks
 * up each id in source, casts the view and stores it in the matching package-visible field of the
 * target. findRequiredView fails with the quoted description if an id is absent from the layout.
 * reset nulls the five fields, so the fragment keeps no views after its view is destroyed.
 */
package com.welnora.app.fragment.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class UseIntegralFragment$$ViewInjector<T extends UseIntegralFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The top-right button view is stored as mEdit, and the fragment blanks its text right after
    // injection.
    view = (View) finder.findRequiredView(source, R.id.toprightbtn, "field 'mEdit'");
    target.mEdit = (TextView) finder.castView(view, R.id.toprightbtn, "field 'mEdit'");
    view = (View) finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_integral, "field 'mIntegral'");
    target.mIntegral = (TextView) finder.castView(view, R.id.tv_integral, "field 'mIntegral'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mPrice'");
    view = (View) finder.findRequiredView(source, R.id.edt_integral, "field 'edtIntegral'");
    target.edtIntegral = (EditText) finder.castView(view, R.id.edt_integral, "field 'edtIntegral'");
    // The back and submit views get no field, only a click listener that calls the fragment
    // method. The debouncing listener drops repeat clicks that arrive before it re-enables, so a
    // quick double tap runs the method once.
    view = (View) finder.findRequiredView(source, R.id.backbtn, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmit();
        }
      });
  }

  @Override public void reset(T target) {
    target.mEdit = null;
    target.mTitle = null;
    target.mIntegral = null;
    target.mPrice = null;
    target.edtIntegral = null;
  }
}
