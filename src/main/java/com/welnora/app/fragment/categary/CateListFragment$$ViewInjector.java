/*
 * Binds the category list fragment's views by resource id into its fields, and routes clicks on
 * six of them to the fragment's onClick; reset clears those fields again. inject must run after
 * the layout is inflated, with source as the root view, and before the fragment touches any bound
 * field. reset is its counterpart when the view is torn down, so the fragment keeps no views after
 * that.
 */
package com.welnora.app.fragment.categary;

import android.view.View;

import cn.com.itina.apk.R;

/**
 * Typed on T, so it serves the fragment or any subclass. It writes package-private fields
 * directly, so it must stay in the fragment's package.
 */
public class CateListFragment$$ViewInjector<T extends com.welnora.app.fragment.categary.CateListFragment> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the id is missing from the inflated layout. The quoted
        // text names the field and method, so the error points at the binding. The same view
        // object is then cast and wired.
        view = finder.findRequiredView(source, R.id.cate_iv_search, "field 'mCateIvSearch' and method 'onClick'");
        target.mCateIvSearch = finder.castView(view, R.id.cate_iv_search, "field 'mCateIvSearch'");
        // The debouncing listener swallows a second click that arrives before the first is
        // handled, so a double tap calls onClick once. Every wired view shares the one onClick,
        // which tells them apart by view id.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View clicked
            ) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_back_a, "field 'iv_back_a' and method 'onClick'");
        target.iv_back_a = finder.castView(view, R.id.iv_back_a, "field 'iv_back_a'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View clicked
            ) {
              target.onClick(clicked);
            }
          });
        // The search box gets a click listener here, besides the editor action the fragment sets
        // on it. A tap on it reaches onClick, whose switch has no case for this id.
        view = finder.findRequiredView(source, R.id.cate_et_search, "field 'mCateEtSearch' and method 'onClick'");
        target.mCateEtSearch = finder.castView(view, R.id.cate_et_search, "field 'mCateEtSearch'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View clicked
            ) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.cate_iv_msg, "field 'mCateIvMsg' and method 'onClick'");
        target.mCateIvMsg = finder.castView(view, R.id.cate_iv_msg, "field 'mCateIvMsg'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View clicked
            ) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.cate_ll_rs, "field 'mCateLlRs' and method 'onClick'");
        target.mCateLlRs = finder.castView(view, R.id.cate_ll_rs, "field 'mCateLlRs'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View clicked
            ) {
              target.onClick(clicked);
            }
          });
        // From here on, views are only bound, not wired. The sort rows ll_xl, ll_jg and ll_time
        // get their own listeners from the fragment after inject returns.
        view = finder.findRequiredView(source, R.id.cate_list, "field 'comment_list'");
        target.comment_list = finder.castView(view, R.id.cate_list, "field 'comment_list'");
        view = finder.findRequiredView(source, R.id.ll_xl, "field 'll_xl'");
        target.ll_xl = finder.castView(view, R.id.ll_xl, "field 'll_xl'");
        view = finder.findRequiredView(source, R.id.tv_xl, "field 'tv_xl'");
        target.tv_xl = finder.castView(view, R.id.tv_xl, "field 'tv_xl'");
        view = finder.findRequiredView(source, R.id.iv_xl, "field 'iv_xl'");
        target.iv_xl = finder.castView(view, R.id.iv_xl, "field 'iv_xl'");
        view = finder.findRequiredView(source, R.id.ll_jg, "field 'll_jg'");
        target.ll_jg = finder.castView(view, R.id.ll_jg, "field 'll_jg'");
        view = finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg'");
        target.tv_jg = finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
        view = finder.findRequiredView(source, R.id.iv_jg, "field 'iv_jg'");
        target.iv_jg = finder.castView(view, R.id.iv_jg, "field 'iv_jg'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
        target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.iv_time, "field 'iv_time'");
        target.iv_time = finder.castView(view, R.id.iv_time, "field 'iv_time'");
        // tv_sx carries the click, not its parent row ll_sx, so the filter popup opens only from
        // the text itself.
        view = finder.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onClick'");
        target.tv_sx = finder.castView(view, R.id.tv_sx, "field 'tv_sx'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View clicked
            ) {
              target.onClick(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.ll_sx, "field 'll_sx'");
        target.ll_sx = finder.castView(view, R.id.ll_sx, "field 'll_sx'");
    }

    /**
     * Nulls exactly the seventeen fields inject set, in the same order. Listeners already on the
     * views stay in place, so later work, such as a delayed load, must null-check a field like
     * comment_list before use.
     */
    @Override public void reset(T target) {
        target.mCateIvSearch = null;
        target.iv_back_a = null;
        target.mCateEtSearch = null;
        target.mCateIvMsg = null;
        target.mCateLlRs = null;
        target.comment_list = null;
        target.ll_xl = null;
        target.tv_xl = null;
        target.iv_xl = null;
        target.ll_jg = null;
        target.tv_jg = null;
        target.iv_jg = null;
        target.ll_time = null;
        target.tv_time = null;
        target.iv_time = null;
        target.tv_sx = null;
        target.ll_sx = null;
    }
}
