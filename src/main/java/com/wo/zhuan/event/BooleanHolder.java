/*
 * Mutable holder for one boolean flag, exposed as a public field.
 */
package com.wo.zhuan.event;

public class BooleanHolder {

    public boolean enabled ;

}
