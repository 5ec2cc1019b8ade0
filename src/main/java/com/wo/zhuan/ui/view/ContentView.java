package com.wo.zhuan.ui.view;

/**
 * Shows content or an error, and reads the entered title and content.
 */
public interface ContentView extends  BaseView {

    void showContent(String content);

    void showContentError(String info);

    /**
     * 获取Title
     * @return
     */
    String getTitle();

    /**
     * 获取内容
     * @return
     */
    String getContent();

}
