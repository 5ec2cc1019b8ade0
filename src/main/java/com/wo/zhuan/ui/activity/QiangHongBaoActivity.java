/*
 * Fills in what H5CallNativeActivity asks for: the page address, a QiangHongBaoJsBridge holding
 * this activity, and the bridge name "share".
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.listener.JsInterface;

public class QiangHongBaoActivity extends H5CallNativeActivity {

    @Override
    public String getUrl() {
        return new StringBuilder("https://api.shop.example:8686/")
                .append("promo")
                .toString();
    }

    @Override
    public JsInterface createJsBridge() {
        return new QiangHongBaoJsBridge(this);
    }

    @Override
    public String getJsBridgeName() {
        return "share";
    }

}
