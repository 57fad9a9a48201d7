/*
 * Binds a CouponFragment's list and its five filter tabs. inject looks up each id, casts the view
 * and stores it in the field of the same name. Each tab also gets a click listener that calls the
 * fragment method of the same name. Missing ids fail with the quoted description. reset nulls all
 * six fields, so the fragment keeps no views after its view is destroyed.
 */
package com.welnora.app.fragment.coupon;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class CouponFragment$$ViewInjector<T extends CouponFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view is only stored; it gets no click handler here.
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.all, "field 'all' and method 'all'");
    target.all = (TextView) finder.castView(view, R.id.all, "field 'all'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls all once. The same holds for the other four tabs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.all();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.discount, "field 'discount' and method 'discount'");
    target.discount = (TextView) finder.castView(view, R.id.discount, "field 'discount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.discount();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.available, "field 'available' and method 'available'");
    target.available = (TextView) finder.castView(view, R.id.available, "field 'available'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.available();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.used, "field 'used' and method 'used'");
    target.used = (TextView) finder.castView(view, R.id.used, "field 'used'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.used();
        }
      });
    // A tap on the invalid tab runs invalid, which in the fragment also opens the coupon dialog.
    view = (View) finder.findRequiredView(source, R.id.invalid, "field 'invalid' and method 'invalid'");
    target.invalid = (TextView) finder.castView(view, R.id.invalid, "field 'invalid'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.invalid();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.all = null;
    target.discount = null;
    target.available = null;
    target.used = null;
    target.invalid = null;
  }
}
