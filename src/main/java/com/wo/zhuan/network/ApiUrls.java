package com.wo.zhuan.network;

/**
 * @desc :  Api 管理类
 */
public class ApiUrls {
    /**
     * 接口地址
     */
    public static final String BASE_URL = "https://api.company.example:8686/";
    /**
     * 分享的path
     */
    public static final String SHARE_PATH = "share";
    /**
     * 使用指南地址
     */
    public static final String HELP_URL = "http://www.company.example/Public/tbkhelp/userguide.html";
    /**
     * HTTP
     */
    public static final String APP_URL = "http://www.company.example/Public/app/";
    /**
     * HTTPS
     */
    public static final String APP_HTTPS_URL = "https://www.company.example/app/";
}
