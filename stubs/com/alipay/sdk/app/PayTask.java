// Plain stand-in for Alipay's PayTask: there is no Alipay here, so every payment answers unpaid
// (resultStatus "6001", cancelled by the user). Only a test's own call to setPayer(...) makes it
// answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class PayTask {
    private static volatile Predicate<String> payer;

    public PayTask(Activity activity) {}

    /** For tests only: decides each later payment by its order string (e.g. completes it at the backend); null = unpaid. */
    public static void setPayer(Predicate<String> decide) { payer = decide; }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = payer != null && payer.test(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "cancelled (Alipay stand-in)");
        return result;
    }
}
