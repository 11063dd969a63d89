// Stand-in for Alipay's pay task (billing service, not available here). It always answers unpaid
// (resultStatus "6001", cancelled by the user); only a test's own call to answerForTest changes that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testStatus;

    public PayTask(Activity activity) {
    }

    public static void answerForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testStatus != null ? testStatus : "6001");
        return result;
    }
}
