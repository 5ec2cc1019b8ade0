package com.wo.zhuan.lifecycle;

/**
 * @desc :  lifecycle 事件类型
 */
public enum LifecycleEvent {
    //创建
    CREATE,
    //开始
    START,
    //恢复
    RESUME,
    //暂停
    PAUSE,
    //停止
    STOP,
    //销毁
    DESTROY
}
