/*
 * Stand-in for the QQ SDK's com.tencent.tauth.Tencent: written from this app's calls. QQ is not installed
 * here and there is no SDK, so a share tells the user so and reports it to the listener's onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class Tencent {
    private static final String NOT_INSTALLED = "您还没有安装QQ";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(activity, listener);
    }

    private static void notInstalled(Activity activity, IUiListener listener) {
        Toast.makeText(activity, NOT_INSTALLED, Toast.LENGTH_SHORT).show();
        if (listener != null) listener.onError(new UiError(-1, NOT_INSTALLED, null));
    }
}
