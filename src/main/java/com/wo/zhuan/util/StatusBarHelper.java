/*
 * Measures the status bar height in pixels and keeps it in a static field, so every instance
 * returned by create reads the same value. measure must run before getStatusBarHeight, which
 * otherwise returns 0.
 */
package com.wo.zhuan.util;

import android.content.Context;
import android.os.Build;

public class StatusBarHelper {
    /**
     * Static, so the last measure call wins for all instances.
     */
    private static int statusBarHeight;

    private StatusBarHelper() {
    }

    public static StatusBarHelper create() {
        return new StatusBarHelper();
    }

    /**
     * 测量状态栏高度
     */
    public void measure(Context context) {
        // Fallback kept when the system has no status_bar_height dimension.
        int result = 75;

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Below KitKat the height is forced to 0 even though the resource exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                result = 0;
            } else {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        statusBarHeight = result;
        LogUtil.log("statusBarHeightPx..." + statusBarHeight);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

}
