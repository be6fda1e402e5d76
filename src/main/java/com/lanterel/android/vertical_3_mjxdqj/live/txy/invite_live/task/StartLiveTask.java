/*
 * Tells the server a live session is starting by POSTing the Live's lsid and chatroomId, a fixed
 * isRecord=true and the caller's source tag to startLiveUrl. The parameters are signed first. The
 * returned LiveUserInfoContent goes to a StartLiveListener. Auth failures and other errors show
 * the same toast, log the error code at debug level and call onStartLiveFail.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.widget.Toast;

import com.lanterel.android.vertical_3_mjxdqj.content.LiveUserInfoContent;
import com.waqu.android.framework.store.model.Live;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.CollectionUtils;
import unnamed.LogUtils;
import unnamed.RequestSigner;
import unnamed.ResponseError;

/**
 * 开始直播
 */
public class StartLiveTask extends BaseRequest<LiveUserInfoContent> {

    public interface StartLiveListener {
        void onStartLiveSuccess(LiveUserInfoContent liveUserInfoContent);

        void onStartLiveFail();
    }

    private StartLiveListener mListener;

    /**
     * Must be non-null, because getPostParams reads its lsid and chatroomId without a check.
     */
    private Live live;
    private Context mContext;
    private String source;

    public StartLiveTask(Context mContext, Live live, String source, StartLiveListener mListener) {
        this.live = live;
        this.mContext = mContext;
        this.source = source;
        this.mListener = mListener;
    }

    @Override
    protected String generalUrl() {
        return ApiUrls.getInstance().startLiveUrl;
    }

    @Override
    protected ArrayMap<String, String> getPostParams() {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("lsid", live.lsid);
        map.put("chatRoomId", live.chatroomId);
        map.put("isRecord", "true");
        map.put("source", source);
        // Runs after all four entries are in the map, so the signer sees every parameter.
        RequestSigner.sign(map);
        return map;
    }

    @Override
    protected void onAuthFailure(int errorCode) {
        CollectionUtils.showToast(mContext, "出错了，请稍后尝试", Toast.LENGTH_LONG);
        LogUtils.d("------onAuthFailure------ " + errorCode);
        if (mListener != null) {
            mListener.onStartLiveFail();
        }
    }

    @Override
    protected void onError(int errorCode, ResponseError errorInfo) {
        CollectionUtils.showToast(mContext, "出错了，请稍后尝试", Toast.LENGTH_LONG);
        LogUtils.d("------onError------ " + errorCode);
        if (mListener != null) {
            mListener.onStartLiveFail();
        }
    }

    @Override
    protected void onSuccess(LiveUserInfoContent content) {
        if (mListener != null) {
            // Unlike RevokeLiveTask, this passes the content on with no null check and no success
            // check.
            mListener.onStartLiveSuccess(content);
        }
    }
}
