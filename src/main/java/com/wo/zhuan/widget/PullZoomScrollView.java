/*
 * Scroll view that puts a header image above the content of its single LinearLayout child and
 * stretches that header when the user pulls down past the top. Attributes read in the constructor
 * set the image, overlay and sizes; onFinishInflate builds the header and fills in any size left
 * at 0. overScrollBy turns downward over-scroll into pullOffset and resizes the header through
 * setZoomHeight. Lifting or cancelling the touch calls resetZoom, which animates the height back
 * to headerHeight. When the header could not be built, zoomContainer stays null and the zoom
 * methods return early.
 */
package com.wo.zhuan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wo.zhuan.R;

public class PullZoomScrollView extends ScrollView {

    private final int headerImageRes;
    private final int overlayLayoutRes;

    private FrameLayout zoomContainer;

    private ImageView zoomImage;

    /**
     * The pulled header height is clamped between minZoomHeight and maxZoomHeight, both in pixels.
     */
    private float maxZoomHeight;

    private float minZoomHeight;

    /**
     * Resting header height in pixels, which is the target of every reset.
     */
    private int headerHeight;

    static final int STATE_IDLE = 0;

    private static final int STATE_PULLING = 1;

    private static final int STATE_RELEASED = 2;

    private static final int ANIMATION_DURATION = 375;

    /**
     * Pixels added to headerHeight while pulling, always clamped so that headerHeight + pullOffset
     * stays within the min and max heights.
     */
    private int pullOffset = 0;

    /**
     * Set to STATE_PULLING in overScrollBy and to STATE_RELEASED in resetZoom; it has package
     * access.
     */
    int state = STATE_IDLE;

    public PullZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.PullZoomScrollView);
        // A value of 0 means unset for every attribute, and onFinishInflate fills in defaults.
        headerImageRes = t.getResourceId(R.styleable.PullZoomScrollView_headerImage, 0);
        minZoomHeight = t.getDimension(R.styleable.PullZoomScrollView_minZoomHeight, 0);
        maxZoomHeight = t.getDimension(R.styleable.PullZoomScrollView_maxZoomHeight, 0);
        headerHeight = (int) t.getDimension(R.styleable.PullZoomScrollView_headerHeight, 0);
        overlayLayoutRes = t.getResourceId(R.styleable.PullZoomScrollView_overlayLayout, 0);
        t.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header is built only when there is exactly one LinearLayout child and a header image
        // was given.
        if (getChildCount() == 1 && headerImageRes != 0
                && getChildAt(0) instanceof LinearLayout) {

            zoomContainer = new FrameLayout(getContext());
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image size into opts, without loading pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), headerImageRes, opts);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            if (headerHeight == 0) {
                // Keeps the image's aspect ratio at screen width: a 750x400 image on a
                // 1080-pixel-wide screen gives 400 * 1080 / 750 = 576.
                headerHeight = (int) (opts.outHeight * 1.0f * dm.widthPixels / opts.outWidth);
            }
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
            zoomContainer.setLayoutParams(containerParams);
            zoomImage = new ImageView(getContext());
            zoomImage.setImageResource(headerImageRes);
            zoomImage.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            zoomImage.setLayoutParams(imageParams);
            zoomContainer.addView(zoomImage);
            if (overlayLayoutRes != 0) {
                // The overlay is added after the image, so it draws on top of it in the
                // FrameLayout.
                View overlay = LayoutInflater.from(getContext()).inflate(overlayLayoutRes, null);
                zoomContainer.addView(overlay);
            }
            ((LinearLayout) getChildAt(0)).addView(zoomContainer, 0);
            if (minZoomHeight == 0) {
                // Integer division: a header of 577 gives a minimum of 288.
                minZoomHeight = headerHeight / 2;
            }
            if (maxZoomHeight == 0) {
                // Defaults the maximum to the full screen height.
                maxZoomHeight = dm.heightPixels;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomContainer != null) {
            ev.getAction();
            // Up and cancel both end the gesture, so the header springs back even when the touch
            // is taken away.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                resetZoom();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                   int maxOverScrollY, boolean isTouchEvent) {
        // && binds tighter than ||, so this runs for a downward drag at the top while idle, or for
        // any delta once pulling. Example: header 576, min 288, max 1920; deltaY -40 gives
        // pullOffset 40 and a height of 616.
        if (deltaY < 0 && scrollY == 0 && state == STATE_IDLE || state == STATE_PULLING) {
            pullOffset -= deltaY;
            if ((pullOffset + headerHeight) <= minZoomHeight) {
                pullOffset = (int) (minZoomHeight - headerHeight);
            }
            if ((pullOffset + headerHeight) >= maxZoomHeight) {
                pullOffset = (int) (maxZoomHeight - headerHeight);
            }
            // The first pass only switches the state; the header starts resizing on the next
            // over-scroll.
            if (state == STATE_PULLING) {
                setZoomHeight(headerHeight + pullOffset);
            }
            state = STATE_PULLING;
        }
        // A zeroed delta stops the ScrollView from moving its content while the header is being
        // stretched.
        if (state == STATE_PULLING)
            deltaY = 0;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * height is the new container height. The image widens by the extra height and shifts left by
     * half of it, so it grows around its centre. For example, with rest 500 and height 600, the width
     * becomes getWidth() + 100 and leftMargin becomes -50. Below the rest height the margin clamps
     * to 0 and the width stays getWidth().
     */
    final void setZoomHeight(int height) {
        if (zoomContainer == null)
            return;
        zoomContainer.getLayoutParams().height = height;
        zoomContainer.requestLayout();
        int extraHeight = height - headerHeight;
        int leftMargin = 0 - extraHeight / 2;
        if (leftMargin > 0) {
            leftMargin = 0;
        }
        zoomImage.getLayoutParams().width = getWidth() + (extraHeight >= 0 ? extraHeight : 0);
        zoomImage.getLayoutParams().height = height;
        ((FrameLayout.LayoutParams) zoomImage.getLayoutParams()).leftMargin = leftMargin;
        zoomImage.requestLayout();
    }

    ValueAnimator resetAnimator;

    private void resetZoom() {
        if (zoomContainer == null) {
            return;
        }
        pullOffset = 0;
        state = STATE_RELEASED;
        // A reset already running is snapped to the rest height and cancelled before a new one
        // starts.
        if (resetAnimator != null) {
            setZoomHeight(headerHeight);
            resetAnimator.cancel();
            resetAnimator = null;
        }
        resetAnimator = ValueAnimator.ofInt(zoomContainer.getHeight(), headerHeight);
        resetAnimator.setInterpolator(new DecelerateInterpolator());
        int duration = PullZoomScrollView.ANIMATION_DURATION;
        // Short distances get shorter animations: from 716 back to 576 the gap is 140, so the time
        // is 140 / 576 * 375, about 91 ms. A gap of headerHeight or more uses the full 375 ms.
        if (Math.abs(Math.abs(zoomContainer.getHeight()) - Math.abs(headerHeight)) < Math.abs(headerHeight)) {
            duration = (int) Math.abs((float) (Math.abs(zoomContainer.getHeight()) - Math.abs(headerHeight))
                    / headerHeight * PullZoomScrollView.ANIMATION_DURATION);
        }
        resetAnimator.setDuration(duration);
        resetAnimator.addUpdateListener(new PullZoomAnimatorUpdateListener(this));
        resetAnimator.start();
    }
}
