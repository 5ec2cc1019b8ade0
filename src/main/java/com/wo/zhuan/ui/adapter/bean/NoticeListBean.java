/*
 * Plain holder for the wallet notice row. NoticeBean exposes title, time and content read-only,
 * and nothing here sets them, so they stay null unless filled from outside.
 */
package com.wo.zhuan.ui.adapter.bean;

import java.util.List;

/**
 * The notice row of the wallet tab: the newest notices and whether the first one is unseen.
 */
public class NoticeListBean {
    /**
     * Stored as given, not copied, so later changes by the caller show through. It is null until
     * set.
     */
    private List<NoticeBean> messageBeanList;
    /**
     * Defaults to false until setNew is called.
     */
    private boolean isNew;

    public List<NoticeBean> getMessageBeanList() {
        return messageBeanList;
    }

    public void setMessageBeanList(List<NoticeBean> messageBeanList) {
        this.messageBeanList = messageBeanList;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public static class NoticeBean {
        private String title;
        private String time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
