/*
 * Shows three stacked search icons. expand animates the first and second icons down, and
 * switchIcon moves the current icon into one of them, advances to the next icon in a cycle of
 * three, tells the listener, and slides both icons back to their resting place. Clicks on the
 * current icon go to SearchBarClickListener, and the two animations report to
 * SearchBarExpandListener and SearchBarCollapseListener.
 */
package com.wo.zhuan.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wo.zhuan.R;

public class SearchBarView extends RelativeLayout {

    ImageView firstView;
    ImageView currentView;
    ImageView secondView;
    /**
     * translationY is in pixels. expand therefore moves the first view by offset + 80 = 180 and
     * the second view by 360.
     */
    int offset = 100;
    private OnSelectedChangeListener listener;
    boolean animating;
    private int switchCount = 0;
    private int[] icons={R.drawable.jd_search, R.drawable.zhuan, R.drawable.tb_search};
    /**
     * The cycle starts at the first entry of icons.
     */
    private int currentIcon=icons[0];

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.search_bar_view, this);
        firstView = (ImageView) findViewById(R.id.first_view);
        secondView = (ImageView) findViewById(R.id.second_view);
        currentView = (ImageView) findViewById(R.id.current_view);
        currentView.setOnClickListener(new SearchBarClickListener(this));
    }

    public void expand() {
        ObjectAnimator ua1 = ObjectAnimator.ofFloat(firstView, "translationY", 0, (offset + 80) * 1);
        ObjectAnimator ua2 = ObjectAnimator.ofFloat(secondView, "translationY", 0, (offset + 80) * 2);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(ua1, ua2);
        set.addListener(new SearchBarExpandListener(this));
        set.start();
    }

    /**
     * Worked trace: on the first call the count is 1 (odd), so firstView gets icons[0], the
     * current icon becomes icons[1] and the listener gets 1. On the second call secondView gets
     * icons[1], the current icon becomes icons[2] and the listener gets 2. On the third call the
     * current icon wraps back to icons[0] and the listener gets 0. The position passed is always
     * the index of the new current icon.
     */
    public void switchIcon() {
        switchCount++;
        if (switchCount % 2 == 1) {
            firstView.setImageResource(currentIcon);
        } else {
            secondView.setImageResource(currentIcon);
        }
        currentIcon=icons[switchCount%3];
        currentView.setImageResource(currentIcon);
        if (null != listener) {
            listener.onSelected(switchCount % 3);
        }
        // Each animation starts from the view's present translation rather than a fixed value, so
        // it collapses from wherever expand, or a half-finished animation, left it.
        ObjectAnimator ua1 = ObjectAnimator.ofFloat(firstView, "translationY", firstView.getTranslationY(), 0);
        ObjectAnimator ua2 = ObjectAnimator.ofFloat(secondView, "translationY", secondView.getTranslationY(), 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(800);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(ua1, ua2);
        set.addListener(new SearchBarCollapseListener(this));
        set.start();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedChangeListener {
        void onSelected(int position);
    }

}
