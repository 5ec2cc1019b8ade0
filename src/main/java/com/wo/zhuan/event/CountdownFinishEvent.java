package com.wo.zhuan.event;

/**
 * util/CountdownTimer ran out; SplashActivity moves on.
 */
public class CountdownFinishEvent {
}
