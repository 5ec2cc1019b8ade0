// Stand-in for the Alibaba Baichuan trade SDK's native-open failure mode (AlibcFailModeType).
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeNONE
}
