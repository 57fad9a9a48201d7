/*
 * Binds the WebView with id webview to WebViewFragment.mWebView and clears it on reset. The view
 * is required, so its absence fails inject.
 */
package com.welnora.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class WebViewFragment$$ViewInjector<T extends com.welnora.app.fragment.WebViewFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override
  public void reset(T target) {
    // Runs from WebViewFragment.onDestroyView.
    target.mWebView = null;
  }
}
