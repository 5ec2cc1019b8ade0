package com.wo.zhuan.model.beans.res;

/**
 * Answer of PidApiService.allotPid: the Taobao pid allotted to the user.
 */
public class PidResult {
    public String pid;
}
