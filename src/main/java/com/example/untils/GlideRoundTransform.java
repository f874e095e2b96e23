/*
 * A Glide BitmapTransformation that center-crops to the requested size and then rounds the
 * corners. Its cache identity is ID plus the pixel radius. equals, hashCode and updateDiskCacheKey
 * all combine these two values, so Glide reuses memory and disk cache entries only for transforms
 * with the same radius.
 */
package com.example.untils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops the image to the target size and rounds its corners by radius dp. The crop is done
 * here because RequestOptions.transform(...) replaces an earlier centerCrop().
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.example.untils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // The radius is given in dp and kept in pixels, e.g. 8dp on a density-3 screen gives 8 * 3
        // + 0.5 = 24.5, stored as 24px.
        this.radius = DensityUtil.dip2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The corners are rounded on the cropped bitmap, so they sit at the corners of the final
        // target size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Only the radius decides equality, which must agree with hashCode and the disk key below.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing ID or how radius is written here makes every earlier disk cache entry for this
        // transform a miss.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
