/*
 * Static helpers shared across screens: one progress dialog kept in a static field, a check of the
 * JVM proxy system properties, mobile-number checking, and date parsing and formatting with
 * Locale.CHINA. It also opens the dialler.
 */
package com.example.untils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared helpers: the one loading dialog, the proxy check, phone numbers and dates.
 */
public class UtilBox {

    /**
     * Holds at most one dialog; showDialog replaces it and dismissDialog clears it.
     */
    private static ProgressDialog dialog;

    // 显示加载框，同一时间只有一个
    public static void showDialog(Context context, String message) {
        // Dismissing first means a second showDialog never leaves the earlier dialog on screen
        // with no reference left to close it.
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showDialog always builds a new
        // one.
        dialog = null;
    }

    // 是否设置了代理（抓包）
    public static boolean isWifiProxy(Context context) {
        // Both host and port must be non-empty; if either is missing, no proxy is reported.
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port);
    }

    // 手机号：1 开头的 11 位数字
    public static boolean isMobileNO(String mobile) {
        // Exactly 11 digits, a leading 1 and a second digit from 3 to 9: "13800003333" passes,
        // "12345" and "12800003333" fail.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    // 秒级时间戳转 yyyy-MM-dd HH:mm
    public static String times(String time) {
        try {
            // Seconds are multiplied by 1000 because Date takes milliseconds; the text uses the
            // device's default time zone, since Locale.CHINA sets only the formatting symbols.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time.trim()) * 1000L));
        } catch (NumberFormatException e) {
            // Non-numeric input comes back unchanged instead of failing; a null time is not caught
            // here and throws from trim.
            return time;
        }
    }

    public static Date getStringToDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    // 打开拨号界面
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
