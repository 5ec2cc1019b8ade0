/*
 * Holds the filters of one product-list query. Only bid, catname, keyword and page have setters;
 * discount, max, min, order, platform and sort can only be read, so they stay at their defaults of
 * 0, 0.0 or null.
 */
package com.wo.zhuan.model.beans.req;

/**
 * Query of the product list; GoodsListRepository sends only the filters that are set (bid unless -1).
 */
public class GoodsQueryBean {
    /**
     * -1 marks bid as unset; any other value, 0 included, is treated as set.
     */
    private int bid = -1;
    private String catname;
    private int discount;
    private String keyword;
    private double max;
    private double min;
    private String order;
    /**
     * Stays 0 until setPage is called.
     */
    private int page;
    private int platform;
    private String sort;

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public int getDiscount() {
        return discount;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public String getOrder() {
        return order;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPlatform() {
        return platform;
    }

    public String getSort() {
        return sort;
    }
}
