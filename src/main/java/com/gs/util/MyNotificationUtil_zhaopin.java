/*
 * Builds a notification with a fixed title and caller-supplied text, then posts it under a
 * caller-chosen id. The constructor must receive the id as a decimal string. init() runs at once
 * and prepares everything. Unlike the similar builder, the tap intent here carries no action, only
 * the target class.
 */
package com.gs.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentavex.activity.R;

public class MyNotificationUtil_zhaopin {

	public Notification notification;
	public NotificationManager notificationManager;

	public String contentText;
	public Context context;
	public Class<?> goToClass;
	private String notify;

	public MyNotificationUtil_zhaopin(Context con, String text,Class<?> goToClass,String notify) {
		this.context=con;
		this.contentText=text;
		this.goToClass=goToClass;
		this.notify = notify;
		init();
	}

	public void init() {

		 this.notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

	 this.notification=new Notification();
			
	 // Only auto-cancel is set, so tapping clears the notification.
	 notification.flags = Notification.FLAG_AUTO_CANCEL;
		 
		 Intent intent = new Intent(context,goToClass);
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
		 Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 PendingIntent contentIntent = PendingIntent.getActivity(context,
		 R.string.app_name, intent,
		 PendingIntent.FLAG_UPDATE_CURRENT);

		 notification.icon = R.drawable.sq;
		 notification.tickerText = "O2O商圈";
		 notification.when = System.currentTimeMillis();
		 notification.setLatestEventInfo(context, "O2O商圈", contentText, contentIntent);
	}

	public void sendNotification() {
		// Integer.parseInt turns "12" into id 12; posting the same id again replaces the earlier
		// notification.
		this.notificationManager.notify(Integer.parseInt(notify),notification);
	}

}
