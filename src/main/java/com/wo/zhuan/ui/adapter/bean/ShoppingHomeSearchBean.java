/*
 * Holds the settings for a platform search bar: which platform to search, the bar and button
 * colors, the current search text and an Intent.
 */
package com.wo.zhuan.ui.adapter.bean;

import android.content.Intent;

/**
 * 淘宝主页电商平台页面metaBean
 */
public class ShoppingHomeSearchBean {

    /**
     * Platform codes start at 1, so the default 0 left in searchPlatform matches none of them.
     */
    public static final int PLATFORM_TAOBAO=1;
    public static final int PLATFORM_TIANMAO=2;
    public static final int PLATFORM_JINGDONG=3;

    private int searchPlatform;//搜索的平台

    private int searchBarColor;//搜索栏颜色
    private int searchButtonColor;//搜索按钮颜色

    private Intent intent;

    private String searchContent;

    public int getSearchBarColor() {
        return searchBarColor;
    }

    public void setSearchBarColor(int searchBarColor) {
        this.searchBarColor = searchBarColor;
    }

    public int getSearchButtonColor() {
        return searchButtonColor;
    }

    public void setSearchButtonColor(int searchButtonColor) {
        this.searchButtonColor = searchButtonColor;
    }

    public int getSearchPlatform() {
        return searchPlatform;
    }

    /**
     * Any int is accepted; nothing here limits it to the PLATFORM constants.
     */
    public void setSearchPlatform(int searchPlatform) {
        this.searchPlatform = searchPlatform;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * Null until set; no trimming or checks are applied.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
