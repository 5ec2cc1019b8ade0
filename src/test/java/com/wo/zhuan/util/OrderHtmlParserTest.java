/*
 * Builds a fake Taobao bought-items page and checks that OrderHtmlParser.parseOrderList turns it
 * into one OrderItemBean per item. The widget tests import boughtPage too, to hand the same page
 * to the order-sync bridges, so its markup is shared by both.
 */
package com.wo.zhuan.util;

import com.wo.zhuan.model.beans.res.OrderItemBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class OrderHtmlParserTest {

    /**
     * Indexed by i % 5: order 1 is 卖家已发货, 2 等待卖家发货, 3 交易关闭, 4 等待买家付款, and 5 and 10 交易成功. The
     * expected output maps these to status 2, 1, dropped, dropped and 3.
     */
    static final String[] STATES = {"交易成功", "卖家已发货", "等待卖家发货", "交易关闭", "等待买家付款"};

    /**
     * A bought-items page in the shape OrderHtmlParser.parseOrderList (and the stub's order/sync/v3) reads:
     * order i (from 1) has id "66" + i, state STATES[i % 5] and two items, x1 at ¥i.10 and x2 at ¥i.20.
     */
    public static String boughtPage(int orders) {
        StringBuilder page = new StringBuilder("<body><ul>");
        for (int i = 1; i <= orders; i++) {
            // Order i and its number are run together, so order 12 gives class "module 661212"
            // while its id is 6612. The expected ids show the parser recovers 6612 from it, even
            // for two-digit orders.
            String module = "module 66" + i + i;
            page.append("<li><div class=\"").append(module).append(" order\"><div class=\"state-cont\"><p class=\"h\">")
                    .append(STATES[i % 5]).append("</p></div>");
            for (int k = 1; k <= 2; k++) {
                page.append("<div class=\"").append(module).append('_').append(k).append(" item\">")
                        .append("<img class=\"lazy\" data-src=\"https://img.example/").append(i).append('_').append(k).append(".png\">")
                        .append("<div class=\"item-info\"><p class=\"title\">商品").append(i).append('_').append(k).append("</p></div>")
                        .append("<div class=\"item-pay\"><span class=\"nums\">x").append(k).append("</span><span class=\"price\">¥")
                        .append(i).append('.').append(k).append("0</span></div></div>");
            }
            page.append("</div></li>");
        }
        return page.append("</ul></body>").toString();
    }

    /** Twelve orders: closed and unpaid ones are left out, and the ids stay right from the tenth order on. */
    @Test
    public void parsesEveryItemOfAPageOfMoreThanTenOrders() {
        List<OrderItemBean> items = OrderHtmlParser.parseOrderList(boughtPage(12));
        StringBuilder seen = new StringBuilder();
        for (OrderItemBean item : items) {
            seen.append(item.getOrderId()).append(' ').append(item.getName()).append(' ').append(item.getBuyNumber())
                    .append(' ').append(item.getOrderPrice()).append(' ').append(item.getOrderStatus()).append('\n');
        }
        assertEquals("661 商品1_1 1 1.10 2\n661 商品1_2 2 1.20 2\n"
                + "662 商品2_1 1 2.10 1\n662 商品2_2 2 2.20 1\n"
                + "665 商品5_1 1 5.10 3\n665 商品5_2 2 5.20 3\n"
                + "666 商品6_1 1 6.10 2\n666 商品6_2 2 6.20 2\n"
                + "667 商品7_1 1 7.10 1\n667 商品7_2 2 7.20 1\n"
                + "6610 商品10_1 1 10.10 3\n6610 商品10_2 2 10.20 3\n"
                + "6611 商品11_1 1 11.10 2\n6611 商品11_2 2 11.20 2\n"
                + "6612 商品12_1 1 12.10 1\n6612 商品12_2 2 12.20 1\n", seen.toString());
        // Orders 1, 2, 5, 6, 7, 10, 11 and 12 survive with two items each, 16 in all. Index 15 is
        // order 12's second item.
        assertEquals("https://img.example/12_2.png", items.get(15).getPic());
        assertEquals("1", items.get(15).getPlatform());
    }
}
