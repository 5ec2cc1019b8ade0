/*
 * Read-only holder for one list entry with an id, a name, detail text and an integer price; it has
 * no setters.
 */
package com.wo.zhuan.model.beans.res;

public class SoftPager {
    private String id;
    private String name;
    private String detail;
    private int price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public int getPrice() {
        return price;
    }
}
