/*
 * Presenter contract to upload a head image from a file path and to clear search.
 */
package com.wo.zhuan.mvp;

public interface HeadImagePresenter extends Presenter {
    void uploadHeadImage(String path);

    void clearSearch();

}
