/*
 * Scrapes two JD order page layouts with jsoup into OrderItemBean lists. parseOrderList walks list
 * items that carry a status block, drops failed and unpaid orders, derives an order ID from a div
 * class and then reads numbered product items; parseOrderBoxes maps each order box to one bean.
 * Both catch every exception and return whatever beans were built before it, so malformed HTML
 * yields a partial or empty list rather than an exception.
 */
package com.wo.zhuan.util;

import com.wo.zhuan.model.beans.res.OrderItemBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 解析jd订单解析工具类
 */
public class OrderHtmlParser {


    public static List<OrderItemBean> parseOrderList(String orderHtml) {
        List<OrderItemBean> data = new ArrayList<>();
        try {

            Document orderDoc = Jsoup.parse(orderHtml);
            // getElementsByTag searches all descendants, so nested li elements are visited too;
            // only those with a state-cont block are kept for the second pass.
            Elements childElement = orderDoc.getElementsByTag("li");
            List<Element> listchildElement = new ArrayList<>();
            for (int nIndex = 0; nIndex < childElement.size(); nIndex++) {
                Element child = childElement.get(nIndex);
                Elements itemStr = child.getElementsByClass("state-cont");
                if (itemStr.size() > 0) {
                    listchildElement.add(child);
                }
            }
            // nIndex counts every kept item, including those later skipped by status, and its
            // 1-based value is the suffix embedded in the class names below.
            for (int nIndex = 0; nIndex < listchildElement.size(); nIndex++) {
                Element child = listchildElement.get(nIndex);
                Elements statusList = child.getElementsByClass("state-cont");
                Element status = statusList.get(0);
                String statusStr = status.getElementsByClass("h").html();

                // 先居中判断是否交易失败

                if (statusStr.contains("关闭") || statusStr.contains("取消") || statusStr.contains("失败") || statusStr.contains("停止")) {
                    // Closed, cancelled, failed or stopped orders produce no beans.
                    continue;
                }

                // 再判断订单状态，等待付款的订单跳过
                int nOrderType = 1;
                // Type 3 covers completed, recharge success and merchant processing; 2 covers paid
                // or shipped; any other status that is not awaiting payment stays 1.
                if (statusStr.contains("交易成功") || statusStr.contains("充值成功") || statusStr.contains("商家处理中")) {
                    nOrderType = 3;
                } else if (statusStr.contains("已付款") || statusStr.contains("已发货")) {
                    nOrderType = 2;
                } else if (statusStr.contains("等待买家付款")) {
                    continue;
                }

                Elements oderIdElement = child.getElementsByTag("div");


                // Only the first div's class attribute is read; the ID is the token between its
                // first two spaces, minus the trailing item-number digits.
                String oderIdWithMany = oderIdElement.get(0).attr("class");

                int positionFirstOder = oderIdWithMany.indexOf(" ");
                // For class "module 9001 x" with nIndex 0, the spaces are at 6 and 11. Subtracting
                // the one digit of the order number "1" gives 10, so oderId is "900".
                int positionlastOder = oderIdWithMany.indexOf(" ", positionFirstOder + 1) - Integer.toString(nIndex + 1).length();

                String oderId = oderIdWithMany.substring(positionFirstOder + 1, positionlastOder);

                // Continuing the example above, this yields "module 9001_", and items are then
                // looked up as "module 9001_1 item", "module 9001_2 item" and so on.
                String pingjieStr = "module " + oderId + (nIndex + 1) + "_";
                LogUtil.log("pingjieStr " + pingjieStr);
                // The loop ends at the first item number with no matching element, so a gap in the
                // numbering drops all later items.
                for (int nChildIndex = 0; nChildIndex < Integer.MAX_VALUE; nChildIndex++) {

                    String itemClass = pingjieStr + (nChildIndex + 1) + " item";
                    LogUtil.log("itemClass " + itemClass);

                    Elements elements = child.getElementsByClass(itemClass);
                    if (elements != null && elements.size() > 0) {
                        OrderItemBean oderInfo = new OrderItemBean();
                        oderInfo.setOrderStatusStr(statusStr);
                        oderInfo.setOrderStatus(nOrderType);
                        oderInfo.setOrderId(oderId);
                        oderInfo.setPlatform("1");
                        oderInfo.setItemKey(oderId + "_" + (nChildIndex + 1));
                        Element element = elements.get(0);
                        // The image URL comes from the lazy-load data-src attribute, not src.
                        String pic = element.getElementsByClass("lazy").attr("data-src");
                        oderInfo.setPic(pic);
                        String title = element.getElementsByClass("item-info").get(0).getElementsByClass("title").html();
                        oderInfo.setName(title);

                        String countWithX = element.getElementsByClass("item-pay").get(0).getElementsByClass("nums").html();
                        // Drops the first character, so "x2" becomes "2"; an empty string here
                        // throws and ends the whole parse.
                        String count = countWithX.substring(1, countWithX.length());
                        oderInfo.setBuyNumber(count);

                        String priceWithRmb = element.getElementsByClass("item-pay").get(0).getElementsByClass("price").get(0).html();
                        // Likewise strips the currency sign, so "¥12.50" becomes "12.50".
                        String price = priceWithRmb.substring(1, priceWithRmb.length());

                        oderInfo.setOrderPrice(price);
                        data.add(oderInfo);
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static List<OrderItemBean> parseOrderBoxes(String orderHtml) {
        List<OrderItemBean> data = new ArrayList<>();
        try {
            Document orderDoc = Jsoup.parse(orderHtml);
            // Each order_box element becomes one bean unless an exception ends the loop; the order
            // ID comes from its data_dealid attribute, and the price text is kept as it is.
            Elements elements = orderDoc.getElementsByClass("order_box");
            for (Element element : elements) {
                OrderItemBean orderItemBean = new OrderItemBean();
                String orderId = element.attr("data_dealid");
                String stateStr = element.getElementsByClass("co_blue").get(0).html();
                String price = element.getElementsByClass("co_red").get(0).html();


                String title = element.getElementsByClass("skuTitle").get(0).html();
                String count = element.getElementsByClass("count").get(0).html();
                String img = element.getElementsByClass("image").get(0).attr("src");

                // Checks run in order and the first match wins: shipping or delivery gives 2,
                // signed 3, cancelled or closed 4, awaiting payment 1, anything else 0.
                int status = 0;
                if (stateStr.contains("待发货") || stateStr.contains("待发货") || stateStr.contains("配送")) {
                    status = 2;
                } else if (stateStr.contains("已签收")) {
                    status = 3;
                } else if (stateStr.contains("取消") || stateStr.contains("关闭")) {
                    status = 4;
                } else if (stateStr.contains("待支付")) {
                    status = 1;
                }
                orderItemBean.setBuyNumber(count);
                orderItemBean.setOrderId(orderId);
                orderItemBean.setName(title);
                orderItemBean.setOrderStatusStr(stateStr);
                orderItemBean.setPic(img);
                orderItemBean.setOrderPrice(price);
                // Unlike parseOrderList, which sets the platform "1", this sets the platform text
                // "京东".
                orderItemBean.setPlatform("京东");
                orderItemBean.setOrderStatus(status);
                data.add(orderItemBean);
            }
            LogUtil.log(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}
