/*
 * Row model with a title and two drawable ids. leftImg has no setter, so objects built here keep
 * it at 0, meaning no image.
 */
package com.wo.zhuan.ui.adapter.bean;

/**
 * A settings-style row; 0 for an image means none.
 */
public class SetItemBean {
    private String title;
    private int leftImg;
    private int rightImg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLeftImg() {
        return leftImg;
    }

    public int getRightImg() {
        return rightImg;
    }

    public void setRightImg(int rightImg) {
        this.rightImg = rightImg;
    }
}
