/*
 * Request body with the feedback text and a contact phone, each set by a setter.
 */
package com.wo.zhuan.model.beans.req;

public class FeedbackRequest {
    private String content;
    private String phone;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
