/*
 * Wraps a list of NoticeListBean.NoticeBean items, the same type NoticeBinder shows; getList
 * returns the list itself.
 */
package com.wo.zhuan.model.beans.res;

import com.wo.zhuan.ui.adapter.bean.NoticeListBean;
import java.util.List;

public class NoticeResponse {
    private List<NoticeListBean.NoticeBean> list;

    public List<NoticeListBean.NoticeBean> getList() {
        return list;
    }
}
