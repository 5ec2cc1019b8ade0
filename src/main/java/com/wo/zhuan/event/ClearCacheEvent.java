package com.wo.zhuan.event;

/**
 * The cache was cleared (service.ClearCacheService); SettingActivity shows a toast.
 */
public class ClearCacheEvent {
}
