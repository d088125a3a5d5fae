// Stand-in for Alipay's com.alipay.sdk.app.PayTask (not served; a real payment needs the Alipay app/service): every payment
// answers cancelled (resultStatus "6001") unless a test's own call to setNextResultStatus says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 answers ("9000" paid, "4000" failed...). */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextResultStatus != null ? nextResultStatus : "6001";
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
