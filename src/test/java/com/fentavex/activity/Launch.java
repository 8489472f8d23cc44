package com.fentavex.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import example.service.WebServiceStandIn;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the phone's part and no more. Starts the web-service stand-in, then the
 * launcher activity of the manifest (or -Dactivity=...), and writes what the screen shows to
 * target/launch.png. Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

	@Test
	public void launch() throws Exception {
		WebServiceStandIn.start();
		Context context = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity",
				context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			Screens.waitFor(() -> true);
			Thread.sleep(50);
		}
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/launch.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
