/*
 * Checked exception with no fields or constructors beyond the default ones.
 */
package com.wo.zhuan.exception;

public class AppException extends Exception {
}
