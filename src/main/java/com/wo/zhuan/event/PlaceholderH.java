/*
 * Empty class with no fields or methods; carries no data.
 */
package com.wo.zhuan.event;

public class PlaceholderH {

}
