/*
 * Binds the payment result fragment's eight view fields to views in an inflated layout, and clears
 * them again. inject looks up each view by resource id through the finder, which fails when a
 * required id is missing, and casts it into the target's field. reset nulls the same fields so the
 * fragment keeps no views after its view is gone. PaymentResultFragment calls inject from
 * onCreateView and reset from onDestroyView.
 */
package com.welnora.app.fragment.payment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class PaymentResultFragment$$ViewInjector<T extends PaymentResultFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a description that names the field, so a missing view or a view of the
   * wrong type gives an error pointing at that field. The cast type comes from the field's
   * declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNo'");
    target.mOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_serial_no, "field 'mSerialNo'");
    target.mSerialNo = finder.castView(view, R.id.tv_serial_no, "field 'mSerialNo'");
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'mDealTime'");
    target.mDealTime = finder.castView(view, R.id.tv_deal_time, "field 'mDealTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mPayTime'");
    target.mPayTime = finder.castView(view, R.id.tv_pay_time, "field 'mPayTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_success, "field 'mPaySuccess'");
    target.mPaySuccess = finder.castView(view, R.id.tv_pay_success, "field 'mPaySuccess'");
    view = finder.findRequiredView(source, R.id.tv_pay_success_tip, "field 'mPaySuccessTip'");
    target.mPaySuccessTip = finder.castView(view, R.id.tv_pay_success_tip, "field 'mPaySuccessTip'");
    view = finder.findRequiredView(source, R.id.tv_pay_failed, "field 'mPayFailed'");
    target.mPayFailed = finder.castView(view, R.id.tv_pay_failed, "field 'mPayFailed'");
    view = finder.findRequiredView(source, R.id.ll_pay_wrong, "field 'mLlPayWrong'");
    target.mLlPayWrong = finder.castView(view, R.id.ll_pay_wrong, "field 'mLlPayWrong'");
  }

  /**
   * This must cover the same fields inject assigns. A field left out here would keep holding its
   * view after the view hierarchy is destroyed.
   */
  @Override public void reset(T target) {
    target.mOrderNo = null;
    target.mSerialNo = null;
    target.mDealTime = null;
    target.mPayTime = null;
    target.mPaySuccess = null;
    target.mPaySuccessTip = null;
    target.mPayFailed = null;
    target.mLlPayWrong = null;
  }
}
