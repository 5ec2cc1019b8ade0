/*
 * Wraps a list of IncomeBean entries; getList hands back that list itself.
 */
package com.wo.zhuan.model.beans.res;

import java.util.List;

public class IncomeListResponse {
    private List<IncomeBean> list;

    public List<IncomeBean> getList() {
        return list;
    }
}
