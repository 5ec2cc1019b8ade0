/*
 * A RelativeLayout base that holds a public message string and three empty hooks, onRefresh,
 * setAcceptEvent and onReset. Subclasses override the hooks, and in this base class the hooks do
 * nothing.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BaseRefreshOderView extends RelativeLayout {

    public String message;

    public BaseRefreshOderView(Context context) {
        super(context);
    }

    public BaseRefreshOderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshOderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onRefresh() {
    }

    public void setAcceptEvent(boolean acceptEvent) {
    }

    public void onReset() {
    }
}
