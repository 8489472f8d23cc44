package com.gs.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fentavex.activity.MapApps;
import com.sun.net.httpserver.HttpServer;

import example.service.WebServiceStandIn;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The request path every screen rides on: CurrencyTask to the stand-in, back through WebServicesHandler. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTaskTest {
	private Context context = RuntimeEnvironment.getApplication();
	private HttpServer server;
	private String called;
	private List<Map<String, Object>> rows;

	@Before
	public void setUp() throws Exception {
		// start returns the running server, so tests can add their own contexts to it.
		server = WebServiceStandIn.start();
	}

	@After
	public void tearDown() {
		// XIANGMU is static, so it is restored for the tests that follow.
		MapApps.XIANGMU = "o2o";
	}

	private void call(String method, Object... values) throws Exception {
		WebServicesMap map = new WebServicesMap();
		for (Object value : values) {
			// Integers go under "Integer" and all other values, null included, under "String",
			// since instanceof is false for null.
			map.put(value instanceof Integer ? "Integer" : "String", value);
		}
		new CurrencyTask(method, map, new WebServicesHandler(context) {
			public void successGetInfos(Context c, Map<String, Object> connMap, String m) {
				called = "success " + m;
				rows = (List<Map<String, Object>>) connMap.get("connList");
			}

			public void noInfos(Context c, String m) {
				called = "noInfos " + m;
			}

			public void getDataError(Context c, String m) {
				called = "getDataError " + m;
			}

			public void netWorkError(Context c, String m) {
				called = "netWorkError " + m;
			}
		}, context) {
		}.execute();
		// Stops at the first callback; after a timeout called stays null and the test's assertion
		// fails.
		for (int i = 0; i < 500 && called == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void keyedReplyReachesSuccessWithNestedListsAsLists() throws Exception {
		// Dept 201, user 1, role 3 and a null fourth value, as the "my" screen sends them.
		call("myFunctionCounts", 201, "1", "3", null);
		assertEquals("success myFunctionCounts", called);
		Map<String, Object> info = ((List<Map<String, Object>>) rows.get(0).get("info")).get(0);
		assertEquals("张三", info.get("userName"));
		// Nested arrays in the reply reach the handler as lists.
		assertEquals(5, ((List<?>) rows.get(0).get("counts")).size());
	}

	@Test
	public void bareSingleQuotedArrayIsReadAgain() throws Exception {
		server.createContext("/bare/", exchange -> {
			// Single quotes are not valid JSON, so this reply takes the path that reads it again.
			byte[] body = "[{'N_SJCZID':'7'},{'N_SJCZID':'8'}]".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		// Requests now go under /bare/, the context added above.
		MapApps.XIANGMU = "bare";
		call("getTopUpId");
		assertEquals("success getTopUpId", called);
		assertEquals("8", rows.get(1).get("N_SJCZID"));
	}

	@Test
	public void emptyValuesReachNoInfos() throws Exception {
		// The same call as user 2 returns no rows, which reaches noInfos.
		call("myCollections", 1, 0, 15, "2");
		assertEquals("noInfos myCollections", called);
	}

	@Test
	public void failedServerReachesGetDataError() throws Exception {
		server.createContext("/down/", exchange -> {
			// A 503 with no body (length -1).
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		MapApps.XIANGMU = "down";
		call("myCollections", 1, 0, 15, "1");
		assertEquals("getDataError myCollections", called);
	}

	@Test
	public void noNetworkReachesNetWorkError() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			// Both WiFi and mobile are marked disconnected.
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		call("myCollections", 1, 0, 15, "1");
		assertEquals("netWorkError myCollections", called);
	}

	@Test
	public void wifiWithoutMobileRadioIsOnline() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// No mobile network info at all, as on a device without a mobile radio; WiFi alone must
		// count as online.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		call("myCollections", 1, 0, 15, "1");
		assertEquals("success myCollections", called);
	}

	@Test
	public void valuesWithSeparatorsAndChineseArriveUnchanged() throws Exception {
		call("getApplyWithCashStatus", "131", "1", 100, 11, null, "张,三@&=x y", "a,b@c&d");
		assertEquals("applySuccess", rows.get(0).get("status"));
		Map<String, String> cash = WebServiceStandIn.rows("cash").get(0);
		assertEquals("张,三@&=x y", cash.get("username"));
		assertEquals("a,b@c&d", cash.get("zhanghao"));
		assertEquals("", cash.get("N_TEL"));
	}
}
