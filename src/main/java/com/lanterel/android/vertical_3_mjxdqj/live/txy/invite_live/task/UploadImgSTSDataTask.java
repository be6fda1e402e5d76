/*
 * Requests temporary STS credentials for uploading one file. It sends the file's name and size
 * and, when UploadLiveData is given, a data flag and a type name derived from that object's
 * numeric type. The server's STData wrapper is unwrapped, and only its inner STSData reaches the
 * UploadImgSTSDataListener. Auth failures and other errors show a toast and call
 * onUploadImgSTSDataFail. A missing wrapper or a missing inner data field also fails, but with no
 * toast.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task;

import android.content.Context;
import android.widget.Toast;

import com.lanterel.android.vertical_3_mjxdqj.content.STData;
import com.lanterel.android.vertical_3_mjxdqj.live.model.UploadLiveData;
import com.waqu.android.framework.store.model.STSData;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.CollectionUtils;
import unnamed.RequestParams;
import unnamed.ResponseError;
import unnamed.StringUtils;

//获取上传文件的STS凭证
public class UploadImgSTSDataTask extends BaseRequest<STData>{

    public interface UploadImgSTSDataListener{
        void onUploadImgSTSDataSuccess(STSData stsData);
        void onUploadImgSTSDataFail();
    }

    private UploadImgSTSDataListener mListener;
    private String filename;
    private long filesize;    //文件size
    /**
     * May be null, and then only filename and filesize are sent.
     */
    private UploadLiveData liveData; //上传的图片的数据
    private Context mContext;

    public UploadImgSTSDataTask(Context context, String filename, long filesize, UploadLiveData liveData, UploadImgSTSDataListener mListener){
        this.mContext = context;
        this.mListener = mListener;
        this.filename = filename;
        this.filesize = filesize;
        this.liveData = liveData;
    }

    @Override
    protected String generalUrl() {
        RequestParams params = new RequestParams();
        params.put("filename",filename);
        params.put("filesize",filesize);
        if(liveData != null){
            // data=1 is added only when liveData.data is exactly 1; any other value sends no data
            // parameter.
            if(liveData.data == 1){
                params.put("data",1);
            }
            // Maps type 1, 2 and 3 to live_poster, interest and album. Any other type leaves
            // typeStr empty, and the type parameter is left out. For example, type 2 with data 0
            // sends filename, filesize and type=interest.
            String typeStr = "";
            if(liveData.type == 1){
                typeStr = "live_poster";
            }else if(liveData.type == 2){
                typeStr = "interest";
            }else if(liveData.type == 3){
                typeStr = "album";
            }
            if(StringUtils.isNotEmpty(typeStr)){
                params.put("type",typeStr);
            }
        }
        return ApiUrls.getInstance().buildUrl(params.build(), ApiUrls.getInstance().uploadStsDataUrl);
    }

    @Override
    protected void onAuthFailure(int errorCode) {
        CollectionUtils.showToast(mContext, "获取凭证失败", Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.onUploadImgSTSDataFail();
        }
    }

    @Override
    protected void onError(int errorCode, ResponseError errorInfo) {
        CollectionUtils.showToast(mContext, "获取凭证失败", Toast.LENGTH_LONG);
        if(mListener != null){
            mListener.onUploadImgSTSDataFail();
        }
    }

    @Override
    protected void onSuccess(STData stData) {
        if(mListener != null){
            // Both the wrapper and its data field are checked, because the listener is given
            // stData.data directly.
            if(stData == null || stData.data == null){
                mListener.onUploadImgSTSDataFail();
            }else{
                mListener.onUploadImgSTSDataSuccess(stData.data);
            }
        }
    }
}
