/* Stand-in for Android-PickerView 4.x listener.OnOptionsSelectChangeListener: written from this app's calls; each new selection. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
