/*
 * Binds the checkout screen's views to CheckoutPayFragment's fields and routes taps to its
 * methods, as its ButterKnife injector. inject runs from ButterKnife.inject in onCreateView and
 * reset from ButterKnife.reset in onDestroyView, so the two must list the same fields or a view
 * reference outlives its layout.
 */
package com.welnora.app.fragment.checkout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

/**
 * The target fields are assigned directly, so they must stay non-private in CheckoutPayFragment,
 * which shares this package.
 */
public class CheckoutPayFragment$$ViewInjector<T extends CheckoutPayFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so a layout that drops any of these ids breaks injection instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.toprightbtn, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.et_remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.tv_integer, "field 'mIntegral'");
    target.mIntegral = finder.castView(view, R.id.tv_integer, "field 'mIntegral'");
    view = finder.findRequiredView(source, R.id.tv_price_coupon, "field 'mPriceCoupon'");
    target.mPriceCoupon = finder.castView(view, R.id.tv_price_coupon, "field 'mPriceCoupon'");
    // The points row is both a field and a click target; the same view object stays in view, so
    // the listener below lands on the row just stored in layout_integra.
    view = finder.findRequiredView(source, R.id.layout_integra, "field 'layout_integra' and method 'showIntegra'");
    target.layout_integra = finder.castView(view, R.id.layout_integra, "field 'layout_integra'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the points
    // screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showIntegra();
        }
      });
    // Both this filled-address row and the empty-address row below open the same address picker,
    // so whichever one onSelect leaves visible still responds.
    view = finder.findRequiredView(source, R.id.ll_user_select_address, "field 'll_user_select_address' and method 'OnSelectAddress'");
    target.ll_user_select_address = finder.castView(view, R.id.ll_user_select_address, "field 'll_user_select_address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnSelectAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_car_item_image_pay, "field 'shop_car_item_image_pay'");
    target.shop_car_item_image_pay = finder.castView(view, R.id.shop_car_item_image_pay, "field 'shop_car_item_image_pay'");
    view = finder.findRequiredView(source, R.id.shop_car_item_text_pay, "field 'shop_car_item_text_pay'");
    target.shop_car_item_text_pay = finder.castView(view, R.id.shop_car_item_text_pay, "field 'shop_car_item_text_pay'");
    view = finder.findRequiredView(source, R.id.item_price_pay, "field 'item_price_pay'");
    target.item_price_pay = finder.castView(view, R.id.item_price_pay, "field 'item_price_pay'");
    view = finder.findRequiredView(source, R.id.shop_car_item_amount_pay, "field 'shop_car_item_amount_pay'");
    target.shop_car_item_amount_pay = finder.castView(view, R.id.shop_car_item_amount_pay, "field 'shop_car_item_amount_pay'");
    view = finder.findRequiredView(source, R.id.shop_car_item_guige, "field 'shop_car_item_guige'");
    target.shop_car_item_guige = finder.castView(view, R.id.shop_car_item_guige, "field 'shop_car_item_guige'");
    // Back, the empty-address row and the confirm button are bound for clicks only and get no
    // field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backbtn, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_address, "method 'OnSelectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnSelectAddress();
        }
      });
    // tv_qrtj submits the order, and the debounce keeps quick taps from sending extra order
    // requests.
    view = finder.findRequiredView(source, R.id.tv_qrtj, "method 'OnOrderConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnOrderConfirm();
        }
      });
  }

  /**
   * Nulls the twelve fields that inject assigns, leaving the fragment with no view references
   * after its view is destroyed.
   */
  @Override public void reset(T target) {
    target.mEdit = null;
    target.mTitle = null;
    target.mRemark = null;
    target.mIntegral = null;
    target.mPriceCoupon = null;
    target.layout_integra = null;
    target.ll_user_select_address = null;
    target.shop_car_item_image_pay = null;
    target.shop_car_item_text_pay = null;
    target.item_price_pay = null;
    target.shop_car_item_amount_pay = null;
    target.shop_car_item_guige = null;
  }
}
