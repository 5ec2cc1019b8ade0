/*
 * Request body for a withdrawal: the payout account and the amount as a double.
 */
package com.wo.zhuan.model.beans.req;

public class TakeCashRequest {
    private String zhifubao;
    private double rmb;

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }
}
