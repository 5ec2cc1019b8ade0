/*
 * Gson model of the server's JSON envelope. Status 1 marks success, and errno and info describe
 * failures.
 */
package com.wo.zhuan.network;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {
    @SerializedName("errno")
    public int errno;
    @SerializedName("info")
    public String info;
    @SerializedName("status")
    public int status;
    @SerializedName("data")
    public T data;
}
