/*
 * Connects RankingListFragment's comment_list and ranking_rv fields to views in its layout: inject
 * finds each required id, casts it and stores it, and reset nulls both fields when the view is
 * destroyed.
 */
package com.welnora.app.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.example.refreshview.CustomRefreshView;

public class RankingListFragment$$ViewInjector<T extends RankingListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ranking_list, "field 'comment_list'");
        target.comment_list = (CustomRefreshView) finder.castView(view, R.id.ranking_list, "field 'comment_list'");
        // findRequiredView throws when the id is missing, so initData can use both fields without
        // null checks.
        view = finder.findRequiredView(source, R.id.ranking_rv, "field 'ranking_rv'");
        target.ranking_rv = (RecyclerView) finder.castView(view, R.id.ranking_rv, "field 'ranking_rv'");
    }

    @Override
    public void reset(T target) {
        target.comment_list = null;
        target.ranking_rv = null;
    }
}
