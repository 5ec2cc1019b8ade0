package com.wo.zhuan.ui.adapter.bean;

/**
 * 提现的UsableMoneyBean
 */

public class UsableMoneyBean
{
}
