/*
 * Describes one row of a help list: a title, an optional Intent and icon, plus text size, top and
 * bottom margins, bold style and a right-arrow flag. getSome builds the fixed help list, where the
 * plain rows share size 14 and the one section heading differs in size, weight and arrow.
 */
package com.wo.zhuan.ui.adapter.bean;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ItemHelpBean
{
    private String title;
    private Intent intent;
    /**
     * Defaults to 0 when not set; getSome never sets an icon or an intent.
     */
    private int icon;
    private int textSize;
    private int marginTop;
    private int marginBottom;
    private boolean isBold;
    /**
     * Arrows show by default; a row must opt out with setShowRightArrow(false).
     */
    private boolean showRightArrow = true;
    /**
     * expanded has no accessor and is never set here, so it stays false unless written directly.
     */
    public boolean expanded;

    /**
     * The no-argument form leaves title and intent null and all sizes and margins at 0.
     */
    public ItemHelpBean()
    {

    }

    public boolean isShowRightArrow()
    {
        return showRightArrow;
    }

    public void setShowRightArrow(boolean showRightArrow)
    {
        this.showRightArrow = showRightArrow;
    }

    public boolean isBold()
    {
        return isBold;
    }

    public void setBold(boolean bold)
    {
        isBold = bold;
    }

    public int getTextSize()
    {
        return textSize;
    }

    public void setTextSize(int textSize)
    {
        this.textSize = textSize;
    }

    public int getMarginTop()
    {
        return marginTop;
    }

    public void setMarginTop(int marginTop)
    {
        this.marginTop = marginTop;
    }

    public int getMarginBottom()
    {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom)
    {
        this.marginBottom = marginBottom;
    }

    /**
     * Only the title is set; the other values keep their defaults, including the shown arrow.
     */
    public ItemHelpBean(String title)
    {
        this.title = title;
    }

    public ItemHelpBean(String title, Intent intent)
    {
        this.title = title;
        this.intent = intent;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public Intent getIntent()
    {
        return intent;
    }

    public void setIntent(Intent intent)
    {
        this.intent = intent;
    }

    public int getIcon()
    {
        return icon;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    /**
     * Builds seven rows in list order: feedback, user agreement, app introduction and contact us,
     * then a common-questions heading and two question rows about shopping orders and earnings
     * withdrawal.
     */
    public static List<ItemHelpBean> getSome()
    {
        List<ItemHelpBean> items = new ArrayList<>();
        ItemHelpBean itemHelpBeanYijian = new ItemHelpBean();
        // Margins are raw ints handed on as set; getSome uses the values 0, 1, 2 and 8, with 8
        // only on this row's bottom and on the heading's top.
        itemHelpBeanYijian.setMarginBottom(8);
        itemHelpBeanYijian.setTitle("意见反馈");
        itemHelpBeanYijian.setMarginTop(2);
        itemHelpBeanYijian.setTextSize(14);
        items.add(itemHelpBeanYijian);

        ItemHelpBean itemHelpBeanXieyi = new ItemHelpBean();
        itemHelpBeanXieyi.setMarginBottom(1);
        itemHelpBeanXieyi.setMarginTop(0);
        itemHelpBeanXieyi.setTitle("用户协议");
        itemHelpBeanXieyi.setTextSize(14);
        items.add(itemHelpBeanXieyi);

        ItemHelpBean itemHelpBeanJieshao = new ItemHelpBean();
        itemHelpBeanJieshao.setMarginBottom(1);
        itemHelpBeanJieshao.setMarginTop(0);
        itemHelpBeanJieshao.setTitle("应用介绍");
        itemHelpBeanJieshao.setTextSize(14);
        items.add(itemHelpBeanJieshao);

        ItemHelpBean itemHelpBeanLianxi = new ItemHelpBean();
        itemHelpBeanLianxi.setMarginBottom(0);
        itemHelpBeanLianxi.setMarginTop(0);
        itemHelpBeanLianxi.setTitle("联系我们");
        itemHelpBeanLianxi.setTextSize(14);
        items.add(itemHelpBeanLianxi);


        ItemHelpBean itemHelpBeanWenti = new ItemHelpBean();
        itemHelpBeanWenti.setMarginBottom(0);
        itemHelpBeanWenti.setMarginTop(8);
        itemHelpBeanWenti.setTitle("常见问题");
        itemHelpBeanWenti.setTextSize(15);
        // The heading is the only row with the arrow hidden, bold text and size 15 instead of 14.
        itemHelpBeanWenti.setShowRightArrow(false);
        itemHelpBeanWenti.setBold(true);
        items.add(itemHelpBeanWenti);

        ItemHelpBean itemHelpBeanDingdan = new ItemHelpBean();
        itemHelpBeanDingdan.setMarginBottom(0);
        itemHelpBeanDingdan.setMarginTop(2);
        itemHelpBeanDingdan.setTitle("购物订单问题？");
        itemHelpBeanDingdan.setTextSize(14);
        items.add(itemHelpBeanDingdan);

        ItemHelpBean itemHelpBeanTixian = new ItemHelpBean();
        itemHelpBeanTixian.setMarginBottom(0);
        itemHelpBeanTixian.setMarginTop(1);
        itemHelpBeanTixian.setTitle("收益提现问题？");
        itemHelpBeanTixian.setTextSize(14);
        items.add(itemHelpBeanTixian);
        return items;
    }
}
