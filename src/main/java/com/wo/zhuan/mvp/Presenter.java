package com.wo.zhuan.mvp;

/**
 * Every presenter interface here extends this one. DialogCallback does not.
 */
public interface Presenter {
    void start();
    void detach();
}
