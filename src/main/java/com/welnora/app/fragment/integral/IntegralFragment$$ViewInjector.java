/*
 * Binds the balance list view of the integral layout into IntegralFragment.mBalanceListView and
 * nulls it again on reset; the Finder throws if the required view is absent.
 */
package com.welnora.app.fragment.integral;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.external.view.XListView;

public class IntegralFragment$$ViewInjector<T extends IntegralFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_Balance_of_payments, "field 'mBalanceListView'");
    target.mBalanceListView = finder.castView(view, R.id.lv_Balance_of_payments, "field 'mBalanceListView'");
  }

  @Override public void reset(T target) {
    target.mBalanceListView = null;
  }
}
