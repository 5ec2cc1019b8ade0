package com.wo.zhuan.ui.adapter.bean;

/**
 * 猜你喜欢的bean
 */
public class GuessItemBean {
}
