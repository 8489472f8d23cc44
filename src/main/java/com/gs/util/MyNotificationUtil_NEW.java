/*
 * Builds a notification that uses the custom mynotify layout instead of the standard title and
 * text, then posts it under a fixed id. The constructor stores the context, target class and text,
 * then calls init(). init() wires the tap intent and fills the layout's text view.
 * sendNotification() posts the prepared object.
 */
package com.gs.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.fentavex.activity.R;

public class MyNotificationUtil_NEW {

	public Notification notification;
	public NotificationManager notificationManager;

	public String contentText;
	public Context context;
	public Class<?> goToClass;

	public MyNotificationUtil_NEW(Context con, String text,Class<?> goToClass) {
		this.context=con;
		this.goToClass=goToClass;
		this.contentText=text;
		init();
	}

	public void init() {

		 this.notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

	       //开启一个通知 
		 this.notification=new Notification(R.drawable.sq,"温馨提示",System.currentTimeMillis()); 
		 notification.flags=Notification.FLAG_AUTO_CANCEL;//此标记表示Notification被点击后将自动从状态栏消失 
		 
		 Intent intent = new Intent(context,goToClass);
		 
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
		 Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 // Request code R.string.app_name with FLAG_UPDATE_CURRENT means a matching earlier
		 // PendingIntent is updated in place rather than a new one being created.
		 PendingIntent contentIntent = PendingIntent.getActivity(context,
		 R.string.app_name, intent,
		 PendingIntent.FLAG_UPDATE_CURRENT);
		 // No setLatestEventInfo call is made here, so the tap action must be assigned directly.
		 notification.contentIntent=contentIntent;
		 

       //定制显示的View 
       RemoteViews rView=new RemoteViews(context.getPackageName(), R.layout.mynotify); 
       // contentText is shown only through this view in the custom layout; no standard content
       // text is set.
       rView.setTextViewText(R.id.notify_text, contentText); 
      
       notification.contentView=rView; 
	}

	public void sendNotification() {
		// The id is a constant resource value, so each send replaces the one visible notification
		// instead of adding another.
		this.notificationManager.notify(R.string.app_name,notification);
	}

}
