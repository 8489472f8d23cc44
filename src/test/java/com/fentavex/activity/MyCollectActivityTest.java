package com.fentavex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gs.DataBean.DataDetailBean2;
import com.gs.adapter.MyCollectAdapter;
import com.gs.util.UtilTool;
import com.gs.view.XListView;

import example.service.WebServiceStandIn;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
	private Context context = RuntimeEnvironment.getApplication();
	private MyCollectActivity activity;
	private XListView list;

	@Before
	public void setUp() throws Exception {
		Screens.startService();
	}

	private void open(String userId) throws Exception {
		Screens.login(context, userId);
		activity = Robolectric.buildActivity(MyCollectActivity.class,
				new Intent(context, MyCollectActivity.class).putExtra("n_roleid", "3")).setup().get();
		list = (XListView) activity.findViewById(R.id.collect_list);
	}

	private ListAdapter rows() {
		// Null until the first reply sets an adapter; after that the list's adapter is a
		// HeaderViewListAdapter around the screen's own.
		return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private String rowText(int row, int id) {
		// Passing no convertView inflates a fresh row each time, so the text read never comes from
		// a recycled view.
		return ((TextView) rows().getView(row, null, list).findViewById(id)).getText().toString();
	}

	private void waitForRows(final int count) throws Exception {
		// rows() is looked up again on each pass, because a reply can replace the adapter; waiting
		// for an exact count, e.g. 15 after a refresh, avoids reading a half-loaded page.
		Screens.waitFor(() -> rows() != null && rows().getCount() == count);
	}

	private void touch(float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// A DOWN at fromY and an UP at toY 100 ms later; 10 to 400 is a downward drag that the
		// list takes as pull-to-refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	private int pages() throws Exception {
		// pages is private to the activity, so it is read by reflection; renaming the field breaks
		// these tests.
		Field pages = MyCollectActivity.class.getDeclaredField("pages");
		pages.setAccessible(true);
		return pages.getInt(activity);
	}

	@Test
	public void opensOnFollowedShopsOrNoData() throws Exception {
		open("1");
		waitForRows(3);
		assertTrue(rows() instanceof MyCollectAdapter);
		assertEquals("店铺:湖畔餐厅", rowText(0, R.id.collect_name));
		assertEquals("店铺:布宫书店", rowText(2, R.id.collect_name));
		// User 2 follows nothing, so the screen shows no_data and hides the list.
		open("2");
		Screens.waitFor(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void otherTabListsFollowedGoods() throws Exception {
		open("1");
		waitForRows(3);
		activity.findViewById(R.id.shangjiaSearch).performClick();
		waitForRows(2);
		assertEquals("酥油茶", rowText(0, R.id.tv_collect_mingcheng));
		assertEquals("6.00", rowText(1, R.id.tv_collect_jiage));
	}

	@Test
	public void pullDownRefreshesAndLoadMorePages() throws Exception {
		open("1");
		waitForRows(3);
		for (int i = 0; i < 14; i++) {
			// Adds 14 copies of the three originals in turn, giving 17 follow rows.
			WebServiceStandIn.rows("follow").add(WebServiceStandIn.rows("follow").get(i % 3));
		}
		touch(10, 400);
		// A refresh loads only the first page, 15 of the 17 rows.
		waitForRows(15);
		// The footer is the last position of the full list, whose count includes header and
		// footer.
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		footer.performClick();
		// The second page brings the remaining 2 rows, and the page counter moves to 1.
		waitForRows(17);
		assertEquals(1, pages());
		assertEquals("店铺:湖畔餐厅", rowText(0, R.id.collect_name));
		// With nothing left to load, a second tap keeps the counter at 1 and the rows at 17.
		footer.performClick();
		Screens.waitFor(() -> pages() == 1);
		assertEquals(17, rows().getCount());
		// Pulling down again starts over: 15 rows and page 0.
		touch(10, 400);
		waitForRows(15);
		assertEquals(0, pages());
	}

	@Test
	public void unfollowDropsTheRowAndReloads() throws Exception {
		open("1");
		waitForRows(3);
		// Position 1 is the first data row because the header holds position 0.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		TextView unfollow = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.shanchucitiao);
		assertEquals("取消关注", unfollow.getText().toString());
		unfollow.performClick();
		waitForRows(2);
		assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast());
		// The first shop is gone, so 雪域茶馆 moves to the top after the reload.
		assertEquals("店铺:雪域茶馆", rowText(0, R.id.collect_name));
		assertEquals(4, WebServiceStandIn.rows("follow").size());
	}

	@Test
	public void tapOnShopOpensItsGoods() throws Exception {
		open("1");
		waitForRows(3);
		// Position 1 is the first shop, 湖畔餐厅 with FID 101.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsShow2.class.getName(), intent.getComponent().getClassName());
		assertEquals("101", intent.getStringExtra("FID"));
		assertEquals("店铺:湖畔餐厅", intent.getStringExtra("shangJiaName"));
		assertEquals("北京路8号", intent.getStringExtra("V_DIZHI"));
		// The tap also stores the shop's dept id and a value under a key made from the FID, here
		// "101iffp_value".
		assertEquals("201", UtilTool.getString(activity, "sj_dept_id"));
		assertEquals("1", UtilTool.getString(activity, "101iffp_value"));
	}

	@Test
	public void tapOnGoodsLooksUpItsShopAndCloses() throws Exception {
		open("1");
		waitForRows(3);
		activity.findViewById(R.id.shangjiaSearch).performClick();
		waitForRows(2);
		// Position 2 is the second goods row, which belongs to shop 102.
		list.performItemClick(null, 2, 2);
		// The shop lookup is a request, so the screen closes only after its reply.
		Screens.waitFor(() -> activity.isFinishing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DataDetailPage_Goods.class.getName(), intent.getComponent().getClassName());
		assertEquals("302", intent.getStringExtra("FID"));
		assertEquals("102", intent.getStringExtra("SHANGJIAID"));
		assertEquals("雪域茶馆", intent.getStringExtra("shangJiaName"));
		assertEquals("林廓路3号", intent.getStringExtra("V_DIZHI"));
		assertEquals("202", UtilTool.getString(activity, "sj_dept_id"));
	}

	@Test
	public void beanToMapCopiesTheBean() {
		DataDetailBean2 bean = new DataDetailBean2();
		bean.setFNAME("店铺:湖畔餐厅#12");
		bean.setIfchildData("1");
		bean.setData_mbNAME("模板");
		bean.setIsYHQ("0");
		// With a blank bean first and a filled bean second, one map comes back, holding the filled
		// bean's values.
		List<Map<String, Object>> maps = MyCollectActivity.beanToMap(1, Arrays.asList(new DataDetailBean2(), bean));
		assertEquals(1, maps.size());
		// Each map holds 32 keys; some differ in case from the setters, e.g. setIfchildData fills
		// "ifChildData" and setData_mbNAME fills "data_mbName".
		assertEquals(32, maps.get(0).size());
		assertEquals("店铺:湖畔餐厅#12", maps.get(0).get("FNAME"));
		assertEquals("1", maps.get(0).get("ifChildData"));
		assertEquals("模板", maps.get(0).get("data_mbName"));
		assertEquals("0", maps.get(0).get("isYHQ"));
	}
}
