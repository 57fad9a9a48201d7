/*
 * Binds the views of RankingListTopFragment's inflated layout to its fields, and later clears
 * them. inject looks up each view id under the given source, casts the view to the field's
 * declared type and stores it in the target. reset sets the same fourteen fields back to null. The
 * fragment calls inject through ButterKnife right after inflating its layout and calls reset from
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package com.welnora.app.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.tframework.view.IconTextView;
import com.example.refreshview.CustomRefreshView;

public class RankingListTopFragment$$ViewInjector<T extends RankingListTopFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required: a missing id fails the whole injection, and the quoted text
     * names the field so the failure points at it. castView converts the found View to the type of
     * the field it is assigned to, for example IconTextView for mBackbtn.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTopMenuTextTitle'");
        target.mTopMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'mTopMenuTextTitle'");
        view = finder.findRequiredView(source, R.id.backbtn, "field 'mBackbtn'");
        target.mBackbtn = finder.castView(view, R.id.backbtn, "field 'mBackbtn'");
        view = finder.findRequiredView(source, R.id.product_detail_top_layout, "field 'mProductDetailTopLayout'");
        target.mProductDetailTopLayout = finder.castView(view, R.id.product_detail_top_layout, "field 'mProductDetailTopLayout'");
        view = finder.findRequiredView(source, R.id.ll_zh, "field 'll_zh'");
        target.ll_zh = finder.castView(view, R.id.ll_zh, "field 'll_zh'");
        view = finder.findRequiredView(source, R.id.tv_zh, "field 'tv_zh'");
        target.tv_zh = finder.castView(view, R.id.tv_zh, "field 'tv_zh'");
        view = finder.findRequiredView(source, R.id.iv_zh, "field 'iv_zh'");
        target.iv_zh = finder.castView(view, R.id.iv_zh, "field 'iv_zh'");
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
        view = finder.findRequiredView(source, R.id.rank_top_img, "field 'rank_top_img'");
        target.rank_top_img = finder.castView(view, R.id.rank_top_img, "field 'rank_top_img'");
        // The layout id ranking_list fills the field comment_list; the two names differ, so
        // renaming either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.ranking_list, "field 'comment_list'");
        target.comment_list = finder.castView(view, R.id.ranking_list, "field 'comment_list'");
    }

    /**
     * Each field set in inject must also be cleared here, or the fragment keeps a reference to the
     * destroyed view hierarchy.
     */
    @Override public void reset(T target) {
        target.mTopMenuTextTitle = null;
        target.mBackbtn = null;
        target.mProductDetailTopLayout = null;
        target.ll_zh = null;
        target.tv_zh = null;
        target.iv_zh = null;
        target.ll_xl = null;
        target.tv_xl = null;
        target.iv_xl = null;
        target.ll_jg = null;
        target.tv_jg = null;
        target.iv_jg = null;
        target.rank_top_img = null;
        target.comment_list = null;
    }
}
