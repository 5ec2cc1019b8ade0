/*
 * Immutable pair of an icon resource id and a title, fixed at construction.
 */
package com.wo.zhuan.ui.adapter.bean;

/**
 * 标题Bean
 */

public class TitleBean
{
    public final int resId;//group 的图标
    public final String title;//group的标题
    public TitleBean(int resId,String title){
        this.resId = resId;
        this.title = title;
    }
}
