/*
 * Interface with one method, onRetry, that takes no arguments and returns nothing.
 */
package com.wo.zhuan.widget.scroll;

public interface Reloadable {

    void onRetry();
}
