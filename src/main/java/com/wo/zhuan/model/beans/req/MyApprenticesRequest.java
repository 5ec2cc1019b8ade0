/*
 * Request body carrying one page number, set once at construction.
 */
package com.wo.zhuan.model.beans.req;

public class MyApprenticesRequest {
    private int page;

    public MyApprenticesRequest(int page) {
        this.page = page;
    }
}
