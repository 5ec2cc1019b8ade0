/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.wo.zhuan.model.beans.req;

public class ReportOrderRequest {
}
