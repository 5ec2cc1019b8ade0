/*
 * One order as the order list shows it: ids, product name and picture, price and count as strings,
 * a numeric status with a display string, the order time and the platform. Most fields have
 * setters, but id and orderTime are read-only and itemKey is write-only. DeleteOrderClickListener
 * passes getId to the delete call, so id, not orderId, picks the order to delete.
 */
package com.wo.zhuan.model.beans.res;

public class OrderItemBean {
    private String id;
    private String orderId;
    private String itemKey;
    private String name;
    private String pic;
    private String orderPrice;
    private String buyNumber;
    /**
     * orderStatus and orderStatusStr are set separately; nothing here keeps them in step.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String orderTime;
    private String platform;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * orderId is separate from id; changing it does not change what getId returns.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
