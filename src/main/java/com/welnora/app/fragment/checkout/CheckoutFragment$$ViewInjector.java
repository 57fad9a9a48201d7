/*
 * Connects a checkout fragment to its inflated layout. inject looks up each required view by id in
 * the source, casts it into the target's matching field, and attaches click or item-click
 * listeners that forward to the target's handler methods. reset clears those same fields. The
 * fragment calls inject after inflating and reset when its view is torn down, so the field
 * references never outlive the layout.
 */
package com.welnora.app.fragment.checkout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class CheckoutFragment$$ViewInjector<T extends CheckoutFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView checks the view's type. A layout change therefore shows up at injection
    // time, not as a later null or cast error.
    view = (View) finder.findRequiredView(source, R.id.toprightbtn, "field 'mEdit'");
    target.mEdit = (TextView) finder.castView(view, R.id.toprightbtn, "field 'mEdit'");
    view = (View) finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
    // This one view both fills cart_items_lv and receives the item-click listener, so the error
    // description names both.
    view = (View) finder.findRequiredView(source, R.id.checkout_cart_items, "field 'cart_items_lv' and method 'onItemClick'");
    target.cart_items_lv = (ListView) finder.castView(view, R.id.checkout_cart_items, "field 'cart_items_lv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // The arguments pass through unchanged, so the fragment's onItemClick receives the list,
        // the row view, the position and the row id.
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          
          target.onItemClick(p0, p1, p2, p3
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'");
    target.mRemark = (EditText) finder.castView(view, R.id.et_remark, "field 'mRemark'");
    view = (View) finder.findRequiredView(source, R.id.tv_integer, "field 'mIntegral'");
    target.mIntegral = (TextView) finder.castView(view, R.id.tv_integer, "field 'mIntegral'");
    view = (View) finder.findRequiredView(source, R.id.tv_price_coupon, "field 'mPriceCoupon'");
    target.mPriceCoupon = (TextView) finder.castView(view, R.id.tv_price_coupon, "field 'mPriceCoupon'");
    view = (View) finder.findRequiredView(source, R.id.layout_integra, "field 'layout_integra' and method 'showIntegra'");
    target.layout_integra = (LinearLayout) finder.castView(view, R.id.layout_integra, "field 'layout_integra'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // dispatching, so a fast double tap runs showIntegra once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.showIntegra(
          );
        }
      });
    // This row and ll_user_address further down both open the address picker through
    // OnSelectAddress.
    view = (View) finder.findRequiredView(source, R.id.ll_user_select_address, "field 'll_user_select_address' and method 'OnSelectAddress'");
    target.ll_user_select_address = (LinearLayout) finder.castView(view, R.id.ll_user_select_address, "field 'll_user_select_address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.OnSelectAddress(
          );
        }
      });
    // The back, ll_user_address and confirm views are only wired to handlers and are not stored in
    // fields, which is why reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.backbtn, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.onBack(
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_user_address, "method 'OnSelectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.OnSelectAddress(
          );
        }
      });
    // Debouncing filters confirm taps that arrive before the previous one has been dispatched, so
    // OnOrderConfirm is not entered twice from one burst of taps.
    view = (View) finder.findRequiredView(source, R.id.tv_qrtj, "method 'OnOrderConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.OnOrderConfirm(
          );
        }
      });
  }

  /**
   * Nulls the same eight fields inject assigned, so the fragment keeps no references to views of a
   * destroyed layout.
   */
  @Override public void reset(T target) {
    target.mEdit = null;
    target.mTitle = null;
    target.cart_items_lv = null;
    target.mRemark = null;
    target.mIntegral = null;
    target.mPriceCoupon = null;
    target.layout_integra = null;
    target.ll_user_select_address = null;
  }
}
