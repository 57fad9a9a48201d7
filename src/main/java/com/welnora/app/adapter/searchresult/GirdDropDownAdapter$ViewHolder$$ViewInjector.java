/*
 * Fills the holder's text and divider fields from an inflated row by id; findRequiredView throws,
 * naming the field, when either view is missing.
 */
package com.welnora.app.adapter.searchresult;

import android.view.View;

import butterknife.ButterKnife;

import com.m7.imkfsdk.R;

public class GirdDropDownAdapter$ViewHolder$$ViewInjector<T extends GirdDropDownAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mText = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'mText'"), R.id.text, "field 'mText'");
    target.mSpliteView = (View) finder.findRequiredView(source, cn.com.itina.apk.R.id.view_order_splite, "field 'mSpliteView'");
  }

  /**
   * Nulls both fields so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.mText = null;
    target.mSpliteView = null;
  }
}
