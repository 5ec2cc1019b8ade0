/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.wo.zhuan.model.beans.res;

public class TaobaoBean {
}
