/*
 * Binds the payment screen's views to the fragment's fields, wires its click handlers, and clears
 * the fields again on reset. The three payment checkboxes share one handler, checkBoxClick, which
 * receives the clicked view and tells the three apart by id. The back and pay buttons are bound
 * only to methods, so they have no fields. Every listener is a DebouncingOnClickListener, which
 * ignores a click delivered before the main thread has finished handling the previous debounced
 * click.
 */
package com.welnora.app.fragment.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class PaymentFragment$$ViewInjector<T extends com.welnora.app.fragment.payment.PaymentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mOrderId = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'mOrderId'"), R.id.tv_order_id, "field 'mOrderId'");
    target.mOrderTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_total, "field 'mOrderTotal'"), R.id.tv_order_total, "field 'mOrderTotal'");
    target.mOrderShippingRates = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_shipping_rates, "field 'mOrderShippingRates'"), R.id.tv_order_shipping_rates, "field 'mOrderShippingRates'");
    // One local variable is reused for each view that needs both a field and a listener, since the
    // view must be kept after castView to attach its listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.cb_zfb, "field 'cb_zfb' and method 'checkBoxClick'");
    target.cb_zfb = finder.castView(view, R.id.cb_zfb, "field 'cb_zfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.checkBoxClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cb_yl, "field 'cb_yl' and method 'checkBoxClick'");
    target.cb_yl = finder.castView(view, R.id.cb_yl, "field 'cb_yl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.checkBoxClick(view);
      }
    });
    // The layout id is cb_weixin while the field is cb_wx. checkBoxClick switches on
    // R.id.cb_weixin to match that id.
    view = (View) finder.findRequiredView(source, R.id.cb_weixin, "field 'cb_wx' and method 'checkBoxClick'");
    target.cb_wx = finder.castView(view, R.id.cb_weixin, "field 'cb_wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.checkBoxClick(view);
      }
    });
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitle'"), R.id.top_menu_text_title, "field 'mTitle'");
    // The back button only gets a listener. It has no field in the fragment and so has nothing to
    // clear in reset.
    view = (View) finder.findRequiredView(source, R.id.backbtn, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBack();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.loginbtn, "method 'payClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.payClick();
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mOrderId = null;
    target.mOrderTotal = null;
    target.mOrderShippingRates = null;
    target.cb_zfb = null;
    target.cb_yl = null;
    target.cb_wx = null;
    target.mTitle = null;
  }
}
