/*
 * Stand-in for OptionMaterialDialog (com.longsh.optionframelibrary): written from this app's calls. A Dialog
 * with a title, a message and the two buttons; a button only calls its listener (the listener dismisses).
 */
package com.longsh.optionframelibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OptionMaterialDialog {
    private final Dialog dialog;
    private final TextView title, message, positive, negative;

    public OptionMaterialDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        title = new TextView(context);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        message = new TextView(context);
        message.setTextSize(15);
        message.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negative = button(context, pad);
        positive = button(context, pad);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(title);
        root.addView(message);
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private static TextView button(Context context, int pad) {
        TextView b = new TextView(context);
        b.setTextSize(15);
        b.setTextColor(0xFF1FAB89);
        b.setPadding(pad, pad / 2, pad, pad / 2);
        b.setVisibility(View.GONE);
        return b;
    }

    public OptionMaterialDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public OptionMaterialDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public OptionMaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive.setText(text);
        positive.setOnClickListener(listener);
        positive.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative.setText(text);
        negative.setOnClickListener(listener);
        negative.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public OptionMaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
