package com.wo.zhuan.ui.adapter.bean;

/**
 * The list footer. state: 0 idle, 1 nothing more to load, 2 failed, 3 loading (LoadMoreViewHolder).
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
