/*
 * Glide bitmap transformation that center-crops to the requested size, then paints the cropped
 * image through a shader clipped to a rounded rectangle whose four corners can each be round or
 * square. The radius and the four corner flags make up its configuration. equals, hashCode and the
 * disk cache key all cover exactly these, so Glide's memory and disk caches keep results for
 * different settings apart. Calling setNeedCorner after the transform has been given to a request
 * changes its cache identity.
 */
package com.renrovo.hjsh.baselibrary.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 变换：居中裁剪后，把选定的角画成圆角（半径为像素），其余角保持直角。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Prefix for hashCode and the disk key, so that they differ from other transformations that
     * have similar numbers.
     */
    private static final String ID = "com.renrovo.hjsh.baselibrary.utils.glide.RoundedCornersTransform";

    private final float radius;
    private boolean isLeftTop = true;
    private boolean isRightTop = true;
    private boolean isLeftBottom = true;
    private boolean isRightBottom = true;

    /**
     * The Context is unused; the radius is in pixels.
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 需要设置圆角的部分
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the source exactly the output size, so the rounded path covers the
        // whole result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The output needs alpha so that the area outside the rounded path can be transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap and the canvas are the same size, so CLAMP never actually stretches
        // edge pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Eight values, an x and y radius per corner, clockwise from top-left: top-left,
        // top-right, bottom-right, bottom-left. With radius 20 and only the top corners on, the
        // array is 20,20,20,20,0,0,0,0.
        float[] radii = new float[]{
                isLeftTop ? radius : 0, isLeftTop ? radius : 0,
                isRightTop ? radius : 0, isRightTop ? radius : 0,
                isRightBottom ? radius : 0, isRightBottom ? radius : 0,
                isLeftBottom ? radius : 0, isLeftBottom ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.isLeftTop == isLeftTop && other.isRightTop == isRightTop
                && other.isLeftBottom == isLeftBottom && other.isRightBottom == isRightBottom;
    }

    @Override
    public int hashCode() {
        // The flags add 1, 2, 4 and 8, so every corner combination with the same radius gives a
        // distinct hash.
        return ID.hashCode() + Float.floatToIntBits(radius) * 31 + (isLeftTop ? 1 : 0) + (isRightTop ? 2 : 0)
                + (isLeftBottom ? 4 : 0) + (isRightBottom ? 8 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: four for the float radius, then one per flag in left-top, right-top,
        // left-bottom, right-bottom order, which exactly fills the buffer.
        byte[] data = ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (isLeftTop ? 1 : 0)).put((byte) (isRightTop ? 1 : 0))
                .put((byte) (isLeftBottom ? 1 : 0)).put((byte) (isRightBottom ? 1 : 0)).array();
        messageDigest.update(data);
    }
}
