/*
 * Stand-in for the QQ sign-in SDK's callback type, which is not served by any registry. The SDK
 * itself, a sign-in service, is not rebuilt: only this interface that the app implements.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
