package com.wo.zhuan.event;

/**
 * A withdrawal was accepted (TakeCashActivity).
 */
public class TakeCashSuccessEvent {
}
