// Stand-in for the Alibaba Baichuan trade SDK's trade result (AlibcTradeResult); the stand-in never makes one.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
