package com.wo.zhuan.event;

/**
 * A sync changed orders (RefreshOderView, PcRefreshOderView): MainActivity reloads the wallet's
 * user info and the Mine tab's orders.
 */
public class IncomeRefreshEvent {
}
