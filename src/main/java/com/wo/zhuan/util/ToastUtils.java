/*
 * Shows short or long toasts from text or string resources, mostly with the application context so
 * callers need no activity. The class cannot be instantiated.
 */
package com.wo.zhuan.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.wo.zhuan.base.WozhuanApplication;

public class ToastUtils {

  private ToastUtils() {
    // Throwing here also blocks creation through reflection.
    throw new IllegalArgumentException("can not be  initialized");
  }

  /**
   * The application context lets this run from code without an activity, e.g. after a page has
   * finished.
   */
  public static void showShort(CharSequence text) {
    Toast.makeText(WozhuanApplication.getInstance(), text, Toast.LENGTH_SHORT)
        .show();
  }

  public static void showLong(CharSequence text) {
    Toast.makeText(WozhuanApplication.getInstance(), text, Toast.LENGTH_LONG)
        .show();
  }
  /**
   * Uses the caller's context instead of the application context.
   */
  public static void showLongIn(CharSequence text,Context context) {
    Toast.makeText(context, text, Toast.LENGTH_LONG)
            .show();
  }

  /**
   * Takes a string resource id, which Toast resolves itself.
   */
  public static void showShortRes(@StringRes int text) {
    Toast.makeText(WozhuanApplication.getInstance(), text, Toast.LENGTH_SHORT)
        .show();
  }

  public static void showLongRes(@StringRes int text) {
    Toast.makeText(WozhuanApplication.getInstance(), text, Toast.LENGTH_LONG)
        .show();
  }
}
