/*
 * A Glide bitmap transformation that redraws the incoming bitmap, at the source bitmap's own size,
 * with rounded corners. The corner radius is fixed at construction from a dp value and the device
 * density. getId appends the radius rounded to whole pixels, so Glide keys results per radius.
 */
package com.wo.zhuan.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedBitmapTransformation extends BitmapTransformation {

    private float radius = 0f;

    public RoundedBitmapTransformation(Context context) {
        this(context, 4);
    }

    public RoundedBitmapTransformation(Context context, int dp) {
        super(context);
        // The radius uses the system display metrics, not the passed context. For example, 4 dp at
        // density 3.0 gives a 12 px radius, and getId then ends in 12.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output matches the source size and ignores outWidth and outHeight. A pooled
        // ARGB_8888 bitmap is reused when the pool has one; otherwise a new bitmap is allocated.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // A CLAMP shader paints the source pixels inside the rounded rectangle. The rectangle
        // spans the full bounds, so only the corners outside the arcs are left unpainted.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
