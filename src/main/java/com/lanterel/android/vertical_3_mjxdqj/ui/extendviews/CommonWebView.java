/*
 * A WebView subclass with only the two-argument constructor that layout inflation calls.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CommonWebView extends WebView {
    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
