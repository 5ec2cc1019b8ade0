/*
 * One-method callback that receives the View that was clicked.
 */
package com.wo.zhuan.listener;

import android.view.View;

public interface ViewCallback {

    void onViewClick(View view);
}
