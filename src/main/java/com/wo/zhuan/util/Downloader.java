/*
 * Lazily initializes FileDownloader with the application on the first getInstance call and returns
 * that implementation afterwards; the throwing constructor stops instantiation.
 */
package com.wo.zhuan.util;

import com.wo.zhuan.base.WozhuanApplication;

public class Downloader {

    private static com.liulishuo.filedownloader.FileDownloader instance = null;

    private Downloader() {
        throw new IllegalArgumentException("can not be  initialized");
    }

    public static com.liulishuo.filedownloader.FileDownloader getInstance() {
        if (instance==null){
            com.liulishuo.filedownloader.FileDownloader.init(WozhuanApplication.getInstance());
            instance = com.liulishuo.filedownloader.FileDownloader.getImpl();
        }
        return instance;
    }
}
