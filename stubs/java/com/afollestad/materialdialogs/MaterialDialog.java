/*
 * Stand-in for material-dialogs 0.9 MaterialDialog (com.afollestad.materialdialogs): written from this
 * app's calls. The Builder shows an AlertDialog with title, content and the buttons whose text was set;
 * a button calls its callback with the dialog and the action, then the dialog closes.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

public class MaterialDialog extends AlertDialog {
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    protected MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        // onNeutral is kept but never fires: there is no neutral button without neutral text.
        private SingleButtonCallback onPositive, onNeutral, onNegative;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNeutral(@NonNull SingleButtonCallback callback) {
            onNeutral = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, click(dialog, DialogAction.POSITIVE, onPositive));
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, click(dialog, DialogAction.NEGATIVE, onNegative));
            }
            dialog.show();
            return dialog;
        }

        // AlertDialog closes itself after the button's listener has run.
        private static DialogInterface.OnClickListener click(final MaterialDialog dialog, final DialogAction action,
                                                             final SingleButtonCallback callback) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (callback != null) callback.onClick(dialog, action);
                }
            };
        }
    }
}
