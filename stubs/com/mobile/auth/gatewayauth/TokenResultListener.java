// Stand-in for Aliyun one-click phone login (com.mobile.auth, not served): token callback of PhoneNumberAuthHelper.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
