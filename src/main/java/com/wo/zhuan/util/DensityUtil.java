/*
 * Converts between px, dp and sp using the display metrics' density or font scale, rounding by
 * adding 0.5 before truncation, and reports the screen size from the application's resources.
 */
package com.wo.zhuan.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.wo.zhuan.base.WozhuanApplication;

public class DensityUtil{
	public static int px2dp(Context context, int px)
	{
		float density = context.getResources().getDisplayMetrics().density;
		// With density 3, 100 px gives 33.33 + 0.5 = 33.83, which truncates to 33.
		return (int)(0.5D + px / density);
	}

	public static int dip2px(Context context, int dp)
	{
		float density = context.getResources().getDisplayMetrics().density;
		return (int)(0.5F + dp * density);
	}

	public static int px2sp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	public static float dp2pxFloat(Context context, float dp)
	{
		float density = context.getResources().getDisplayMetrics().density;
		// The 0.5 is added but not truncated away, so 10 dp at density 2 returns 20.5.
		return (0.5F + dp * density);
	}




	public static int[] getScreenSize(){
		Resources resources = WozhuanApplication.getInstance().getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		int[] size  =new int[]{screenWidth,screenHeight};
		return size;
	}
}
