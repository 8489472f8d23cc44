/*
 * Checks the three notification helpers under Robolectric. Each test builds one helper with a text
 * and a target activity, posts it, then fetches the notification from the shadow
 * NotificationManager by id. It checks the text and the activity the notification's contentIntent
 * would start. MyNotificationUtil and MyNotificationUtil_zhaopin post under the id string they are
 * given; MyNotificationUtil_NEW posts under R.string.app_name with its text in its own content
 * view.
 */
package com.gs.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.fentavex.activity.MyCollectActivity;
import com.fentavex.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	private Context context = RuntimeEnvironment.getApplication();

	private Notification posted(int id) {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	private String opens(Notification notification) {
		// The PendingIntent shadow keeps the intent it was made from, so the target class can be
		// read without firing it.
		return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
	}

	@Test
	public void postsTextUnderItsIdAndOpensTheScreen() {
		new MyNotificationUtil(context, "订单已发货", MyCollectActivity.class, "7").sendNotification();
		// The string "7" given to the helper becomes the numeric id 7.
		Notification notification = posted(7);
		assertEquals("订单已发货", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(MyCollectActivity.class.getName(), opens(notification));
	}

	@Test
	public void postsTextInItsOwnViewAndOpensTheScreen() {
		new MyNotificationUtil_NEW(context, "新消息", MyCollectActivity.class).sendNotification();
		Notification notification = posted(R.string.app_name);
		// contentView is a RemoteViews; applying it inflates real views so notify_text can be
		// read.
		TextView text = (TextView) notification.contentView.apply(context, null).findViewById(R.id.notify_text);
		assertEquals("新消息", text.getText().toString());
		assertEquals(MyCollectActivity.class.getName(), opens(notification));
	}

	@Test
	public void postsRecruitingTextUnderItsIdAndOpensTheScreen() {
		new MyNotificationUtil_zhaopin(context, "有新的应聘", MyCollectActivity.class, "9").sendNotification();
		Notification notification = posted(9);
		assertEquals("有新的应聘", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(MyCollectActivity.class.getName(), opens(notification));
	}
}
