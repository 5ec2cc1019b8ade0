/*
 * One-method callback with no arguments and no return value.
 */
package com.wo.zhuan.callback;

public interface ActionCallback {
    void onDone();
}
