/*
 * Binds SearchResultFragment's views from an inflated layout and clears them again. inject looks
 * up each view by its resource id, casts it into the matching field of the target, and attaches
 * debounced click listeners that forward to onSearch, onBack and onGoToCart. reset nulls only the
 * fields and leaves the listeners on the views. The fragment calls inject from onCreateView with
 * the inflated root and reset from onDestroyView, so the fields hold views only between those two
 * callbacks.
 */
package com.welnora.app.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class SearchResultFragment$$ViewInjector<T extends SearchResultFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, and the quoted description names the field or method
        // that needed the view, which ButterKnife reports if the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.shopping_cart_badge, "field 'mShoppingCartBadge'");
        target.mShoppingCartBadge = finder.castView(view, R.id.shopping_cart_badge, "field 'mShoppingCartBadge'");
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
        view = finder.findRequiredView(source, R.id.index_search_edit, "field 'index_search_edit' and method 'onSearch'");
        target.index_search_edit = finder.castView(view, R.id.index_search_edit, "field 'index_search_edit'");
        // index_search_edit is both kept as a field and made clickable, so a tap calls onSearch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.no_goods_ll, "field 'no_goods_ll'");
        target.no_goods_ll = finder.castView(view, R.id.no_goods_ll, "field 'no_goods_ll'");
        view = finder.findRequiredView(source, R.id.backbtn, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.gotoCart, "method 'onGoToCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoToCart();
            }
        });
        // The four tv_gp views are gathered into tvGrips in order tv_gp1 to tv_gp4.
        target.tvGrips = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_gp1, "field 'tvGrips'"),
                (TextView) finder.findRequiredView(source, R.id.tv_gp2, "field 'tvGrips'"),
                (TextView) finder.findRequiredView(source, R.id.tv_gp3, "field 'tvGrips'"),
                (TextView) finder.findRequiredView(source, R.id.tv_gp4, "field 'tvGrips'")
        );
    }

    @Override
    public void reset(T target) {
        // Only the five fields are cleared here; the three click listeners stay on their views and
        // still hold target.
        target.mShoppingCartBadge = null;
        target.mDropDownMenu = null;
        target.index_search_edit = null;
        target.no_goods_ll = null;
        target.tvGrips = null;
    }
}
