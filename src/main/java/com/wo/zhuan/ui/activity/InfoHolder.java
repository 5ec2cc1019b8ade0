/*
 * Mutable holder for one info string, read and replaced through its getter and setter.
 */
package com.wo.zhuan.ui.activity;

public class InfoHolder {
    private String info;

    public InfoHolder(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
