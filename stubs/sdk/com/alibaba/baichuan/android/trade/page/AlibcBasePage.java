// Stand-in for the Alibaba Baichuan trade SDK's page base (AlibcBasePage).
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
