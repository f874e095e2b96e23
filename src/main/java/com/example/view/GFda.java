package com.example.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that tells its HostCallback when playback starts. Resuming after a pause is not a start, so
 * it is not reported.
 */
public class GFda extends JzvdStd {
    private HostCallback hostCallback;

    public GFda(Context context) {
        super(context);
    }

    public GFda(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    @Override
    public void onStatePlaying() {
        // state still holds the previous state here; the super call switches it to playing.
        boolean starting = state != STATE_PAUSE && state != STATE_PLAYING;
        super.onStatePlaying();
        if (starting && hostCallback != null) {
            hostCallback.onEvent("");
        }
    }
}
