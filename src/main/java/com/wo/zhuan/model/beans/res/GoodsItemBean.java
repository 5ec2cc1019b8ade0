/*
 * Read-only product entry: picture, name, three prices and a click URL, all kept as strings.
 * position is the only writable field and is set from outside to record where the item sits in a
 * list.
 */
package com.wo.zhuan.model.beans.res;

public class GoodsItemBean {
    private String pic;
    private String name;
    private String reservePrice;
    private String zkFinalPrice;
    private String couponsPrice;
    private String clickUrl;
    private int position;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getCouponsPrice() {
        return couponsPrice;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
