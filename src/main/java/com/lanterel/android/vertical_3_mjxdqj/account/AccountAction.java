/*
 * Sends a profile string to the server as a signed POST and reports the outcome to one optional
 * listener. didProfile builds a one-off BaseRequest and fills in its URL, parameters and callbacks
 * here. Success, error and authentication failure each end in the same done call, so the listener
 * is told through a single path whichever way the request ends.
 */
package com.lanterel.android.vertical_3_mjxdqj.account;

import android.support.v4.util.ArrayMap;

import com.lanterel.android.vertical_3_mjxdqj.live.content.ResultInfoContent;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.RequestSigner;
import unnamed.ResponseError;

public class AccountAction {
    private static final AccountAction instance = new AccountAction();

    public interface ProfileListener {
        void onProfileDone(boolean success);
    }

    public static AccountAction getInstance() {
        return instance;
    }

    /**
     * Posts the profile, signed, to the server. The listener may be null.
     */
    public void didProfile(final String profile, final ProfileListener listener) {
        new BaseRequest<ResultInfoContent>() {
            @Override
            protected String generalUrl() {
                return ApiUrls.getInstance().profileUrl;
            }

            @Override
            protected ArrayMap<String, String> getPostParams() {
                ArrayMap<String, String> map = new ArrayMap<String, String>();
                map.put("profile", profile);
                // Signing comes last, once the map holds every parameter that is sent.
                RequestSigner.sign(map);
                return map;
            }

            @Override
            protected void onSuccess(ResultInfoContent content) {
                // A null body counts as failure, as does a body whose success is false.
                done(content != null && content.success);
            }

            @Override
            protected void onError(int errorCode, ResponseError error) {
                done(false);
            }

            @Override
            protected void onAuthFailure(int errorCode) {
                done(false);
            }

            private void done(boolean success) {
                if (listener != null) {
                    listener.onProfileDone(success);
                }
            }
        }.start(ResultInfoContent.class);
    }
}
