/*
 * Binds the views of the refund order list layout to fields of an OrderReturnGoodsListFragment and
 * routes the list's item clicks to its onItemClick. ButterKnife.inject in onCreateView fills the
 * fields and ButterKnife.reset in onDestroyView nulls them, so the fields are only usable between
 * those two calls.
 */
package com.welnora.app.fragment.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.external.view.XListView;

public class OrderReturnGoodsListFragment$$ViewInjector<T extends OrderReturnGoodsListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no view
    // with this id, so a layout change shows up at inflation time.
    view = finder.findRequiredView(source, R.id.swlist, "field 'mOrders' and method 'onItemClick'");
    target.mOrders = finder.castView(view, R.id.swlist, "field 'mOrders'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Passes the raw position on unchanged; the fragment's onItemClick subtracts one before
          // indexing its rows.
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.ll_empty, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
    target.mEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
  }

  @Override public void reset(T target) {
    // Nulling every bound field lets the fragment drop references to views that are being
    // destroyed.
    target.mOrders = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mEmptySubtext = null;
  }
}
