package com.gs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UtilTool {
	private static final double EARTH_RADIUS = 6378137.0;

	/** 应用设置里的值，没有时为 "" */
	public static String getString(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static void storeString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	/** 用户信息（"user_info"）里的值，没有时为 "" */
	public static String getUserStr(Context context, String key) {
		return userInfo(context).getString(key, "");
	}

	public static void storeUser(Context context, String key, String value) {
		userInfo(context).edit().putString(key, value).commit();
	}

	private static SharedPreferences userInfo(Context context) {
		return context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	}

	/** 两点间的球面距离（米）；任一点没有位置（0, 0）时为 -1 */
	public static double getDistanceFormTwoPoint(double lng1, double lat1, double lng2, double lat2) {
		if ((lng1 == 0 && lat1 == 0) || (lng2 == 0 && lat2 == 0)) {
			return -1;
		}
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return s * EARTH_RADIUS;
	}

	/** 支付宝订单信息 */
	public static String getNewOrderInfo(String id, String subject, String body, String price) {
		return "partner=\"YOUR_ALIPAY_PARTNER\"&seller_id=\"YOUR_ALIPAY_SELLER\""
				+ "&out_trade_no=\"" + id + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + price + "\"&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\"&_input_charset=\"utf-8\"";
	}

	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}
}
