package com.wo.zhuan.event;

/**
 * A user signed in (LoginActivity, UserNameLoginActivity).
 */
public class LoginEvent {
}
