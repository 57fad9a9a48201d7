/*
 * Connects the order-details screen's widget fields and buttons to the views of an
 * already-inflated layout, and disconnects them again. inject looks up each view by id in source,
 * casts it to the type of the matching field and assigns it. It then gives the five action views
 * click listeners that call the fragment's no-argument handler methods, and builds the mActions
 * list from those same five views. reset later sets every field that inject assigned back to null,
 * while the click listeners stay attached to the views themselves. inject therefore has to run
 * after inflation and before any field is read, and reset after the fields are last used.
 */
package com.welnora.app.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

/**
 * The fragment's bound fields have default access, so this injector must live in the same package
 * to assign them; T lets the same bindings apply to subclasses of the fragment.
 */
public class OrderDetailsFragment$$ViewInjector<T extends com.welnora.app.fragment.order.OrderDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the finder searches, here the inflated root view. Each findRequiredView
   * throws if the id is absent, and the quoted text names the field or method that needed it, so
   * the error points at the binding that failed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each binding is a lookup-then-cast pair; castView fails if the view's runtime class does not
    // fit the field type, which is TextView for most fields here.
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mOrderStatus'");
    target.mOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'mOrderTotal'");
    target.mOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'mOrderTotal'");
    view = finder.findRequiredView(source, R.id.tv_order_shipping_rates, "field 'mOrderShippingRates'");
    target.mOrderShippingRates = finder.castView(view, R.id.tv_order_shipping_rates, "field 'mOrderShippingRates'");
    view = finder.findRequiredView(source, R.id.item_address_user, "field 'mAddressName'");
    target.mAddressName = finder.castView(view, R.id.item_address_user, "field 'mAddressName'");
    view = finder.findRequiredView(source, R.id.item_address_tele, "field 'mAddressMobile'");
    target.mAddressMobile = finder.castView(view, R.id.item_address_tele, "field 'mAddressMobile'");
    view = finder.findRequiredView(source, R.id.item_address_address, "field 'mAddressDetails'");
    target.mAddressDetails = finder.castView(view, R.id.item_address_address, "field 'mAddressDetails'");
    // This id must resolve to a ListView, since the field type is ListView and castView checks
    // against it.
    view = finder.findRequiredView(source, R.id.lv_order_details, "field 'mOrderDetails'");
    target.mOrderDetails = finder.castView(view, R.id.lv_order_details, "field 'mOrderDetails'");
    view = finder.findRequiredView(source, R.id.tv_order_shipping_carrier, "field 'mOrderShippingCarrier'");
    target.mOrderShippingCarrier = finder.castView(view, R.id.tv_order_shipping_carrier, "field 'mOrderShippingCarrier'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mOrderId'");
    target.mOrderId = finder.castView(view, R.id.tv_order_id, "field 'mOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_transaction_id, "field 'mOrderTransactionId'");
    target.mOrderTransactionId = finder.castView(view, R.id.tv_order_transaction_id, "field 'mOrderTransactionId'");
    view = finder.findRequiredView(source, R.id.tv_order_placed_date, "field 'mOrderPlacedDate'");
    target.mOrderPlacedDate = finder.castView(view, R.id.tv_order_placed_date, "field 'mOrderPlacedDate'");
    view = finder.findRequiredView(source, R.id.tv_order_paid_date, "field 'mOrderPaidDate'");
    target.mOrderPaidDate = finder.castView(view, R.id.tv_order_paid_date, "field 'mOrderPaidDate'");
    view = finder.findRequiredView(source, R.id.tv_order_confirmed_date, "field 'mOrderConfirmedDate'");
    target.mOrderConfirmedDate = finder.castView(view, R.id.tv_order_confirmed_date, "field 'mOrderConfirmedDate'");
    view = finder.findRequiredView(source, R.id.order_yunfei, "field 'order_yunfei'");
    target.order_yunfei = finder.castView(view, R.id.order_yunfei, "field 'order_yunfei'");
    view = finder.findRequiredView(source, R.id.order_shifu, "field 'order_shifu'");
    target.order_shifu = finder.castView(view, R.id.order_shifu, "field 'order_shifu'");
    view = finder.findRequiredView(source, R.id.pay_way, "field 'pay_way'");
    target.pay_way = finder.castView(view, R.id.pay_way, "field 'pay_way'");
    view = finder.findRequiredView(source, R.id.offers_tv, "field 'offers_tv'");
    target.offers_tv = finder.castView(view, R.id.offers_tv, "field 'offers_tv'");
    view = finder.findRequiredView(source, R.id.integral_tv, "field 'integral_tv'");
    target.integral_tv = finder.castView(view, R.id.integral_tv, "field 'integral_tv'");
    view = finder.findRequiredView(source, R.id.tv_remark_value, "field 'tv_remark_value'");
    target.tv_remark_value = finder.castView(view, R.id.tv_remark_value, "field 'tv_remark_value'");
    // The remark row container is bound as a LinearLayout so the fragment can toggle its
    // visibility.
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLLRemarkValue'");
    target.mLLRemarkValue = finder.castView(view, R.id.ll_remark, "field 'mLLRemarkValue'");
    view = finder.findRequiredView(source, R.id.goods_total, "field 'goods_total'");
    target.goods_total = finder.castView(view, R.id.goods_total, "field 'goods_total'");
    // Each action button gets a debouncing listener, which drops a second click arriving in quick
    // succession. The clicked view passed to doClick is ignored, and the fragment's handler takes
    // no arguments.
    view = finder.findRequiredView(source, R.id.action_to_close, "method 'onClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClose();
        }
      });
    view = finder.findRequiredView(source, R.id.action_to_pay, "method 'onPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPay();
        }
      });
    view = finder.findRequiredView(source, R.id.action_to_remind, "method 'onRemind'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRemind();
        }
      });
    view = finder.findRequiredView(source, R.id.action_to_track, "method 'onTrack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTrack();
        }
      });
    view = finder.findRequiredView(source, R.id.action_to_confirm, "method 'onConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onConfirm();
        }
      });
    // The five ids are looked up again, so the list holds the same views that received listeners.
    // The order is close, pay, remind, track, confirm, and the fragment walks this list to decide
    // which buttons become visible.
    target.mActions = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.action_to_close, "field 'mActions'"), 
        finder.<TextView>findRequiredView(source, R.id.action_to_pay, "field 'mActions'"), 
        finder.<TextView>findRequiredView(source, R.id.action_to_remind, "field 'mActions'"), 
        finder.<TextView>findRequiredView(source, R.id.action_to_track, "field 'mActions'"), 
        finder.<TextView>findRequiredView(source, R.id.action_to_confirm, "field 'mActions'"));
  }

  /**
   * Clears every field inject assigned, including the mActions list, so the fragment keeps no
   * references to a destroyed view hierarchy.
   */
  @Override public void reset(T target) {
    target.mOrderStatus = null;
    target.mOrderTotal = null;
    target.mOrderShippingRates = null;
    target.mAddressName = null;
    target.mAddressMobile = null;
    target.mAddressDetails = null;
    target.mOrderDetails = null;
    target.mOrderShippingCarrier = null;
    target.mOrderId = null;
    target.mOrderTransactionId = null;
    target.mOrderPlacedDate = null;
    target.mOrderPaidDate = null;
    target.mOrderConfirmedDate = null;
    target.order_yunfei = null;
    target.order_shifu = null;
    target.pay_way = null;
    target.offers_tv = null;
    target.integral_tv = null;
    target.tv_remark_value = null;
    target.mLLRemarkValue = null;
    target.goods_total = null;
    target.mActions = null;
  }
}
