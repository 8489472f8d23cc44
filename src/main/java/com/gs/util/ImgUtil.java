package com.gs.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.gs.net.GetWsContent;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/** Loads a picture off the UI thread, through FileCache2, into an ImageView. */
public class ImgUtil {
	public static void img(String url, ImageView view) {
		load(url, view, 0);
	}

	/** defaultRes shows for "default", an empty address or a failed load. */
	public static void imgHead(String url, ImageView view, int defaultRes) {
		if (!StrUtils.isNotNull(url) || "default".equals(url)) {
			view.setImageResource(defaultRes);
			return;
		}
		load(url, view, defaultRes);
	}

	private static void load(final String url, final ImageView view, final int defaultRes) {
		view.setTag(url);
		new Thread() {
			public void run() {
				final Bitmap bitmap = fetch(url);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (!url.equals(view.getTag())) {
							return;
						}
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						} else if (defaultRes != 0) {
							view.setImageResource(defaultRes);
						}
					}
				});
			}
		}.start();
	}

	private static Bitmap fetch(String url) {
		try {
			File file = FileCache2.getInstance().getFile(url);
			if (!file.exists()) {
				byte[] data = GetWsContent.readAll(new URL(url).openStream());
				FileOutputStream out = new FileOutputStream(file);
				out.write(data);
				out.close();
			}
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			return null;
		}
	}
}
