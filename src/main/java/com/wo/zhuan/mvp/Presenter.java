package com.wo.zhuan.mvp;

/**
 * Every presenter interface here extends this one. SoftListLoader does not.
 */
public interface Presenter {
    void start();
    void detach();
}
