// Stand-in for the Alibaba Baichuan trade SDK's open type (OpenType).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
