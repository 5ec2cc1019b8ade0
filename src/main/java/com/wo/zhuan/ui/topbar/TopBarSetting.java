/*
 * Describes how a screen's status bar and action bar should appear: visibility, colours, title,
 * back button and whether bar text is black. Static factories build the common presets, reading
 * colours from resources through the given Context. createColored takes the colour int directly,
 * and createHidden needs no Context at all. Any field a factory leaves unset keeps its Java
 * default: a null title, colour 0 and false flags. The exception is showBack, which starts true.
 */
package com.wo.zhuan.ui.topbar;

import android.content.Context;

import com.wo.zhuan.R;

public class TopBarSetting {
    private String title;
    private int actionBarColor;
    private int statusBarColor;

    private boolean showStatusBar;
    private boolean showActionBar;
    /**
     * Back button stays on unless a caller sets it false; no factory here changes it.
     */
    private boolean showBack = true;
    /**
     * True means black text on the bars; only the white and colored presets set it.
     */
    private boolean blackText;

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public int getActionBarColor() {

        return actionBarColor;
    }

    public void setActionBarColor(int actionBarColor) {

        this.actionBarColor = actionBarColor;
    }

    public int getStatusBarColor() {

        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {

        this.statusBarColor = statusBarColor;
    }

    public boolean isShowStatusBar() {

        return showStatusBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {

        this.showStatusBar = showStatusBar;
    }

    public boolean isShowActionBar() {

        return showActionBar;
    }

    public void setShowActionBar(boolean showActionBar) {

        this.showActionBar = showActionBar;
    }

    public boolean isShowBack() {

        return showBack;
    }

    public void setShowBack(boolean showBack) {

        this.showBack = showBack;
    }

    public boolean isBlackText() {

        return blackText;
    }

    public void setBlackText(boolean blackText) {

        this.blackText = blackText;
    }

    /**
     * Titled white preset: both bars are shown and white, with black text and the given title.
     */
    public static TopBarSetting createTitledWhite(Context context, String title) {
        TopBarSetting topBarSetting = new TopBarSetting();
        topBarSetting.setShowStatusBar(true);
        topBarSetting.setShowActionBar(true);
        topBarSetting.setBlackText(true);
        topBarSetting.setTitle(title);
        topBarSetting.setStatusBarColor(context.getResources().getColor(R.color.white));
        topBarSetting.setActionBarColor(context.getResources().getColor(R.color.white));
        return topBarSetting;
    }

    /**
     * Status bar white and shown, action bar hidden; the action bar colour is still set to white.
     */
    public static TopBarSetting createWhite(Context context) {
        TopBarSetting topBarSetting = new TopBarSetting();
        topBarSetting.setShowStatusBar(true);
        topBarSetting.setShowActionBar(false);
        topBarSetting.setBlackText(true);
        topBarSetting.setStatusBarColor(context.getResources().getColor(R.color.white));
        topBarSetting.setActionBarColor(context.getResources().getColor(R.color.white));
        return topBarSetting;
    }

    /**
     * Status bar takes the colour int as given, the action bar is hidden and actionBarColor stays
     * 0.
     */
    public static TopBarSetting createColored(Context context, int color) {
        TopBarSetting topBarSetting = new TopBarSetting();
        topBarSetting.setShowStatusBar(true);
        topBarSetting.setShowActionBar(false);
        topBarSetting.setBlackText(true);
        topBarSetting.setStatusBarColor(color);
        return topBarSetting;
    }


    /**
     * Themed titled preset: status bar colorPrimaryDark, action bar colorPrimary, with blackText
     * false.
     */
    public static TopBarSetting createTitled(Context context, String title) {
        TopBarSetting topBarSetting = new TopBarSetting();
        topBarSetting.setShowStatusBar(true);
        topBarSetting.setShowActionBar(true);
        topBarSetting.setBlackText(false);
        topBarSetting.setTitle(title);
        topBarSetting.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
        topBarSetting.setActionBarColor(context.getResources().getColor(R.color.colorPrimary));
        return topBarSetting;
    }


    /**
     * Same as createTitled without the action bar or title; only the status bar colour is set.
     */
    public static TopBarSetting createDefault(Context context) {
        TopBarSetting topBarSetting = new TopBarSetting();
        topBarSetting.setShowStatusBar(true);
        topBarSetting.setShowActionBar(false);
        topBarSetting.setBlackText(false);
        topBarSetting.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
        return topBarSetting;
    }

    /**
     * Both bars hidden, colours left at 0 and title null, so no resources are read.
     */
    public static TopBarSetting createHidden() {
        TopBarSetting topBarSetting = new TopBarSetting();
        topBarSetting.setShowStatusBar(false);
        topBarSetting.setShowActionBar(false);
        topBarSetting.setBlackText(false);
        return topBarSetting;
    }


}
