package com.wo.zhuan.event;

/**
 * Asks PcRefreshOderView to sync orders; RefreshOderView posts it after a sync that changed orders.
 */
public class RefreshOrderEvent {
}
