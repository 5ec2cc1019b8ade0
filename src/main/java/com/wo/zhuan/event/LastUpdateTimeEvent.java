package com.wo.zhuan.event;

/**
 * LastUpdateTimeTask stored a new "last_update_time".
 */
public class LastUpdateTimeEvent {
}
