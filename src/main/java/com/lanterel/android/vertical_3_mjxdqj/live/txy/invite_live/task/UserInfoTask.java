/*
 * Loads a LiveUserInfoContent from userInfoUrl and passes it to a LiveUserInfoListener. The anchor
 * parameter is taken from uid, and only when uid is non-empty; otherwise the URL carries no
 * parameters. Auth failures and other errors show a toast and then call getUserInfoFail. A null
 * body on success also ends in getUserInfoFail, but without the toast.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task;

import android.content.Context;
import android.widget.Toast;

import com.lanterel.android.vertical_3_mjxdqj.content.LiveUserInfoContent;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.CollectionUtils;
import unnamed.RequestParams;
import unnamed.ResponseError;
import unnamed.StringUtils;

public class UserInfoTask extends BaseRequest<LiveUserInfoContent> {

    private Context mContext;
    private String uid;
    private LiveUserInfoListener mListener;

    public interface LiveUserInfoListener{
        void getUserInfoSuccess(LiveUserInfoContent content);
        void getUserInfoFail();
    }

    public UserInfoTask(Context mContext, String uid, LiveUserInfoListener mListener){
        this.mContext = mContext;
        this.uid = uid;
        this.mListener = mListener;
    }

    @Override
    protected String generalUrl() {
        RequestParams params = new RequestParams();
        // An empty uid leaves the anchor key out entirely rather than sending it blank.
        if(StringUtils.isNotEmpty(uid)){
            params.put("anchor", uid);
        }
        return ApiUrls.getInstance().buildUrl(params.build(), ApiUrls.getInstance().userInfoUrl);
    }

    @Override
    protected void onAuthFailure(int errorCode) {
        CollectionUtils.showToast(mContext, "获取用户信息失败", Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.getUserInfoFail();
        }
    }

    @Override
    protected void onError(int errorCode, ResponseError errorInfo) {
        CollectionUtils.showToast(mContext, "获取用户信息失败", Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.getUserInfoFail();
        }
    }

    @Override
    protected void onSuccess(LiveUserInfoContent content) {
        // With a null listener, neither branch runs and the result is dropped.
        if(mListener != null && content != null){
            mListener.getUserInfoSuccess(content);
        }else if(mListener != null){
            mListener.getUserInfoFail();
        }
    }
}
