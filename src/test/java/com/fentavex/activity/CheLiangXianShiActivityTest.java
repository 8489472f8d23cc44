package com.fentavex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import com.gs.util.UtilTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheLiangXianShiActivityTest {
	private Context context = RuntimeEnvironment.getApplication();

	private CheLiangXianShiActivity open(String longitude, String latitude) {
		UtilTool.storeString(context, "G_longitude", longitude);
		UtilTool.storeString(context, "G_latitude", latitude);
		return Robolectric.buildActivity(CheLiangXianShiActivity.class).setup().get();
	}

	private String distance(CheLiangXianShiActivity activity) {
		return ((TextView) activity.findViewById(R.id.tv_juli)).getText().toString();
	}

	@Test
	public void animatesShowsKilometresAndClosesToHome() {
		CheLiangXianShiActivity activity = open("91.13", "29.65");
		assertTrue(((AnimationDrawable) activity.findViewById(R.id.image_xian).getBackground()).isRunning());
		assertEquals("1.3", distance(activity));
		for (int id : new int[] { R.id.image_guanbi3, R.id.layout_cheliang }) {
			activity.findViewById(id).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(HomeTabLiang.class.getName(), intent.getComponent().getClassName());
			assertEquals("true", intent.getStringExtra("firstGo"));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void showsMetresNearbyAndNothingWithoutPosition() {
		double metres = Double.parseDouble(distance(open("91.125", "29.662")));
		assertTrue(metres > 80 && metres < 90);
		assertEquals("", distance(open("", "")));
	}
}
