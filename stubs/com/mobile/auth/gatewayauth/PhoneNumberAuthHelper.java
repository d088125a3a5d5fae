// Stand-in for Aliyun one-click phone login (com.mobile.auth, not served; it needs a carrier SIM and the
// operator gateway). It reports the one-click environment unavailable through the token listener's failure
// path, asynchronously on the main thread like the SDK, so login goes on by SMS code.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** SDK code: no SIM card detected. */
    public static final String CODE_NO_SIM = "600007";

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void reportUnavailable() {
        final String ret;
        try {
            ret = new JSONObject()
                    .put("requestId", "")
                    .put("requestCode", 0)
                    .put("carrierFailedResultData", "")
                    .put("code", CODE_NO_SIM)
                    .put("msg", "未检测到sim卡")
                    .put("vendorName", "")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> {
            TokenResultListener listener = tokenListener;
            if (listener != null) {
                listener.onTokenFailed(ret);
            }
        });
    }
}
