package com.wo.zhuan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wo.zhuan.R;

/**
 * Thin page-load bar for the web screens: a bar filled from the left to progress percent of the
 * width, set directly or animated towards a target.
 */
public class HProgressBarLoading extends View {
    /**
     * 0 to 100; written by setNormalProgress and by ProgressUpdateListener while animating.
     */
    int progress;
    private final Paint paint = new Paint();

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setNormalProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Animates from the current progress to target over duration ms; listener, which may be
     * null, hears when the animation ends.
     */
    public void animateProgress(int target, long duration, LoadingListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.addListener(new AnimationEndListener(this, listener));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    public interface LoadingListener {
        void onLoadingDone();
    }
}
