/*
 * Shows a web page inside a WebView. The page address comes from the arguments bundle, and the
 * title from shared static fields. When a user is logged in, a token cookie is written before the
 * page loads, so requests can carry the session. The custom WebViewClient sends item-detail links
 * to a native product screen and loads every other link in the same view.
 */
package com.welnora.app.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.product.NewProductDetailsFragment;

import java.net.URLEncoder;

public class WebViewFragment extends BaseShikuFragment {
    private static final String ARG_URL = "arg_url";

    WebView mWebView;

    private OnFragmentInteractionListener mListener;
    private String webUrl = "";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title Page title.
     * @param url Page address.
     * @return A new instance of fragment WebViewFragment.
     */
    public static WebViewFragment newInstance(String title, String url) {
        // The static title and navigation values are shared by every instance, so the last
        // newInstance call wins.
        PopActivity.gShowNavigationBar = true;
        titleResId = 0;
        WebViewFragment.title = title;
        topRightText = "";
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }
    public WebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // webUrl stays "" when no arguments are present.
            webUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        myView = inflater.inflate(R.layout.layout_webview, container, false);
        ButterKnife.inject(this,myView);
        //用户已登录时设置token
        if(UserController.getInstance().isUserReady()){
            // URL-encoding keeps the token from breaking cookie syntax: a space becomes "+" and
            // "=" becomes "%3D". The single-argument encode uses the platform's default charset.
            String token = "token="+ URLEncoder.encode(UserController.getInstance().getUser().token);
            // syncCookieHost2 runs only if syncCookie reports success, and the log line appears
            // only when both do.
            if (syncCookie(token)) {
                if(syncCookieHost2(token)){
                    Log.i("syncCookie","syncCookie true");
                }
            }
        }
        // Cookies are written before initUI calls loadUrl, so the first request can include the
        // token.
        initUI();
        return myView;
    }

    private void initUI() {
        mWebView.loadUrl(webUrl);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Without this client, link taps would leave the app instead of going through
        // MyWebViewClient.
        mWebView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed here, so the WebView reference is released with it.
        ButterKnife.reset(this);
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null; it is only cleared in onDetach in this class.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, ".../item/index?id=42" yields id "42" and opens the product details
            // screen. Returning true stops the WebView from loading that page itself.
            if(url!= null && url.contains("/item/index?id=")){
                String id = Uri.parse(url).getQueryParameter("id");
                NewProductDetailsFragment fragment = NewProductDetailsFragment.newInstance(id, "", "");
                startActivityWithFragment(fragment);
                return true;
            }else{
                // Other links are loaded manually into the same view. Because true is always
                // returned, the WebView never handles navigation on its own.
                view.loadUrl(url);
            }
            return true;

        }
    }

    public boolean syncCookie(String cookie){
        // createInstance must run before getInstance().sync(), or sync has no instance to call.
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The Secure attribute limits the cookie to HTTPS requests for that address.
        cookieManager.setCookie("https://api.shop.example/api", cookie + "; Secure");
        CookieSyncManager.getInstance().sync();
        // Success means any cookie exists for the address, not necessarily the token just written.
        if (!TextUtils.isEmpty(cookieManager.getCookie("https://api.shop.example/api"))){ // 检查是否返回cookie
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Repeats the steps of syncCookie and returns the same kind of result.
     */
    public boolean syncCookieHost2(String cookie){
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie("https://api.shop.example/api", cookie + "; Secure");
        CookieSyncManager.getInstance().sync();
        if (!TextUtils.isEmpty(cookieManager.getCookie("https://api.shop.example/api"))){ // 检查是否返回cookie
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * The hosting activity would implement this to receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
