package com.gs.util;

import android.content.Context;

public class StrUtils {

	/** not null, not "" and not "null" */
	public static boolean isNotNull(String s) {
		return s != null && !"".equals(s) && !"null".equals(s);
	}

	public static String getstringtext(Context context, int resId) {
		return context.getResources().getString(resId);
	}
}
