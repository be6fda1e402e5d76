/*
 * Shows a feedback web page inside a web-view fragment. The root view, web view and progress bar
 * are inflated once and kept in mRootView. Later onCreateView calls reuse that view and load no
 * new page, and page tracking on resume reports the refSeq read from the arguments.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.live.fragment.BaseWebViewFragment;
import com.lanterel.android.vertical_3_mjxdqj.ui.extendviews.CommonWebView;

import unnamed.ApiUrls;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import unnamed.RequestParams;

public class FeedbackCommonFragment extends BaseWebViewFragment {
    private long refSeq;

    public static FeedbackCommonFragment newInstance(long refSeq) {
        FeedbackCommonFragment fragment = new FeedbackCommonFragment();
        Bundle args = new Bundle();
        args.putLong("rseq", refSeq);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refSeq = getArguments().getLong("rseq");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            initWebView();
            // Query parameters are appended by hand: the first gets "?", the rest "&", with names
            // and values as they are. Example: params a=1 and b=2 give url?a=1&b=2, and an empty
            // params list leaves the URL unchanged.
            StringBuilder finalUrl = new StringBuilder(ApiUrls.getInstance().feedbackCommonUrl);
            RequestParams params = new RequestParams();
            if (!CollectionUtils.isEmpty(params.getParams())) {
                for (int i = 0; i < params.getParams().size(); i++) {
                    if (i == 0) {
                        finalUrl.append("?" + params.getParams().get(i).getName() + "=" + params.getParams().get(i).getValue());
                    } else {
                        finalUrl.append("&" + params.getParams().get(i).getName() + "=" + params.getParams().get(i).getValue());
                    }
                }
            }
            reLoad(finalUrl.toString());
        }
        // The kept view may still sit in the container of an earlier view creation. A view that
        // has a parent cannot be added to another one, so it is removed first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    private void initWebView() {
        mRootView = View.inflate(getContext(), R.layout.layer_fb_my_common, null);
        mWebView = (CommonWebView) mRootView.findViewById(R.id.common_webview);
        mPBar = (ProgressBar) mRootView.findViewById(R.id.progress_bar);
    }

    @Override
    protected void showShareButton() {
    }

    @Override
    public void setWebViewTitle(String title) {

    }

    @Override
    public void onFragmentResume() {
        EventTracker.getInstance().trackPage(new String[]{"refer:pfcommon", "rseq:" + refSeq});
    }
}
