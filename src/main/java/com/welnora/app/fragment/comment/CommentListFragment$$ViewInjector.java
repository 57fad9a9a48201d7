/*
 * Binds the comment list view of a CommentListFragment by id on inject, failing with the quoted
 * description if the layout lacks it, and clears that reference on reset.
 */
package com.welnora.app.fragment.comment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.example.refreshview.CustomRefreshView;

public class CommentListFragment$$ViewInjector<T extends CommentListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.comment_list, "field 'comment_list'");
    target.comment_list = (CustomRefreshView) finder.castView(view, R.id.comment_list, "field 'comment_list'");
  }

  @Override public void reset(T target) {
    target.comment_list = null;
  }
}
