/*
 * Binds the views of a ProductOptionsActivity to its fields and wires its two click handlers.
 * inject looks up each required view by id in source, casts it to the field's type and stores it
 * on target. It then attaches click listeners that call onAddToCart and onBack. reset clears every
 * field that inject set, so the target stops holding references to the old view tree.
 */
package com.welnora.app.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnora.tframework.view.NumberPicker;

public class ProductOptionsActivity$$ViewInjector<T extends ProductOptionsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from source, and
    // castView fails the same way when the view is not the field's type, so a layout mismatch
    // shows up at inject time.
    target.mProductPrice = finder.<TextView>castView((View) finder.findRequiredView(source, cn.com.itina.apk.R.id.activity_product_details_price, "field 'mProductPrice'"), cn.com.itina.apk.R.id.activity_product_details_price, "field 'mProductPrice'");
    target.mProductStock = finder.<TextView>castView((View) finder.findRequiredView(source, cn.com.itina.apk.R.id.product_stock, "field 'mProductStock'"), cn.com.itina.apk.R.id.product_stock, "field 'mProductStock'");
    target.mProductImage = finder.<ImageView>castView((View) finder.findRequiredView(source, cn.com.itina.apk.R.id.product_feature_image, "field 'mProductImage'"), cn.com.itina.apk.R.id.product_feature_image, "field 'mProductImage'");
    target.mProductVariants = finder.<GridView>castView((View) finder.findRequiredView(source, cn.com.itina.apk.R.id.product_variants, "field 'mProductVariants'"), cn.com.itina.apk.R.id.product_variants, "field 'mProductVariants'");
    target.mProductQuantity = finder.<NumberPicker>castView((View) finder.findRequiredView(source, cn.com.itina.apk.R.id.product_quantity, "field 'mProductQuantity'"), cn.com.itina.apk.R.id.product_quantity, "field 'mProductQuantity'");
    View view;
    // This one view serves as both a field and a click target, so it is fetched once and reused
    // for the cast and for the listener.
    view = (View) finder.findRequiredView(source, cn.com.itina.apk.R.id.action_to_confirm, "field 'action_to_confirm' and method 'onAddToCart'");
    target.action_to_confirm = finder.<TextView>castView(view, cn.com.itina.apk.R.id.action_to_confirm, "field 'action_to_confirm'");
    // The debouncing listener drops a second tap that arrives before the first click is released,
    // so a double tap does not call onAddToCart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onAddToCart();
      }
    });
    view = (View) finder.findRequiredView(source, cn.com.itina.apk.R.id.backbtn, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onBack();
      }
    });
  }

  /**
   * The back button has no field, so there is nothing to clear for it here.
   */
  @Override public void reset(T target) {
    target.mProductPrice = null;
    target.mProductStock = null;
    target.mProductImage = null;
    target.mProductVariants = null;
    target.mProductQuantity = null;
    target.action_to_confirm = null;
  }
}
