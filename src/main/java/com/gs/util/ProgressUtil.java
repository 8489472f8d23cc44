package com.gs.util;

import android.app.ProgressDialog;
import android.content.Context;

/** One progress dialog at a time. */
public class ProgressUtil {
	private static ProgressDialog dialog;

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}

	public static void show(Context context, String message) {
		hide();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.show();
	}

	public static void hide() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				// its window is gone with its activity
			}
		}
		dialog = null;
	}
}
