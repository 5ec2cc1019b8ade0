/*
 * Supplies H5CallNativeActivity with the page address, a ShareJsBridge, and the JavaScript name
 * "share" under which the page can reach that bridge.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.listener.JsInterface;

public class ShareHaobaoActivity extends H5CallNativeActivity {


    @Override
    public String getUrl() {
            return "https://api.rebate.example:8686/" + "promo";
        }

    @Override
    public JsInterface createJsBridge() {
        return new ShareJsBridge(this);
    }

    @Override
    public String getJsBridgeName() {
        return "share";
    }


}
