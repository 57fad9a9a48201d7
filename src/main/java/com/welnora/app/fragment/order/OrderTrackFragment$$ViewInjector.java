/*
 * Looks up the carrier label, tracking-number label and tracking-step RecyclerView of an
 * OrderTrackFragment layout and stores them in its fields. A missing id fails with a message
 * naming the field. reset nulls all three when ButterKnife.reset runs in onDestroyView.
 */
package com.welnora.app.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class OrderTrackFragment$$ViewInjector<T extends OrderTrackFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_shipping_carrier, "field 'tv_order_shipping_carrier'");
    target.tv_order_shipping_carrier = finder.castView(view, R.id.tv_order_shipping_carrier, "field 'tv_order_shipping_carrier'");
    view = finder.findRequiredView(source, R.id.tv_order_shipping_tracking_number, "field 'tv_order_shipping_tracking_number'");
    target.tv_order_shipping_tracking_number = finder.castView(view, R.id.tv_order_shipping_tracking_number, "field 'tv_order_shipping_tracking_number'");
    // castView converts the found view to the field's declared type, a RecyclerView, despite the
    // id's name.
    view = finder.findRequiredView(source, R.id.wv_order_shipping_tracking_map, "field 'mTrackingMap'");
    target.mTrackingMap = finder.castView(view, R.id.wv_order_shipping_tracking_map, "field 'mTrackingMap'");
  }

  @Override public void reset(T target) {
    // Clearing the fields releases the destroyed views so callback cannot be fed stale labels.
    target.tv_order_shipping_carrier = null;
    target.tv_order_shipping_tracking_number = null;
    target.mTrackingMap = null;
  }
}
