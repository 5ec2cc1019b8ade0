/*
 * Wraps one response's SoftPager entries; the list stays null unless set.
 */
package com.wo.zhuan.model.beans.res;

import java.util.List;

public class SoftPagerListResponse {
    private List<SoftPager> list;

    public List<SoftPager> getList() {
        return list;
    }
}
