/*
 * Request body for changing the linked payout account: the new account, the old one and the
 * holder's name, each filled by its own setter.
 */
package com.wo.zhuan.model.beans.req;

public class BindZhifubaoRequest {
    private String newAccount;
    private String oldAccount;
    private String name;

    public void setNewAccount(String newAccount) {
        this.newAccount = newAccount;
    }

    public void setOldAccount(String oldAccount) {
        this.oldAccount = oldAccount;
    }

    public void setName(String name) {
        this.name = name;
    }
}
