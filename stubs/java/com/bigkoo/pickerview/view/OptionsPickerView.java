/*
 * Stand-in for Android-PickerView 4.x view.OptionsPickerView: written from this app's calls (one level of
 * options; the app passes Strings, shown by toString()). A single-choice list dialog: a tap selects and
 * is reported to the change listener, "确定" reports the selected index (first one by default).
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        items.addAll(optionsItems);
        selected = 0;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                        if (changeListener != null) changeListener.onOptionsSelectChanged(which, 0, 0);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (selectListener != null && !items.isEmpty()) {
                            // The library passes the view given to show(View), or null after a
                            // plain show(). This stub passes the dialog's confirm button instead.
                            selectListener.onOptionsSelect(selected, 0, 0,
                                    ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
