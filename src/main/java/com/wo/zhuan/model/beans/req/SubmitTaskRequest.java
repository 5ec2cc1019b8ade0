/*
 * Request body for submitting a task: its sid, a url and a pic, each set by its own setter.
 */
package com.wo.zhuan.model.beans.req;

public class SubmitTaskRequest {
    private String sid;
    private String url;
    private String pic;

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
