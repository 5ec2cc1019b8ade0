/*
 * Generic one-method callback that hands over a single value of type B.
 */
package com.wo.zhuan.callback;

public interface ItemClickCallback<B> {
    void onValue(B value);
}
