/*
 * Binds MessageNewFragment's single list field to the collect_list view, failing if that view is
 * missing or of another type, and sets the field back to null in reset.
 */
package com.welnora.app.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.example.refreshview.CustomRefreshView;

public class MessageNewFragment$$ViewInjector<T extends MessageNewFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collect_list, "field 'mMessages'");
        target.mMessages = finder.castView(view, R.id.collect_list, "field 'mMessages'");
    }

    @Override
    public void reset(T target) {
        target.mMessages = null;
    }
}
