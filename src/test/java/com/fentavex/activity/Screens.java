package com.fentavex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gs.util.UtilTool;

import example.service.WebServiceStandIn;

import java.util.concurrent.Callable;

/** Shared by the screen tests: the web-service stand-in, a stored login, and waiting for replies. */
public class Screens {

	static void startService() throws Exception {
		WebServiceStandIn.start();
	}

	/** Stores a user as the login screen leaves it. */
	static void login(Context context, String userId) {
		UtilTool.storeUser(context, "USER_ID", userId);
		UtilTool.storeUser(context, "DEPT_ID", "20" + userId);
		UtilTool.storeUser(context, "N_ROLEID", "3");
		UtilTool.storeUser(context, "USER_NAME", "user" + userId);
	}

	/** Gives replies that should not come a moment to arrive. */
	static void settle() throws Exception {
		Thread.sleep(300);
		waitFor(() -> true);
	}

	/** Runs the main looper until the condition holds (replies come from other threads). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
