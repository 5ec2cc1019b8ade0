// Stand-in for the Alibaba Baichuan trade SDK's "my orders" page (AlibcMyOrdersPage).
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }
}
