/*
 * Fills NineGridLayout's image hooks with ImageLoaderUtil loads and sizes a single image from its
 * bitmap once it has loaded. Tapping an image opens BigImgActivity with the tapped index and the
 * whole URL list.
 */
package com.example.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.example.activity.BigImgActivity;
import com.example.untils.SharedPreferenceUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    /**
     * An image counts as very tall when its height is more than three times its width.
     */
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
        // The size is set only in onLoadingComplete, after the bitmap arrives. On failure or
        // cancel the view keeps its current size.
        ImageLoaderUtil.displayImage(mContext, imageView, url, ImageLoaderUtil.getPhotoImageOption(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                int w = loadedImage.getWidth();
                int h = loadedImage.getHeight();

                int newW;
                int newH;

                // Example with parentWidth 900: a 300×1000 bitmap (1000 > 900) gets 450×750, and a
                // 600×400 bitmap gets 600×400. A 400×600 bitmap gets a width of 450 and a height
                // of 450*600/400 = 675. Integer division truncates.
                if (h > w * MAX_W_H_RATIO) {//h:w = 5:3
                    newW = parentWidth / 2;
                    newH = newW * 5 / 3;
                } else if (h < w) {//h:w = 2:3
                    newW = parentWidth * 2 / 3;
                    newH = newW * 2 / 3;
                } else {//newH:h = newW:w
                    newW = parentWidth / 2;
                    newH = newW * h / w;
                }
                setOneImageLayoutParams(imageView, newW, newH);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });

        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        ImageLoaderUtil.getImageLoader(mContext).displayImage(url, imageView, ImageLoaderUtil.getPhotoImageOption());
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {
        Intent intent = new Intent(mContext, BigImgActivity.class);
        intent.putExtra("clickPosition", i);
        Bundle bundle = new Bundle();
        // The cast needs the list's runtime class to be Serializable, or it throws
        // ClassCastException.
        bundle.putSerializable("imgData", (Serializable) urlList);
        intent.putExtras(bundle);
        SharedPreferenceUtil.SaveData("onway","0");
        mContext.startActivity(intent);
    }
}
