/*
 * Fetches live-session info for one lsid from the live-info endpoint and hands the parsed
 * LiveUserInfoContent to a LiveInfoListener. The three constructors differ only in which flags
 * they set; flags left out keep Java's default false. onPreExecute may open a progress dialog, and
 * generalUrl builds the GET query from lsid and the flags. Each of onSuccess, onError and
 * onAuthFailure notifies the listener and then dismisses the dialog. Both failure hooks show the
 * same long toast before calling onGetLiveInfoFail.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.lanterel.android.vertical_3_mjxdqj.content.LiveUserInfoContent;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.CollectionUtils;
import unnamed.DialogUtils;
import unnamed.RequestParams;
import unnamed.ResponseError;

public class LiveInfoTask extends BaseRequest<LiveUserInfoContent>{
    
    private Context mContext;

    public interface LiveInfoListener{
        void onGetLiveInfoSuccess(LiveUserInfoContent liveUserInfoContent);

        void onGetLiveInfoFail();
    }

    private String lsid;
    /**
     * isShowPd decides whether a progress dialog is shown, needMic adds withMic=1, and isEnterLive
     * is sent on every request as a string.
     */
    private boolean isShowPd,needMic,isEnterLive;
    private LiveInfoListener mLiveInfoListener;

    /**
     * Assigned only when isShowPd is true, so otherwise it stays null and null is what the
     * completion hooks pass to dismissProgressDialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Leaves needMic and isEnterLive false, so the query carries no withMic and carries
     * isEnterLive=false.
     */
    public LiveInfoTask(Context mContext, String lsid, boolean isShowPd, LiveInfoListener mLiveInfoListener) {
        this.mContext = mContext;
        this.lsid = lsid;
        this.isShowPd = isShowPd;
        this.mLiveInfoListener = mLiveInfoListener;
    }

    public LiveInfoTask(Context mContext, String lsid, boolean isShowPd, boolean needMic ,LiveInfoListener mLiveInfoListener) {
        this.mContext = mContext;
        this.lsid = lsid;
        this.isShowPd = isShowPd;
        this.needMic = needMic;
        this.mLiveInfoListener = mLiveInfoListener;
    }

    public LiveInfoTask(Context mContext, String lsid, boolean isShowPd, boolean needMic ,boolean isEnterLive, LiveInfoListener mLiveInfoListener) {
        this.mContext = mContext;
        this.lsid = lsid;
        this.isShowPd = isShowPd;
        this.needMic = needMic;
        this.isEnterLive = isEnterLive;
        this.mLiveInfoListener = mLiveInfoListener;
    }

    @Override
    protected void onPreExecute() {
        if(isShowPd){
            progressDialog = DialogUtils.showProgressDialog(mContext, "正在获取直播信息");
        }
    }

    @Override
    protected String generalUrl() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lsid", lsid);
        // isNeedNewLive and withTopComment are fixed values that every request sends, whatever the
        // constructor flags are.
        requestParams.put("isNeedNewLive", "true");
        requestParams.put("withTopComment","1");
        if(needMic){
            requestParams.put("withMic","1");
        }
        // Concatenating the boolean with an empty string gives "true" or "false", and the
        // parameter is sent either way, unlike withMic, which is left out when false.
        requestParams.put("isEnterLive",isEnterLive + "");
        return ApiUrls.getInstance().buildUrl(requestParams.build(), ApiUrls.getInstance().liveInfoUrl);
    }

    @Override
    protected void onAuthFailure(int errorCode) {
        CollectionUtils.showToast(mContext,"获取直播信息失败",Toast.LENGTH_LONG);
        if(mLiveInfoListener != null){
            mLiveInfoListener.onGetLiveInfoFail();
        }
        if(mContext != null){
            DialogUtils.dismissProgressDialog(progressDialog);
        }
    }

    @Override
    protected void onError(int errorCode, ResponseError errorInfo) {
        CollectionUtils.showToast(mContext,"获取直播信息失败",Toast.LENGTH_LONG);
        if(mLiveInfoListener != null){
            mLiveInfoListener.onGetLiveInfoFail();
        }
        if(mContext != null){
            DialogUtils.dismissProgressDialog(progressDialog);
        }
    }

    @Override
    protected void onSuccess(LiveUserInfoContent content) {
        if(mLiveInfoListener != null){
            mLiveInfoListener.onGetLiveInfoSuccess(content);
        }
        if(mContext != null){
            DialogUtils.dismissProgressDialog(progressDialog);
        }
    }
}
