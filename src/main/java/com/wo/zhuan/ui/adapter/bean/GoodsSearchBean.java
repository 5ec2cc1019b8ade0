/*
 * Public content text plus a show flag that defaults to false.
 */
package com.wo.zhuan.ui.adapter.bean;

public class GoodsSearchBean {

    public String content;
    public boolean show;

}
