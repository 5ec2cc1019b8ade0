package com.wo.zhuan.callback;

/**
 * Delivers a single value of type B to the listener.
 */
public interface ValueCallback2<B> {
    void onValue(B value);
}
