/*
 * ImageView that can derive its height from its measured width and a ratio, and tints its drawable
 * gray while a finger is down.
 */
package com.example.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.example.taiji.R;

/**
 * 按比例自适应高度的 ImageView
 * 通过自定义属性设置宽高比，默认为 0。
 */
public class RatioImageView extends ImageView {

    /**
     * 0 turns the ratio off. Any other value is width divided by height.
     */
    private float mRatio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor reads the attribute. Index 0 is the first entry of the
        // RatioImageView styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = a.getFloat(0, 0f);
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not call requestLayout, so a new ratio takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 300 with a ratio of 1.5 gives an exact height of 200, and the
        // incoming height spec is ignored.
        heightMeasureSpec = mRatio != 0f ? MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {


        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN://当手指按下的时候
            {
                Drawable drawable = getDrawable();

                if (drawable != null) {
                    // mutate keeps the filter off other views that share the same drawable state.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
            }
            break;
            case MotionEvent.ACTION_UP://当手指放开的时候
            // Cancel also clears the tint, so an interrupted press does not leave the image gray.
            case MotionEvent.ACTION_CANCEL: {//当意外发生取消的时候

                Drawable drawable = getDrawable();

                if (drawable != null) {
                    drawable.mutate().clearColorFilter();

                }
            }
            break;
        }
        return super.onTouchEvent(event);
    }
}
