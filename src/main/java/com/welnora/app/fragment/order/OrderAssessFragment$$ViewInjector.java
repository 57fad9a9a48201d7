/*
 * Binds the review fragment's views from the inflated layout: the RecyclerView and the commit
 * Button are looked up as required views and cast, and a click on the button runs commitAssess.
 * reset clears both fields again.
 */
package com.welnora.app.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class OrderAssessFragment$$ViewInjector<T extends com.welnora.app.fragment.order.OrderAssessFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.order_sendassess_rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.order_sendassess_rv, "field 'order_sendassess_rv'"), R.id.order_sendassess_rv, "field 'order_sendassess_rv'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.assess_tv_commit, "field 'assess_tv_commit' and method 'commitAssess'");
    target.assess_tv_commit = (Button) finder.castView(view, R.id.assess_tv_commit, "field 'assess_tv_commit'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap triggers commitAssess only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commitAssess();
        }
      });
  }

  @Override public void reset(T target) {
    target.order_sendassess_rv = null;
    target.assess_tv_commit = null;
  }
}
