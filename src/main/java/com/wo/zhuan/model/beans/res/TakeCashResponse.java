/*
 * Wraps one response's list of TakeCashBean withdrawal records, read-only.
 */
package com.wo.zhuan.model.beans.res;

import java.util.List;

public class TakeCashResponse {
    private List<TakeCashBean> list;

    public List<TakeCashBean> getList() {
        return list;
    }
}
