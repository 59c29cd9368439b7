/*
 * Plain stand-in for Alipay's PayTask (com.alipay.sdk.app), not rebuilt: a billing service. Every
 * payment answers unpaid, as a user who backed out: resultStatus "6001". Only a test's own call to
 * answerPaidForTest(true) makes it answer paid ("9000"); an empty order string answers "4000"
 * (order failed) either way.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: whether the following payments answer paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        if (orderInfo == null || orderInfo.isEmpty()) {
            status = "4000";
        } else {
            status = answerPaid ? "9000" : "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
