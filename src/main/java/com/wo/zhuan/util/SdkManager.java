package com.wo.zhuan.util;

import com.wo.zhuan.base.WozhuanApplication;

public class SdkManager {

    private static com.liulishuo.filedownloader.FileDownloader sdk = null;

    private SdkManager() {
        throw new IllegalArgumentException("can not be  initialized");
    }

    /**
     * Only the first call runs both static calls. Later calls return the stored instance.
     */
    public static com.liulishuo.filedownloader.FileDownloader getSdk() {
        if (sdk==null){
            com.liulishuo.filedownloader.FileDownloader.init(WozhuanApplication.getInstance());
            sdk = com.liulishuo.filedownloader.FileDownloader.getImpl();
        }
        return sdk;
    }
}
