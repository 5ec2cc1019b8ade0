package com.wo.zhuan.model.beans.req;

public class TakeCashRequest {
    private String zhifubao;
    private String rmb;

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }
}
