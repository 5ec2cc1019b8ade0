/*
 * Linear layout that reports touch-down and touch-up to a BooleanCallback before the normal
 * dispatch, sending true on ACTION_DOWN and false on ACTION_UP. Events still reach its children
 * because the result of super.dispatchTouchEvent is returned unchanged.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.wo.zhuan.lifecycle.BooleanCallback;
import com.wo.zhuan.util.LogUtil;

public class RefreshLinerLayout extends LinearLayout {

    BooleanCallback  touchListener;


    public RefreshLinerLayout(Context context) {
        super(context);
    }

    public RefreshLinerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLinerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With no callback set, touches are only logged and dispatched.
     */
    public void setUpDown(BooleanCallback listener){
        this.touchListener =listener;
    }

      @Override
      public boolean dispatchTouchEvent(MotionEvent event) {
          LogUtil.log("点击了viewpager");
          // ACTION_MOVE and ACTION_CANCEL send nothing, so a cancelled gesture never reports
          // false.
          switch(event.getAction()){
              case MotionEvent.ACTION_DOWN:
                  if (touchListener != null) touchListener.onResult(true);
                  break;
              case MotionEvent.ACTION_UP:
                  if (touchListener != null) touchListener.onResult(false);
                  break;
          }

      return super.dispatchTouchEvent(event);
      }

}
