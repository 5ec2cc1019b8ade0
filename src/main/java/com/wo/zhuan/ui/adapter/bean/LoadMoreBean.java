package com.wo.zhuan.ui.adapter.bean;

/**
 * The list footer. state is what LoadMoreViewHolder shows (0..3; 3 = loading).
 */
public class LoadMoreBean {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
