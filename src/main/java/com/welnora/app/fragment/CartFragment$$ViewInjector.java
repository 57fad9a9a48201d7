/*
 * Binds the cart screen's views to CartFragment fields by resource id and forwards their clicks to
 * the fragment's handler methods; reset clears the same fields again. Every lookup is required, so
 * a layout missing any of these ids fails during inject, and the quoted text names the field or
 * method in that failure.
 */
package com.welnora.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

import com.welnora.tframework.view.SwipeListView;

public class CartFragment$$ViewInjector<T extends CartFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view serves as both the mBack field and the click target. The debouncing listener drops
    // rapid repeat clicks before calling onBack.
    view = finder.findRequiredView(source, R.id.backbtn, "field 'mBack' and method 'onBack'");
    target.mBack = finder.castView(view, R.id.backbtn, "field 'mBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    // The edit button gets the same treatment: it is bound to mEdit, and a debounced click calls
    // editCart.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'mEdit' and method 'editCart'");
    target.mEdit = finder.castView(view, R.id.toprightbtn, "field 'mEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editCart();
        }
      });
    // The text, layout and container views that follow are bound as fields only, with no
    // listeners.
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.totalprice, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.totalprice, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.m_totalprice, "field 'm_totalprice'");
    target.m_totalprice = finder.castView(view, R.id.m_totalprice, "field 'm_totalprice'");
    view = finder.findRequiredView(source, R.id.reduce_totalprice, "field 'reduce_totalprice'");
    target.reduce_totalprice = finder.castView(view, R.id.reduce_totalprice, "field 'reduce_totalprice'");
    view = finder.findRequiredView(source, R.id.totalYf, "field 'totalYf'");
    target.totalYf = finder.castView(view, R.id.totalYf, "field 'totalYf'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyCartLayout'");
    target.mEmptyCartLayout = finder.castView(view, R.id.ll_empty, "field 'mEmptyCartLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.shop_car_isnot, "field 'mShoppingCartLayout'");
    target.mShoppingCartLayout = finder.castView(view, R.id.shop_car_isnot, "field 'mShoppingCartLayout'");
    view = finder.findRequiredView(source, R.id.shop_car_list, "field 'mShoppingCart' and method 'onItemClick'");
    // The list needs an item-click listener rather than a click listener, so the view is cast to
    // AdapterView. All four arguments pass straight to onItemClick.
    target.mShoppingCart = finder.castView(view, R.id.shop_car_list, "field 'mShoppingCart'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(
            p0,
            p1,
            p2,
            p3
          );
        }
      });
    // The check-all box hands the clicked view itself to onCheckAll, which reads its new checked
    // state from it.
    view = finder.findRequiredView(source, R.id.cb_choice, "field 'mCheckAll' and method 'onCheckAll'");
    target.mCheckAll = finder.castView(view, R.id.cb_choice, "field 'mCheckAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCheckAll(
            p0
          );
        }
      });
    // The checkout button is only a click target with no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_checkout, "method 'onCheckout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCheckout();
        }
      });
  }

  /**
   * Nulls the twelve bound fields so the fragment drops its views. The listeners attached in
   * inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mBack = null;
    target.mEdit = null;
    target.mTitle = null;
    target.mTotal = null;
    target.m_totalprice = null;
    target.reduce_totalprice = null;
    target.totalYf = null;
    target.mEmptyCartLayout = null;
    target.mEmptyText = null;
    target.mShoppingCartLayout = null;
    target.mShoppingCart = null;
    target.mCheckAll = null;
  }
}
