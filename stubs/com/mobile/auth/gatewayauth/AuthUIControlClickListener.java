// Stand-in for Aliyun one-click phone login (com.mobile.auth, not served): clicks on the SDK's authorisation page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
