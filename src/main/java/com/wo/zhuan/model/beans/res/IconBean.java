/*
 * Read-only icon entry with name, image and url strings; there are no setters.
 */
package com.wo.zhuan.model.beans.res;

public class IconBean {
    private String name;
    private String img;
    private String url;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
