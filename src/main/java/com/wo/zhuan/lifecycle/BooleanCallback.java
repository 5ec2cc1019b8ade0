/*
 * Single-method callback through which code reports one boolean result.
 */
package com.wo.zhuan.lifecycle;

/**
 * @desc : 布尔结果回调
 */
public interface BooleanCallback {
    void onResult(boolean result);
}
