/*
 * Resolves a string resource through the application context and strips leading and trailing
 * whitespace.
 */
package com.wo.zhuan.util;

import com.wo.zhuan.base.WozhuanApplication;

public class ResourceUtils {

    public static String getTrimmedString(int strId){
        // An unknown id makes getString throw Resources.NotFoundException.
        return WozhuanApplication.getInstance().getString(strId).trim();
    }
}
