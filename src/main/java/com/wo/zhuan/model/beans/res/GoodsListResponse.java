/*
 * Wraps a list of goods items; getList returns the stored list itself, which stays null until
 * filled.
 */
package com.wo.zhuan.model.beans.res;

import java.util.List;

public class GoodsListResponse {
    private List<GoodsItemBean> list;

    public List<GoodsItemBean> getList() {
        return list;
    }
}
