package com.wo.zhuan.listener;

/**
 * The object an H5CallNativeActivity exposes to page script (createJsBridge). Declares no
 * methods, so implementing it adds no obligations to a class.
 */
public interface JsInterface {}
