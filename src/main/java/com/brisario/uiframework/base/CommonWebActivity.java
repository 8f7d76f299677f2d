/*
 * Shows a web page described by a serializable config passed in the launch intent. newIntent packs
 * the config and init reads it back. initView then wires the web view, registers a JavaScript
 * bridge object, loads the config's URL and sets the title or hides the bar. It then attaches a
 * chrome client that drives the progress bar. setSetting configures the page settings and a client
 * that keeps link navigation inside the view and only logs URLs with the callback prefix.
 */
package com.brisario.uiframework.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.Utils;
import com.brisario.data.config.WebConfig;
import com.brisario.uiframework.databinding.ActivityBaseCommonWebBinding;
import com.brisario.uiframework.utils.CommonJsApi;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import wendu.dsbridge.DWebView;

public class CommonWebActivity extends BaseActivity {
    private WebConfig config;
    private ActivityBaseCommonWebBinding mBinding;
    public DWebView mWebView;
    ProgressBar mProgressBar;
    /**
     * Built from the application context; the config travels as a Serializable extra under the
     * same key init reads.
     */
    public static Intent newIntent(WebConfig config) {
        return new Intent(Utils.getApp(), CommonWebActivity.class)
                .putExtra("com.brisario.data.data", config);
    }

    @Override
    protected void init() {
        super.init();
        // Null when the activity is started without the extra, and initConfig then does nothing.
        config = (WebConfig) getIntent().getSerializableExtra("com.brisario.data.data");
    }

    private void initConfig() {
        if (config == null) return;
        if (!TextUtils.isEmpty(config.getUrl())) {
            mWebView.loadUrl(config.getUrl());
        }
        // A hidden bar skips the title entirely; a visible bar with an empty title keeps its
        // current one.
        if (!config.isHiddenBar()) {
            if (!TextUtils.isEmpty(config.getTitle())) {
                initTitle(config.getTitle());
            }
        } else {
            hideBar();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWebView = mBinding.dwebview;
        mProgressBar = mBinding.progressBar;
        // Turns off remote debugging of page content for web views in the process.
        DWebView.setWebContentsDebuggingEnabled(false);
        // Exposes CommonJsApi to page scripts under the bridge's default namespace, since the name
        // is null.
        mWebView.addJavascriptObject(new CommonJsApi(this), null);

        initConfig();

        mWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected Object getContentView() {
        mBinding = ActivityBaseCommonWebBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    protected void setSetting() {
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Raises the minimum font size 8 above what the settings currently report.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);

        // 禁用文件访问
        webSettings.setAllowFileAccess(false);

        // 字体
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // 滚动条覆盖在网页上
        mWebView.setVerticalScrollbarOverlay(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any other URL loads in the same view, and callback URLs are only decoded and
                // logged; returning true takes over navigation in both cases.
                if (!url.startsWith("http://callback")) {
                    view.loadUrl(url);
                } else {
                    try {
                        String unescape = URLDecoder.decode(url, "UTF-8");
                        KLog.e(unescape);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

    }

    final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; below 100 it reappears if hidden and shows the current
            // percentage.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    };
}
