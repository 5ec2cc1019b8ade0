package com.wo.zhuan.event;

/**
 * Asks the wallet tab to fetch the user info again (money holders, MainActivity).
 */
public class WalletRefreshEvent {
}
