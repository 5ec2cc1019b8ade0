/*
 * A class without members, so an instance conveys only its type.
 */
package com.wo.zhuan.ui.adapter.bean;

public class SearchBarBean {
}
