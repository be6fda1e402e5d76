/*
 * Fetches previously registered info from registerOldInfoUrl with no parameters and reports it to
 * a RegisterOldInfoListener. It holds no Context, so unlike the other tasks it shows no toast or
 * dialog. Auth failure, other errors and a null body all end in getOldInfoFail.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task;

import com.lanterel.android.vertical_3_mjxdqj.content.RegisterOldInfoContent;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.RequestParams;
import unnamed.ResponseError;

public class RegisterOldInfoTask extends BaseRequest<RegisterOldInfoContent>{

    public interface RegisterOldInfoListener{
        void getOldInfoSuccess(RegisterOldInfoContent registerOldInfoContent);
        void getOldInfoFail();
    }

    private RegisterOldInfoListener mListener;

    /**
     * A null listener is allowed; every hook checks for it and then does nothing.
     */
    public RegisterOldInfoTask(RegisterOldInfoListener mListener){
        this.mListener = mListener;
    }


    @Override
    protected String generalUrl() {
        RequestParams params = new RequestParams();
        return ApiUrls.getInstance().buildUrl(params.build(), ApiUrls.getInstance().registerOldInfoUrl);
    }

    @Override
    protected void onAuthFailure(int errorCode) {
        if(mListener != null){
            mListener.getOldInfoFail();
        }
    }

    @Override
    protected void onError(int errorCode, ResponseError errorInfo) {
        if(mListener != null){
            mListener.getOldInfoFail();
        }
    }

    @Override
    protected void onSuccess(RegisterOldInfoContent content) {
        // A null content is told to the listener as a failure.
        if(mListener != null && content != null){
            mListener.getOldInfoSuccess(content);
        } else if(mListener != null){
            mListener.getOldInfoFail();
        }
    }
}
