/*
 * Binds the fourteen views of the refund layout to the matching package-visible fields of an
 * ApplyRefundOrderFragment, and clears them again later. inject looks up each id in the given
 * source through ButterKnife's Finder and casts the view to the field's type. It fails if a view
 * is missing. reset sets the same fields back to null. ButterKnife calls inject once the layout
 * exists and reset when the views go away, so the fragment can use these fields only between the
 * two calls.
 */
package com.welnora.app.fragment.order;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class ApplyRefundOrderFragment$$ViewInjector<T extends com.welnora.app.fragment.order.ApplyRefundOrderFragment> implements ButterKnife.Injector<T> {
  /**
   * Each statement pairs findRequiredView, which looks the id up in source, with castView, which
   * casts the result to the field's type. The quoted field name goes into the error text when the
   * view is absent or of the wrong type. Fields are filled top to bottom, so an absent view stops
   * the rest from being set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.refund_rv = finder.castView(finder.findRequiredView(source, R.id.refund_rv, "field 'refund_rv'"), R.id.refund_rv, "field 'refund_rv'");
    target.ll = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.shop_car_item_image_ap = finder.castView(finder.findRequiredView(source, R.id.shop_car_item_image_ap, "field 'shop_car_item_image_ap'"), R.id.shop_car_item_image_ap, "field 'shop_car_item_image_ap'");
    target.shop_car_item_text_ap = finder.castView(finder.findRequiredView(source, R.id.shop_car_item_text_ap, "field 'shop_car_item_text_ap'"), R.id.shop_car_item_text_ap, "field 'shop_car_item_text_ap'");
    target.shop_car_item_guige_ap = finder.castView(finder.findRequiredView(source, R.id.shop_car_item_guige_ap, "field 'shop_car_item_guige_ap'"), R.id.shop_car_item_guige_ap, "field 'shop_car_item_guige_ap'");
    target.item_price_ap = finder.castView(finder.findRequiredView(source, R.id.item_price_ap, "field 'item_price_ap'"), R.id.item_price_ap, "field 'item_price_ap'");
    target.shop_car_item_amount_ap = finder.castView(finder.findRequiredView(source, R.id.shop_car_item_amount_ap, "field 'shop_car_item_amount_ap'"), R.id.shop_car_item_amount_ap, "field 'shop_car_item_amount_ap'");
    target.return_type = finder.castView(finder.findRequiredView(source, R.id.return_type, "field 'return_type'"), R.id.return_type, "field 'return_type'");
    target.reson_tv = finder.castView(finder.findRequiredView(source, R.id.reson_tv, "field 'reson_tv'"), R.id.reson_tv, "field 'reson_tv'");
    target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    target.reson = finder.castView(finder.findRequiredView(source, R.id.reson, "field 'reson'"), R.id.reson, "field 'reson'");
    target.rv_reson = finder.castView(finder.findRequiredView(source, R.id.rv_reson, "field 'rv_reson'"), R.id.rv_reson, "field 'rv_reson'");
    target.apply_tv_commit = finder.castView(finder.findRequiredView(source, R.id.apply_tv_commit, "field 'apply_tv_commit'"), R.id.apply_tv_commit, "field 'apply_tv_commit'");
    target.edit = finder.castView(finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
  }

  /**
   * Drops every reference that inject set, so the fragment holds no views once they are torn down.
   * Any use of these fields after this call sees null.
   */
  @Override public void reset(T target) {
    target.refund_rv = null;
    target.ll = null;
    target.shop_car_item_image_ap = null;
    target.shop_car_item_text_ap = null;
    target.shop_car_item_guige_ap = null;
    target.item_price_ap = null;
    target.shop_car_item_amount_ap = null;
    target.return_type = null;
    target.reson_tv = null;
    target.price = null;
    target.reson = null;
    target.rv_reson = null;
    target.apply_tv_commit = null;
    target.edit = null;
  }
}
