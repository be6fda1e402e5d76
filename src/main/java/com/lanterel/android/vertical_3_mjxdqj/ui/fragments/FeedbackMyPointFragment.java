/*
 * Lists the user's feedback sessions and opens one when tapped. onCreateView binds the list and
 * status view, then calls loadSessions. Its request sends app and device details and, on success,
 * replaces the adapter's list and scrolls to the last row. A failed load leaves existing rows in
 * place, and the status view's retry reloads through onError. The hosting activity must be a
 * FeedbackCenterActivity, which both the adapter and the session screen receive.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.content.FbMessageSessionContent;
import com.lanterel.android.vertical_3_mjxdqj.ui.FeedbackCenterActivity;
import com.lanterel.android.vertical_3_mjxdqj.ui.FeedbackSessionActivity;
import com.lanterel.android.vertical_3_mjxdqj.ui.extendviews.LoadStatusView;
import com.waqu.android.framework.Application;

import unnamed.ApiUrls;
import unnamed.AppConstants;
import unnamed.BaseRequest;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import unnamed.FeedbackSessionAdapter;
import unnamed.NetworkUtil;
import unnamed.RequestParams;
import unnamed.ResponseError;

public class FeedbackMyPointFragment extends BaseFragment implements AdapterView.OnItemClickListener, LoadStatusView.LoadErrorListener {
    private FeedbackCenterActivity activity;
    private FeedbackSessionAdapter adapter;
    private ListView listView;
    private LoadStatusView statusView;

    /**
     * Read from the "rseq" argument in onCreate and sent with the page-tracking event.
     */
    public long refSeq;

    public static FeedbackMyPointFragment newInstance(long refSeq) {
        FeedbackMyPointFragment fragment = new FeedbackMyPointFragment();
        Bundle args = new Bundle();
        args.putLong("rseq", refSeq);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        this.activity = (FeedbackCenterActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refSeq = getArguments().getLong("rseq");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layer_fb_my_point, null);
        listView = (ListView) view.findViewById(R.id.lv_fb_reply_list);
        statusView = (LoadStatusView) view.findViewById(R.id.lsv_load_fb_center);
        adapter = new FeedbackSessionAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        statusView.setLoadErrorListener(this);
        loadSessions();
        return view;
    }

    @Override
    public void onFragmentResume() {
        EventTracker.getInstance().trackPage(new String[]{"refer:pfpoint", "rseq:" + refSeq});
    }

    private void showLoading() {
        statusView.setStatus(LoadStatusView.STATUS_LOADING, "pfpoint");
    }

    private void showContent() {
        statusView.setStatus(LoadStatusView.STATUS_HIDDEN, "pfpoint");
    }

    @Override
    public void onError() {
        loadSessions();
    }

    /**
     * Does nothing, so only onError triggers a reload from the status view.
     */
    @Override
    public void onEmptyError() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // List positions count header views, so the header count is subtracted to get the adapter
        // index. Example: with one header, tapping position 1 opens the first session.
        FeedbackSessionActivity.invoke(activity, adapter.getList().get(index - listView.getHeaderViewsCount()));
    }

    public void loadSessions() {
        // statusView is set only in onCreateView, so a call before the view exists does nothing.
        if (statusView != null) {
            new BaseRequest<FbMessageSessionContent>() {
                @Override
                protected String generalUrl() {
                    RequestParams params = new RequestParams();
                    params.add("platform", AppConstants.PLATFORM);
                    params.add("appName", AppConstants.APP_NAME);
                    params.add("version", Application.getInstance().getVersionName());
                    // The device is sent as brand and model joined by an underscore, along with
                    // the OS release and the current network type.
                    params.add("mobileInfo", android.os.Build.BRAND + "_" + android.os.Build.MODEL);
                    params.add("sysInfo", android.os.Build.VERSION.RELEASE);
                    params.add("net", NetworkUtil.getNetType());
                    return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().feedbackSessionsUrl);
                }

                @Override
                protected void onPreExecute() {
                    FeedbackMyPointFragment.this.showLoading();
                }

                @Override
                protected void onSuccess(FbMessageSessionContent t) {
                    onContentLoaded(t);
                }

                @Override
                protected void onError(int errorCode, ResponseError error) {
                    FeedbackMyPointFragment.this.showContent();
                    if (adapter.getCount() == 0) {
                        // Sessions already in the list stay visible after a failed load. The empty
                        // state replaces them only when the list is empty.
                        statusView.setStatus(LoadStatusView.STATUS_EMPTY, "pfpoint");
                    }
                }

                @Override
                protected void onAuthFailure(int errorCode) {
                    // Auth failures take the same path as other errors, with no error details.
                    onError(errorCode, null);
                }

                protected void onContentLoaded(FbMessageSessionContent content) {
                    FeedbackMyPointFragment.this.showContent();
                    // A null or empty result keeps whatever rows were already shown.
                    if (content != null && !CollectionUtils.isEmpty(content.datas)) {
                        adapter.setList(content.datas);
                        adapter.notifyDataSetChanged();
                        // Selects the last row, for example index 4 for five sessions, so the end
                        // of the list is in view.
                        listView.setSelection(content.datas.size() - 1);
                    }
                }
            }.start(FbMessageSessionContent.class);
        }
    }
}
