/*
 * Carries the ids of deleted orders; the given array is stored without copying.
 */
package com.wo.zhuan.event;

public class OrdersDeletedEvent{


    public String[] ids ;

    public OrdersDeletedEvent(String[] ids){

        this.ids = ids ;

    }

}
