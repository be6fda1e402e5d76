/*
 * Asks the server whether the current user holds anchor permission, calling the need2Register
 * endpoint with no query parameters, and hands the ResultInfoContent to a Need2RegisterListener. A
 * progress dialog is opened in every case in onPreExecute. Each completion hook notifies the
 * listener first and then cancels the dialog. Auth failures and other errors share one toast and
 * one onNeed2RegisterFail callback.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.lanterel.android.vertical_3_mjxdqj.live.content.ResultInfoContent;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.CollectionUtils;
import unnamed.DialogUtils;
import unnamed.RequestParams;
import unnamed.ResponseError;

/**
 * 校验主播权限
 */
public class Need2RegisterTask extends BaseRequest<ResultInfoContent>{

    private Need2RegisterListener mListener;

    public interface Need2RegisterListener{
        void onNeed2RegisterSuccess(ResultInfoContent resultInfoContent);
        void onNeed2RegisterFail();
    }

    /**
     * Set to null after cancel, so the null check in a later hook skips a dialog that is already
     * cancelled.
     */
    private ProgressDialog progressDialog;
    private Context mContext;

    public Need2RegisterTask(Context mContext, Need2RegisterListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }


    @Override
    protected void onPreExecute() {
        progressDialog = DialogUtils.showProgressDialog(mContext, "正在验证主播权限");
    }

    @Override
    protected String generalUrl() {
        RequestParams requestParams = new RequestParams();
        // Nothing is put into the parameters, so the URL is built from an empty parameter set.
        return ApiUrls.getInstance().buildUrl(requestParams.build(), ApiUrls.getInstance().need2RegisterUrl);
    }

    @Override
    protected void onAuthFailure(int errorCode) {
        CollectionUtils.showToast(mContext,"获取直播权限失败，请稍后重试",Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.onNeed2RegisterFail();
        }
        if(mContext != null && progressDialog != null){
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    protected void onError(int errorCode, ResponseError errorInfo) {
        CollectionUtils.showToast(mContext,"获取直播权限失败，请稍后重试",Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.onNeed2RegisterFail();
        }
        if(mContext != null && progressDialog != null){
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    protected void onSuccess(ResultInfoContent content) {
        // The content is passed on unchecked, null included, so the listener must check it.
        if(mListener != null){
            mListener.onNeed2RegisterSuccess(content);
        }
        if(mContext != null && progressDialog != null){
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
