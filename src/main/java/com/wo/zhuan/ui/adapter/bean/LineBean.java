/*
 * Carries one public margin value, given by the constructor and writable afterwards.
 */
package com.wo.zhuan.ui.adapter.bean;

public class LineBean
{
    public int margin=0;

    public LineBean(int margin)
    {
        this.margin = margin;
    }
}
