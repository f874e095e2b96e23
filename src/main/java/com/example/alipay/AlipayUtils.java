package com.example.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.example.untils.MyTools;

import java.util.Map;

/**
 * Runs an Alipay payment for a server-signed order string. payV2 blocks, so it runs on a worker
 * thread; the SDK's answer is shown as a toast (memo, or resultStatus when the memo is empty),
 * which MyTools puts on the main thread. The result is not verified here.
 */
public class AlipayUtils {
    private final Activity activity;

    public AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                showResult(payTask.payV2(orderInfo, true));
            }
        }).start();
    }

    private void showResult(Map<String, String> result) {
        String resultStatus = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        MyTools.showToast(activity, TextUtils.isEmpty(memo) ? "" + resultStatus : memo);
    }
}
