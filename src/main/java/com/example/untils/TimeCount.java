/*
 * Runs a countdown on a TextView: each tick shows the remaining whole seconds and keeps the view
 * unclickable. onFinish restores a prompt to get a new code and makes the view clickable again.
 * Nothing happens until the caller invokes start().
 */
package com.example.untils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView button;
    public Context context;


    public TimeCount(TextView button, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context= context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms left shows 59.
        String s = "重新发送" + millisUntilFinished / 1000 + "秒";
        String type = "1";
        setButtonInfo(s, type, false);
    }

    @Override
    public void onFinish() {
        String string = "重新获取验证码";
        String type = "0";
        setButtonInfo(string, type, true);

    }

    private void setButtonInfo(String string, String type, boolean b) {
        this.button.setText(string);
        if (type.equals("0")) {
            this.button.setClickable(b);
        } else {
            this.button.setClickable(b);

        }
    }

}
