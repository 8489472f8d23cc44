package com.fentavex.activity;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class MapApps {
	// 服务地址，CurrencyTask 拼好后放在这里
	public static String URL2 = "";
	// 服务的项目名（上下文路径）
	public static String XIANGMU = "o2o";
	// 外部存储下的本地缓存目录
	public static String GSKJ = "/gskj";
	public static String dept_id_qx = "";

	private static List<Activity> activityList = new LinkedList<Activity>();
	private static List<Activity> buyGoodsActivityList = new LinkedList<Activity>();

	public static void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	public static void addBuyGoodsActivity(Activity activity) {
		buyGoodsActivityList.add(activity);
	}

	public static void removeBuyGoodsActivity(Activity activity) {
		buyGoodsActivityList.remove(activity);
	}
}
