/*
 * Declares no fields or methods and holds no data.
 */
package com.wo.zhuan.ui.adapter.bean;

public class MarqueeBean {
}
