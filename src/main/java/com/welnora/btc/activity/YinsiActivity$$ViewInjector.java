/*
 * Binds four views of YinsiActivity's layout to its fields and sends clicks on each of them to the
 * activity's onViewClicked. For every id it finds the view with findRequiredView, casts it to the
 * field's type and attaches a DebouncingOnClickListener. reset clears the same four fields.
 */
package com.welnora.btc.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class YinsiActivity$$ViewInjector<T extends com.welnora.btc.activity.YinsiActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // missing from the layout, so all four views must exist.
        view = finder.findRequiredView(source, R.id.ay_webview, "field 'mWebView' and method 'onViewClicked'");
        target.mWebView = (WebView) finder.castView(view, R.id.ay_webview, "field 'mWebView'");
        // The debouncing listener ignores repeat clicks that arrive before the main thread runs
        // again, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View clicked
            ) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.ay_tv_jin, "field 'mAyTvJin' and method 'onViewClicked'");
        target.mAyTvJin = (TextView) finder.castView(view, R.id.ay_tv_jin, "field 'mAyTvJin'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View clicked
            ) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.ay_tv_agree, "field 'mAyTvAgree' and method 'onViewClicked'");
        target.mAyTvAgree = (TextView) finder.castView(view, R.id.ay_tv_agree, "field 'mAyTvAgree'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View clicked
            ) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.im_back, "field 'im_back' and method 'onViewClicked'");
        target.im_back = (ImageView) finder.castView(view, R.id.im_back, "field 'im_back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View clicked
            ) {
              target.onViewClicked(clicked);
            }
          });
    }

    /**
     * Nulls exactly the fields that inject set, so the target no longer holds those views.
     */
    @Override public void reset(T target) {
        target.mWebView = null;
        target.mAyTvJin = null;
        target.mAyTvAgree = null;
        target.im_back = null;
    }
}
