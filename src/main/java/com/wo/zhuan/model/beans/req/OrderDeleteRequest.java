/*
 * Request body listing order ids; setOrderIds keeps the given array itself, not a copy.
 */
package com.wo.zhuan.model.beans.req;

public class OrderDeleteRequest {
    private String[] orderIds;

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }
}
