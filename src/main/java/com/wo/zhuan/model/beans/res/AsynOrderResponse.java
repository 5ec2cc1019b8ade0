/*
 * Holds one count, affected, read only through its getter.
 */
package com.wo.zhuan.model.beans.res;

public class AsynOrderResponse {
    private int affected;

    public int getAffected() {
        return affected;
    }
}
