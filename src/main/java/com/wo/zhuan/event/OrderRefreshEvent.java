package com.wo.zhuan.event;

/**
 * Asks RefreshOderView to sync orders; PcRefreshOderView posts it after a sync that changed orders.
 */
public class OrderRefreshEvent {
}
