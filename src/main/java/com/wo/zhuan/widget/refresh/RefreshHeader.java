/*
 * Header view for the pull-to-refresh frame that shows a status text and a coin image and reacts
 * to the frame's UI callbacks. Pulling past the refresh offset while touching starts a repeating
 * squeeze animation on the coin, and falling back below it cancels that animation. The first
 * refresh prepare installs a completion hook on the frame. When the frame runs it,
 * onRefreshComplete shows the success state and posts HeaderRefreshRunnable, which resumes the
 * hook 800 ms later so the frame can finish completing.
 */
package com.wo.zhuan.widget.refresh;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefreshHeader extends FrameLayout implements PtrUIHandler, RefreshCompleteHook.RefreshCompleteCallback {

    private View rootView;

    private TextView statusText;
    private ImageView coinImage;

    private ScaleAnimation pulseAnimation;
    /**
     * Written only by HeaderAnimationListener; true between an animation's start and its end.
     */
    boolean animationRunning;
    /**
     * Created and installed on the frame only on the first onUIRefreshPrepare.
     */
    RefreshCompleteHook refreshCompleteHook;

    private final Animation.AnimationListener animationListener = new HeaderAnimationListener(this);



    public RefreshHeader(@NonNull Context context,
                         @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public RefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // RefreshView and ShadedRefreshView each set their own background after construction.
        setBackgroundColor(getResources().getColor(R.color.black_for_ten_percent));
        rootView = View.inflate(context, R.layout.refresh_header, this);

        statusText = (TextView) rootView.findViewById(R.id.tv);
        coinImage = (ImageView) rootView.findViewById(R.id.img_coin);
    }

    private void cancelAnimation() {
        if (pulseAnimation != null) coinImage.clearAnimation();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        statusText.setText("");
        coinImage.setImageResource(R.drawable.refresh_img_coin);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        statusText.setText("下拉刷新");

        if (!isSet(refreshCompleteHook)) {
            refreshCompleteHook = new RefreshCompleteHook(this);
            frame.setRefreshCompleteHook(refreshCompleteHook);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        statusText.setText("正在刷新");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    private boolean isSet(Object value) {
        return value != null;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Compares the pull distance with the frame's refresh offset; at exactly the offset
        // neither branch runs, so text and animation stay as they were. Example: with offset 120,
        // position 80 shows the pull prompt and cancels the pulse, and position 150 while touching
        // shows the release prompt and starts the pulse.
        final int offsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        if (currentPos < offsetToRefresh) {
            if ((status == PtrFrameLayout.PTR_STATUS_PREPARE)) {
                statusText.setText("下拉刷新");
                cancelAnimation();
            }
        } else if (currentPos > offsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                statusText.setText("释放刷新");
                startPulse();
            }
        }
    }

    /**
     * Shows the success text and image, then calls the hook's resume() 800 ms later. The success state
     * stays visible for that time.
     */
    @Override
    public void onRefreshComplete() {
        cancelAnimation();
        statusText.setText("刷新完成");
        coinImage.setImageResource(R.drawable.refresh_img_success);
        postDelayed(new HeaderRefreshRunnable(this), 800L);
    }

    private void startPulse() {
        if (pulseAnimation == null) {

            // Scales width from full to zero and back around the view's horizontal centre with
            // height unchanged; each half lasts 150 ms, and REVERSE with a huge repeat count keeps
            // it going until it is cleared.
            pulseAnimation = new ScaleAnimation(1, 0, 1, 1,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_PARENT, 0.5f);
            pulseAnimation.setDuration(150);
            pulseAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            pulseAnimation.setRepeatCount(Integer.MAX_VALUE);
            pulseAnimation.setAnimationListener(animationListener);
        }
        // Skips restarting while the listener reports the animation running, so repeated position
        // changes above the offset do not reset it.
        if (!animationRunning) {
            coinImage.startAnimation(pulseAnimation);
        }
    }
}
