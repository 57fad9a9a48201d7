/*
 * Binds the four view fields of a MessageFragment to views in an inflated layout and clears them
 * again. inject looks up each id in the source and casts it to the field's type, and reset sets
 * the same fields back to null so that no view stays referenced.
 */
package com.welnora.app.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.tframework.view.scaleview.MySwipListView;

public class MessageFragment$$ViewInjector<T extends MessageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and its error names the quoted field.
        // castView then checks the view against the field's declared type.
        view = finder.findRequiredView(source, R.id.collect_list, "field 'mMessages'");
        target.mMessages = finder.castView(view, R.id.collect_list, "field 'mMessages'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.ll_empty, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'mEmptyText'");
        target.mEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'mEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
        target.mEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
    }

    @Override
    public void reset(T target) {
        target.mMessages = null;
        target.mEmptyLayout = null;
        target.mEmptyText = null;
        target.mEmptySubtext = null;
    }
}
