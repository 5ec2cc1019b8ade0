/*
 * Wraps a list of MyApprentice entries; getList returns that list itself.
 */
package com.wo.zhuan.model.beans.res;

import java.util.List;

public class MyApprenticesResponse {
    private List<MyApprentice> list;

    public List<MyApprentice> getList() {
        return list;
    }
}
