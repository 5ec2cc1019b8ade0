/*
 * Request body pairing a phone number with its SMS code; both are set by setters and never read
 * back here.
 */
package com.wo.zhuan.model.beans.req;

public class BindPhoneRequest {
    private String phone;
    private String smsCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
