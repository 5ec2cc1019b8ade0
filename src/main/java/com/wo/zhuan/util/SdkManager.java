package com.wo.zhuan.util;

import com.wo.zhuan.base.WozhuanApplication;

public class SdkManager {

    private static b.c.a.G sdk = null;

    private SdkManager() {
        throw new IllegalArgumentException("can not be  initialized");
    }

    /**
     * Only the first call runs both static calls. Later calls return the stored instance.
     */
    public static b.c.a.G getSdk() {
        if (sdk==null){
            b.c.a.G.a(WozhuanApplication.getInstance());
            sdk = b.c.a.G.e();
        }
        return sdk;
    }
}
