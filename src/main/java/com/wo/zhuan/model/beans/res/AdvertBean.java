/*
 * Read-only advert entry holding image, title, openType and param strings; there are no setters,
 * so its values are fixed once the object is filled.
 */
package com.wo.zhuan.model.beans.res;

public class AdvertBean {
    private String img;
    private String openType;
    private String param;
    private String title;

    public String getImg() {
        return img;
    }

    public String getOpenType() {
        return openType;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }
}
