/*
 * Revokes the live session named by lsid by POSTing that lsid, signed, to revokeLiveUrl, and
 * reports the outcome to a RevokeLiveListener. generalUrl supplies the bare URL and getPostParams
 * supplies the body. Success needs both a non-null ResultInfoContent and a true success flag. Auth
 * failures and other errors show a toast before onRevokeLiveFail.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.widget.Toast;

import com.lanterel.android.vertical_3_mjxdqj.live.content.ResultInfoContent;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.CollectionUtils;
import unnamed.RequestSigner;
import unnamed.ResponseError;

public class RevokeLiveTask extends BaseRequest<ResultInfoContent> {

    public interface RevokeLiveListener {
        void onRevokeLiveSuccess();

        void onRevokeLiveFail();
    }

    private String lsid;
    private RevokeLiveListener mListener;
    private Context mContext;

    public RevokeLiveTask(Context mContext, String lsid, RevokeLiveListener mListener) {
        this.mContext = mContext;
        this.lsid = lsid;
        this.mListener = mListener;
    }

    @Override
    protected String generalUrl() {
        // No query string is built here; lsid travels only in the POST body.
        return ApiUrls.getInstance().revokeLiveUrl;
    }

    @Override
    protected ArrayMap<String, String> getPostParams() {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("lsid", lsid);

        // Signing runs after every entry has been put, so the signer sees the full parameter set.
        RequestSigner.sign(map);
        return map;
    }

    @Override
    protected void onAuthFailure(int errorCode) {
        CollectionUtils.showToast(mContext,"撤销预告失败， 请稍后重试",Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.onRevokeLiveFail();
        }
    }

    @Override
    protected void onError(int errorCode, ResponseError errorInfo) {
        CollectionUtils.showToast(mContext,"撤销预告失败， 请稍后重试",Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.onRevokeLiveFail();
        }
    }

    @Override
    protected void onSuccess(ResultInfoContent content) {
        if(mListener != null){
            // For example, a body with success=false leads to onRevokeLiveFail with no toast,
            // because only the error hooks show one.
            if(content == null || !content.success){
                mListener.onRevokeLiveFail();
            }else {
                mListener.onRevokeLiveSuccess();
            }
        }
    }
}
