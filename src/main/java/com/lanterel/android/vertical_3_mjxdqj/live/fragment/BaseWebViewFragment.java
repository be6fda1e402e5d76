/*
 * Each reLoad call sets fresh clients on the web view before loading, so progress goes to mPBar,
 * and a finished page hides the bar, passes its title to setWebViewTitle and calls
 * showShareButton. Subclasses must set mWebView and mPBar before calling reLoad.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanterel.android.vertical_3_mjxdqj.ui.extendviews.CommonWebView;
import com.lanterel.android.vertical_3_mjxdqj.ui.fragments.BaseFragment;

/**
 * A page in a web view: the subclass makes the views, this loads the page, shows its progress and
 * hands on its title.
 */
public abstract class BaseWebViewFragment extends BaseFragment {
    protected View mRootView;
    protected CommonWebView mWebView;
    protected ProgressBar mPBar;

    protected void reLoad(String url) {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPBar.setProgress(newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mPBar.setVisibility(View.GONE);
                setWebViewTitle(view.getTitle());
                showShareButton();
            }
        });
        // The bar is shown again here because onPageFinished hides it after every load.
        mPBar.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    protected abstract void showShareButton();

    public abstract void setWebViewTitle(String title);
}
