package com.wo.zhuan.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import b.a.a.n;
import b.a.a.d.b.c_2;

import com.bumptech.glide.load.resource.bitmap.f_2;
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
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(url)
                    .b()
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(holderDrawableId)
                    .e(holderDrawableId)
                    .a(imgView);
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
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(url)
                    .b()
                    .a(c_2.SOURCE)
                    .c(R.drawable.loading_back_shape)
                    .e(R.drawable.loading_back_shape)
                    .a(imgView);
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
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(url)
                    .b()
                    .a(c_2.SOURCE)//资源缓存源资源
                    .a(imgView);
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
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgRes)
                    .a(imgView);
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
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgRes)
                    .j()
                    .a(imgView);
        }
    }

    /**
     * 加载网络图片并在网络图片做圆形处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadCircle(final Context context, final String imgUrl, final ImageView imgView) {
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgUrl)
                    .a(new CircleBitmapTransformation(context))
                    .b()
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(R.drawable.loading_back_shape_circle)
                    .e(R.drawable.loading_back_shape_circle)
                    .a(imgView);
        }
    }


    /**
     * 加载resource图片并做圆形处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadCircleResource(final Context context, final int imgRes, final ImageView imgView) {
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgRes)
                    .a(new CircleBitmapTransformation(context))
                    .b()
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(R.drawable.loading_back_shape)
                    .e(R.drawable.loading_back_shape)
                    .a(imgView);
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
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgUrl)
                    .a(new CircleBitmapTransformation(context))
                    .b()
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(holderDrawableId)
                    .e(holderDrawableId)
                    .a(imgView);
        }
    }

    /**
     * 加载网络图片并做圆角处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadRounded(final Context context, final String imgUrl, final ImageView imgView) {
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgUrl)
                    .a(new f_2(context), new RoundedBitmapTransformation(context))
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(R.drawable.loading_back_shape_round)
                    .e(R.drawable.loading_back_shape)
                    .a(imgView);
        }
    }

    public static void loadRoundedWithRadius(final Context context, final String imgUrl, final ImageView imgView, final int round) {
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgUrl)
                    .a(new f_2(context), new RoundedBitmapTransformation(context, round))
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(R.drawable.loading_back_shape_round)
                    .e(R.drawable.loading_back_shape)
                    .a(imgView);
        }
    }

    /**
     * 加载网络图片并按指定圆角大小做圆角处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadRoundedCustom(final Context context, final String imgUrl, final ImageView imgView, int radio) {
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgUrl)
                    .a(new f_2(context), new RoundedBitmapTransformation(context, radio))
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(R.drawable.loading_back_shape_round)
                    .e(R.drawable.loading_back_shape)
                    .a(imgView);
        }
    }

    /**
     * 加载resource图片并做圆角处理
     *
     * @param context     上下文
     * @param imgView     ImageView控件
     */
    public static void loadRoundedResource(final Context context, final int imgRes, final ImageView imgView) {
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgRes)
                    .a(new f_2(context), new RoundedBitmapTransformation(context))
                    .a(c_2.SOURCE)//资源缓存源资源
                    .c(R.drawable.loading_back_shape_round)
                    .e(R.drawable.loading_back_shape)
                    .a(imgView);
        }
    }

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
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgUrl)
                    .d(widthPx, heightPx)
                    .a(new CircleBitmapTransformation(context))
                    .b()
                    .a(c_2.SOURCE)
                    .c(R.drawable.loading_back_shape_circle)
                    .e(R.drawable.loading_back_shape_circle)
                    .a(imgView);
        }
    }

    public static void loadCircleResizedWithPlaceholder(final Context context, final String imgUrl, final ImageView imgView, int widthPx, int heightPx, int placeHolderImgId) {
        if (isContextAlive(context)) {
            n
                    .c(context)
                    .a(imgUrl)
                    .d(widthPx, heightPx)
                    .a(new CircleBitmapTransformation(context))
                    .b()
                    .a(c_2.SOURCE)
                    .c(placeHolderImgId)
                    .e(placeHolderImgId)
                    .a(imgView);
        }
    }
}
