/*
 * Hosts a web page in a WebView with two text buttons and a back image. Both text buttons open
 * BTCMainActivity and close this screen; the back image only closes it. onCreate binds the views,
 * fixes the start address, applies the WebView settings and client, then loads the address, in
 * that order. The client keeps every link inside the same WebView and records the latest address
 * in currentUrl on link clicks, page starts and page finishes. The Back key walks the WebView
 * history before leaving the screen.
 */
package com.welnora.btc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class YinsiActivity extends Activity {

    WebView mWebView;
    TextView mAyTvJin;
    TextView mAyTvAgree;
    ImageView im_back;


    String loadWebUrl="";
    private String flagweb = "";
    private String TAG="TEST";
    private String currentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        // Must run before init, which reads mWebView from the bound fields.
        ButterKnife.inject(this);
        initIntent();
        // Settings and the client are applied before the first load, so they already take effect
        // for it.
        init();
        loadurl(mWebView,loadWebUrl);

    }

    private void initIntent(){

        loadWebUrl = "http://api.app.example?g=h5&m=article&a=enter";
        Log.e("wwwww",loadWebUrl);
        // currentUrl starts at the first address and is then overwritten by the client callbacks.
        currentUrl = loadWebUrl;


    }

    public  void loadurl(final WebView view, final String url) {
        view.loadUrl(url);
    }



    public  void init() {

        android.webkit.WebSettings webSettings = mWebView.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存：
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode lays the page out at its own width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDisplayZoomControls(false); //隐藏缩放按钮

        webSettings.setJavaScriptEnabled(true); //可用JS

        webSettings.setAllowFileAccess(true); //设置可以访问文件

        // Built-in zoom is on while its on-screen buttons stay hidden, so only pinch zoom is
        // available.
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        // Script in pages loaded from file URLs may not read other file URLs, and the next line
        // also blocks such pages from reading content from any other origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.getUserAgentString();
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mWebView.setWebViewClient(new WebViewClient() {




            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView. Returning true stops the system from
                // handing the link to another app.
                view.loadUrl(url);

                YinsiActivity.this.currentUrl = url;

                Log.e(TAG,"0============shouldOverrideUrlLoading" +currentUrl);
                return true;
            }

            /**
             * webview从网络上请求数据出错
             * @param view
             * @param errorCode 错误码
             * @param description 错误信息
             * @param failingUrl 请求的Url
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            /**
             * https证书出错时按默认处理。
             * @param view
             * @param handler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // The default handling cancels the load, so a page with a certificate error is not
                // shown.
                super.onReceivedSslError(view, handler, error);


            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view,url,favicon);
                YinsiActivity.this.currentUrl = url;
                Log.e(TAG,"3============shouldOverrideUrlLoading" +currentUrl);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                YinsiActivity.this.currentUrl = url;
                Log.e(TAG,"4============shouldOverrideUrlLoading" +currentUrl);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Called off the main thread for each resource request. It only logs and returns
                // the default null response, so the WebView fetches the resource normally.
                Log.e(TAG,"5============shouldOverrideUrlLoading" +currentUrl);
                return super.shouldInterceptRequest(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view,url);
                Log.e(TAG,"6============shouldOverrideUrlLoading" +currentUrl);

            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view,oldScale,newScale);
                Log.e(TAG,"7============shouldOverrideUrlLoading" +currentUrl);

            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                Log.e(TAG,"8============shouldOverrideUrlLoading" +currentUrl);
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view,dontResend,resend);
                Log.e(TAG,"9============shouldOverrideUrlLoading" +currentUrl);

            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                Log.e(TAG,"10============shouldOverrideUrlLoading" +currentUrl);

            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
                Log.e(TAG,"11============shouldOverrideUrlLoading" +currentUrl);

            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                Log.e(TAG,"12============shouldOverrideUrlLoading" +currentUrl);

            }


        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when there is none does it fall
        // through to the default handling, which reaches onBackPressed and closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当webview中需要下载功能，这个监听可以帮助webview处理一个下载事件。
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // Hands the download address to whichever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * js需要关闭界面
     */
    private class JSInterface {
        @JavascriptInterface
        public void closeJs(){
            // The annotation lets page script call this once the object is added as a JavaScript
            // interface. It closes this screen.
            finish();
        }
    }

    public void onViewClicked(View view) {
        // Both text buttons open BTCMainActivity and finish this screen, so Back does not return
        // here. The back image only finishes it, and any other id does nothing.
        switch (view.getId()) {
            case R.id.ay_tv_jin:
                startActivity(new Intent(YinsiActivity.this,BTCMainActivity.class));
                finish();
                break;
            case R.id.ay_tv_agree:
                startActivity(new Intent(YinsiActivity.this,BTCMainActivity.class));
                finish();
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }
}
