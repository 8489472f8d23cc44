package com.gs.util;

import android.os.Environment;

import com.fentavex.activity.MapApps;

import java.io.File;

/** Pictures cached as files under external storage, one file per address. */
public class FileCache2 {
	private static FileCache2 instance;

	public static synchronized FileCache2 getInstance() {
		if (instance == null) {
			instance = new FileCache2();
		}
		return instance;
	}

	public File getFile(String url) {
		File dir = new File(Environment.getExternalStorageDirectory() + MapApps.GSKJ, "img");
		dir.mkdirs();
		return new File(dir, String.valueOf(url.hashCode()));
	}

	public void clearImgByImgUrl(String url) {
		getFile(url).delete();
	}
}
