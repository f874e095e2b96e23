/* Stand-in for Android-PickerView 4.x builder.OptionsPickerBuilder: written from this app's calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private OnOptionsSelectChangeListener changeListener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    /**
     * Only the title and the two listeners reach the picker. The library's builder also offers
     * settings such as the initial selection and the button texts, which this stub does not have.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, title, selectListener, changeListener);
    }
}
