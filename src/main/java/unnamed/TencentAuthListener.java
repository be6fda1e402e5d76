/*
 * Stores the openid, access token and an absolute expiry time from a Tencent login response in
 * preferences. Errors and cancellation are only logged.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class TencentAuthListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
        JSONObject res = (JSONObject) response;
        if (res != null) {
            LogUtils.debug("------------ onComplete");
            PreferenceUtil.putString("tencent_openid",res.optString("openid"));
            PreferenceUtil.putString("tencent_access_token",res.optString("access_token"));
            // expires_in counts seconds from now and is turned into an absolute time in
            // milliseconds, e.g. 7200 gives now plus 7,200,000 ms. A missing value gives now.
            long expiresIn = System.currentTimeMillis() + (StringUtils.isEmpty(res.optString(
                    "expires_in")) ? 0 : Long.parseLong(res.optString(
                    "expires_in")) * 1000);
            PreferenceUtil.putLong("tencent_expires_in",expiresIn);
        }
    }

    @Override
    public void onError(UiError e) {
        LogUtils.debug("----onError----" + e.errorCode + ", msg:"
                + e.errorMessage + ", detail:" + e.errorDetail);
    }

    @Override
    public void onCancel() {
        LogUtils.debug("-----onCancel-----");
    }
}
