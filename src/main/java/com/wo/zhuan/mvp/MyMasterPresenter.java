/*
 * Presenter contract to load the user's master and to set one.
 */
package com.wo.zhuan.mvp;

public interface MyMasterPresenter extends Presenter{
    void loadMaster();
    void setMaster();
}
