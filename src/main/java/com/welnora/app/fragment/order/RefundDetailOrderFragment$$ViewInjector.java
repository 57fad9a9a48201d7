/*
 * Binds the twelve views of the refund-detail layout onto the fragment's package-visible fields,
 * and clears them again, so the fragment never looks its views up itself. The fragment's
 * ButterKnife.inject call runs inject with the inflated root as source, and ButterKnife.reset from
 * onDestroyView runs reset. Every lookup goes through findRequiredView, so a layout lacking any of
 * these ids throws during inject rather than leaving a null field behind. castView then checks
 * each found view against the declared type of its field.
 */
package com.welnora.app.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class RefundDetailOrderFragment$$ViewInjector<T extends com.welnora.app.fragment.order.RefundDetailOrderFragment> implements ButterKnife.Injector<T> {
  /**
   * The quoted field name passed with each id only labels the error message thrown when that view
   * is missing or has the wrong type. Because the fields are assigned directly, they must stay
   * non-private in the fragment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.refund_rv = finder.castView((View) finder.findRequiredView(source, R.id.refund_rv, "field 'refund_rv'"), R.id.refund_rv, "field 'refund_rv'");
    target.ll = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.shop_car_item_image_ap = finder.castView((View) finder.findRequiredView(source, R.id.shop_car_item_image_ap, "field 'shop_car_item_image_ap'"), R.id.shop_car_item_image_ap, "field 'shop_car_item_image_ap'");
    target.shop_car_item_text_ap = finder.castView((View) finder.findRequiredView(source, R.id.shop_car_item_text_ap, "field 'shop_car_item_text_ap'"), R.id.shop_car_item_text_ap, "field 'shop_car_item_text_ap'");
    target.shop_car_item_guige_ap = finder.castView((View) finder.findRequiredView(source, R.id.shop_car_item_guige_ap, "field 'shop_car_item_guige_ap'"), R.id.shop_car_item_guige_ap, "field 'shop_car_item_guige_ap'");
    target.item_price_ap = finder.castView((View) finder.findRequiredView(source, R.id.item_price_ap, "field 'item_price_ap'"), R.id.item_price_ap, "field 'item_price_ap'");
    target.shop_car_item_amount_ap = finder.castView((View) finder.findRequiredView(source, R.id.shop_car_item_amount_ap, "field 'shop_car_item_amount_ap'"), R.id.shop_car_item_amount_ap, "field 'shop_car_item_amount_ap'");
    target.return_tv_status = finder.castView((View) finder.findRequiredView(source, R.id.return_tv_status, "field 'return_tv_status'"), R.id.return_tv_status, "field 'return_tv_status'");
    target.return_tv_reson = finder.castView((View) finder.findRequiredView(source, R.id.return_tv_reson, "field 'return_tv_reson'"), R.id.return_tv_reson, "field 'return_tv_reson'");
    target.return_tv_price = finder.castView((View) finder.findRequiredView(source, R.id.return_tv_price, "field 'return_tv_price'"), R.id.return_tv_price, "field 'return_tv_price'");
    target.return_tv_time = finder.castView((View) finder.findRequiredView(source, R.id.return_tv_time, "field 'return_tv_time'"), R.id.return_tv_time, "field 'return_tv_time'");
    target.return_rv_img = finder.castView((View) finder.findRequiredView(source, R.id.return_rv_img, "field 'return_rv_img'"), R.id.return_rv_img, "field 'return_rv_img'");
  }

  /**
   * Sets to null every field that inject assigns, so the fragment holds no views once its
   * hierarchy is torn down. A field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.refund_rv = null;
    target.ll = null;
    target.shop_car_item_image_ap = null;
    target.shop_car_item_text_ap = null;
    target.shop_car_item_guige_ap = null;
    target.item_price_ap = null;
    target.shop_car_item_amount_ap = null;
    target.return_tv_status = null;
    target.return_tv_reson = null;
    target.return_tv_price = null;
    target.return_tv_time = null;
    target.return_rv_img = null;
  }
}
