/*
 * Binds the order list screen's layout views to fields of OrderListFragment and forwards their
 * click events to its handlers. inject must run before the fragment reads any of these fields, and
 * reset nulls them again when the view is torn down. The five status tabs are both click targets
 * and members of a list, and that list lines up by index with a second list of indicator views.
 */
package com.welnora.app.fragment.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class OrderListFragment$$ViewInjector<T extends com.welnora.app.fragment.order.OrderListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view gets both a field binding and an item-click listener. The description string
    // is what ButterKnife puts in its error if the id is missing from the layout.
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
          // The raw adapter position is passed through unchanged, so the fragment's onItemClick
          // does its own offset correction.
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.ll_empty, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
    target.mEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
    // All five tabs share one handler, which tells them apart by view id. The listener base class
    // debounces rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.tv_gp1, "method 'onChangeOrderStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onChangeOrderStatus(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gp2, "method 'onChangeOrderStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onChangeOrderStatus(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gp3, "method 'onChangeOrderStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onChangeOrderStatus(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gp4, "method 'onChangeOrderStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onChangeOrderStatus(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gp5, "method 'onChangeOrderStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onChangeOrderStatus(clicked);
      }
    });
    // The order tv_gp1..tv_gp5 must match tv_indicator1..tv_indicator5 below, because initUI pairs
    // a tab with its indicator by list index.
    target.mOrderStatusViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_gp1, "field 'mOrderStatusViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_gp2, "field 'mOrderStatusViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_gp3, "field 'mOrderStatusViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_gp4, "field 'mOrderStatusViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_gp5, "field 'mOrderStatusViews'"));
    target.mOrderStatusViewIndicators = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.tv_indicator1, "field 'mOrderStatusViewIndicators'"), 
        finder.<View>findRequiredView(source, R.id.tv_indicator2, "field 'mOrderStatusViewIndicators'"), 
        finder.<View>findRequiredView(source, R.id.tv_indicator3, "field 'mOrderStatusViewIndicators'"), 
        finder.<View>findRequiredView(source, R.id.tv_indicator4, "field 'mOrderStatusViewIndicators'"), 
        finder.<View>findRequiredView(source, R.id.tv_indicator5, "field 'mOrderStatusViewIndicators'"));
  }

  /**
   * Only the bound fields are cleared here. Listeners attached in inject are left on the views.
   */
  @Override public void reset(T target) {
    target.mOrders = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mEmptySubtext = null;
    target.mOrderStatusViews = null;
    target.mOrderStatusViewIndicators = null;
  }
}
