package com.wo.zhuan.event;

/**
 * A payment was made; MainActivity reloads the Mine tab's orders.
 */
public class PaymentEvent {
}
