/*
 * Static helpers that each build one Glide request from a URL or a drawable resource into an
 * ImageView. The requests differ in transformation, placeholder and error drawable, animation,
 * size override and disk caching. Every helper first calls isContextAlive. If the Context is a
 * destroyed Activity, the call does nothing and the view is left unchanged. All loaders except the
 * two plain resource loaders use DiskCacheStrategy.SOURCE. Circle and rounded shapes come from
 * CircleBitmapTransformation and RoundedBitmapTransformation, and the rounded ones run CenterCrop
 * first. No state is kept between calls.
 */
package com.wo.zhuan.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.wo.zhuan.R;

/**
 * Glide 全能封装类
 */
public class ImageLoader {

    /**
     * 普通加载图片
     *
     * @param context     上下文
     * @param url         图片url
     * @param imgView     对应的ImageView
     */
    public static void loadWithPlaceholder(final Context context, final String url, final ImageView imgView, int holderDrawableId) {
        // One drawable serves as both the placeholder during loading and the error image. A failed
        // load therefore leaves the caller's drawable in the view rather than an empty one.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(url)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(holderDrawableId)
                    .error(holderDrawableId)
                    .into(imgView);
        }
    }

    /**
     * 普通加载图片
     *
     * @param context     上下文
     * @param url         图片url
     * @param imgView     对应的ImageView
     */
    public static void loadWithDefaultPlaceholder(final Context context, final String url, final ImageView imgView) {
        // This is the same request as loadWithPlaceholder, with the fixed loading_back_shape
        // drawable used for both placeholder and error.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(url)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.loading_back_shape)
                    .error(R.drawable.loading_back_shape)
                    .into(imgView);
        }
    }

    /**
     * 加载网络图片
     *
     * @param context     上下文
     * @param url         图片url
     * @param imgView     对应的ImageView
     */
    public static void loadUrl(final Context context, final String url, final ImageView imgView) {
        // No placeholder or error drawable is set, so the view has no drawable while loading or
        // after a failure.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(url)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .into(imgView);
        }
    }

    /**
     * 加载resource图片
     *
     * @param context     上下文
     * @param imgRes      本地图片
     * @param imgView     对应的ImageView
     */
    public static void loadResource(final Context context, final int imgRes, final ImageView imgView) {
        // Neither an animation call nor a caching call is made, so Glide's defaults for drawable
        // requests apply. Compare loadResourceNoAnimation, which turns the animation off.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgRes)
                    .into(imgView);
        }
    }

    /**
     * 加载resource图片
     *
     * @param context     上下文
     * @param imgRes      本地图片
     * @param imgView     对应的ImageView
     */
    public static void loadResourceNoAnimation(final Context context, final int imgRes, final ImageView imgView) {
        // dontAnimate makes the resource appear at once, without the default fade that
        // loadResource keeps.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgRes)
                    .dontAnimate()
                    .into(imgView);
        }
    }

    /**
     * 加载网络图片并在网络图片做圆形处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadCircle(final Context context, final String imgUrl, final ImageView imgView) {
        // Only the decoded bitmap goes through the circle transformation. The placeholder and
        // error drawables are the circle-shaped loading drawable, so the slot keeps a round look
        // before loading and after a failure.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .transform(new CircleBitmapTransformation(context))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(R.drawable.loading_back_shape_circle)
                    .error(R.drawable.loading_back_shape_circle)
                    .into(imgView);
        }
    }


    /**
     * 加载resource图片并做圆形处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadCircleResource(final Context context, final int imgRes, final ImageView imgView) {
        // This is the same pipeline as loadCircle but reads a drawable resource. It uses the
        // rectangular loading_back_shape as placeholder and error instead of the circle-shaped
        // one.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgRes)
                    .transform(new CircleBitmapTransformation(context))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(R.drawable.loading_back_shape)
                    .error(R.drawable.loading_back_shape)
                    .into(imgView);
        }
    }

    /**
     * 加载网络图片并在网络图片做圆形处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadCircleWithPlaceholder(final Context context,
                                                 final String imgUrl,
                                                 final ImageView imgView,
                                                 int holderDrawableId) {
        // The caller's drawable is shown unshaped for both placeholder and error. Only the loaded
        // image is cut to a circle.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .transform(new CircleBitmapTransformation(context))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(holderDrawableId)
                    .error(holderDrawableId)
                    .into(imgView);
        }
    }

    /**
     * 加载网络图片并做圆角处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadRounded(final Context context, final String imgUrl, final ImageView imgView) {
        // CenterCrop runs first, so the bitmap is cropped to the target size before its corners
        // are rounded with the default 4 dp radius. The error drawable is the plain loading shape,
        // not the rounded placeholder.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .transform(new CenterCrop(context), new RoundedBitmapTransformation(context))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(R.drawable.loading_back_shape_round)
                    .error(R.drawable.loading_back_shape)
                    .into(imgView);
        }
    }

    /**
     * This builds the same request as loadRoundedCustom. The radius is in dp and is converted by
     * the transformation using display density: radius 8 on a density 2.0 screen gives 16 px
     * corners.
     */
    public static void loadRoundedWithRadius(final Context context, final String imgUrl, final ImageView imgView, final int radius) {
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .transform(new CenterCrop(context), new RoundedBitmapTransformation(context, radius))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(R.drawable.loading_back_shape_round)
                    .error(R.drawable.loading_back_shape)
                    .into(imgView);
        }
    }

    /**
     * 加载网络图片并按指定圆角大小做圆角处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadRoundedCustom(final Context context, final String imgUrl, final ImageView imgView, int radius) {
        // Because the transformation id includes the rounded pixel radius, loads of one URL with
        // different radii get separate cache keys.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .transform(new CenterCrop(context), new RoundedBitmapTransformation(context, radius))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(R.drawable.loading_back_shape_round)
                    .error(R.drawable.loading_back_shape)
                    .into(imgView);
        }
    }

    /**
     * 加载resource图片并做圆角处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadRoundedResource(final Context context, final int imgRes, final ImageView imgView) {
        // This is the resource version of loadRounded: CenterCrop, then the default 4 dp corners,
        // with the same placeholder and error drawables.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgRes)
                    .transform(new CenterCrop(context), new RoundedBitmapTransformation(context))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//资源缓存源资源
                    .placeholder(R.drawable.loading_back_shape_round)
                    .error(R.drawable.loading_back_shape)
                    .into(imgView);
        }
    }

    /**
     * Only an Activity can be reported dead. On API 17 and later it counts as dead once destroyed;
     * a finishing but not yet destroyed Activity still passes. Below 17 isDestroyed does not
     * exist, so true is returned. Any other Context, including null, also returns true.
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= 17) {
                return !activity.isDestroyed();
            } else return true;
        }
        return true;
    }

    /**
     * 按指定大小加载网络图片并做圆形处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadCircleResized(final Context context, final String imgUrl, final ImageView imgView, int widthPx, int heightPx) {
        // override sets the request size to widthPx by heightPx in pixels, so the transformation
        // gets that size instead of the view's measured size.
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .override(widthPx, heightPx)
                    .transform(new CircleBitmapTransformation(context))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.loading_back_shape_circle)
                    .error(R.drawable.loading_back_shape_circle)
                    .into(imgView);
        }
    }

    /**
     * This is the same as loadCircleResized but uses the caller's drawable as both placeholder and
     * error.
     */
    public static void loadCircleResizedWithPlaceholder(final Context context, final String imgUrl, final ImageView imgView, int widthPx, int heightPx, int placeHolderImgId) {
        if (isContextAlive(context)) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .override(widthPx, heightPx)
                    .transform(new CircleBitmapTransformation(context))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeHolderImgId)
                    .error(placeHolderImgId)
                    .into(imgView);
        }
    }
}
