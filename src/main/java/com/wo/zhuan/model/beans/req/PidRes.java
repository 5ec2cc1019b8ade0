/*
 * Holds a uid and token pair, both fixed at construction.
 */
package com.wo.zhuan.model.beans.req;

public class PidRes {
    private int uid;
    private String token;

    public PidRes(int uid, String token) {
        this.uid = uid;
        this.token = token;
    }
}
