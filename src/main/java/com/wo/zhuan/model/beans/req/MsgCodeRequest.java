/*
 * Request body holding one phone number, set at construction.
 */
package com.wo.zhuan.model.beans.req;

public class MsgCodeRequest {
    private String phone;

    public MsgCodeRequest(String phone) {
        this.phone = phone;
    }
}
