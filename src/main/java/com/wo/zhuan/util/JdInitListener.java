/*
 * Receives the result of AppInitializer's asynchronous SDK init: on success it sets the global JD
 * back tag ID, and its log calls go to LogUtil, which discards them.
 */
package com.wo.zhuan.util;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;

final class JdInitListener implements AsyncInitListener {
    @Override
    public void onSuccess() {
        LogUtil.log("京东初始化成功 ");
        KeplerGlobalParameter.getSingleton().setJDappBackTagID("YOUR_JD_BACK_TAG_ID");

    }

    @Override
    public void onFailure() {
        LogUtil.log("Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
    }

}
