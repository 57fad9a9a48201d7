/*
 * Connects NewPersonListFragment's banner and comment_list fields to views in its layout: inject
 * looks up each id, casts the view and stores it, and reset nulls both fields again.
 */
package com.welnora.app.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.example.refreshview.CustomRefreshView;
import com.youth.banner.Banner;

public class NewPersonListFragment$$ViewInjector<T extends NewPersonListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, so after inject both fields are non-null.
        view = finder.findRequiredView(source, R.id.new_person_banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.new_person_banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.new_person_list, "field 'comment_list'");
        target.comment_list = (CustomRefreshView) finder.castView(view, R.id.new_person_list, "field 'comment_list'");
    }

    @Override
    public void reset(T target) {
        target.banner = null;
        target.comment_list = null;
    }
}
