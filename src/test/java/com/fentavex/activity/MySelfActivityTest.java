package com.fentavex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.DataBean.My_SelfBean;
import com.gs.util.FileCache2;
import com.gs.util.UtilTool;

import example.service.WebServiceStandIn;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MySelfActivityTest {
	private static final String HEAD = "http://service.example/o2o/img/head1.png";
	private Context context = RuntimeEnvironment.getApplication();
	private ActivityController<MySelfActivity> controller;
	private MySelfActivity activity;

	@Before
	public void setUp() throws Exception {
		Screens.startService();
	}

	private void open() {
		// The controller is kept so changedAvatarShowsOnResumeAndOldCacheGoes can pause and resume
		// the same screen.
		controller = Robolectric.buildActivity(MySelfActivity.class).setup();
		activity = controller.get();
	}

	private TextView text(int id) {
		return (TextView) activity.findViewById(id);
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.gv_mycontent);
	}

	private String badge(int tile) {
		// Each grid item is a My_SelfBean; its counts string is the tile's badge.
		return ((My_SelfBean) grid().getAdapter().getItem(tile)).getCounts();
	}

	private String started() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The picture file an ImageView shows, "" for none loaded from a file. */
	private String shown(int id) {
		ImageView view = (ImageView) activity.findViewById(id);
		// Resource drawables and an empty view give "", so a comparison with a cached path holds
		// only once a file-loaded bitmap is set.
		if (!(view.getDrawable() instanceof BitmapDrawable)) {
			return "";
		}
		// Robolectric's bitmap shadow records the path a bitmap was decoded from, and null when it
		// was made another way.
		String path = shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
		return path == null ? "" : path;
	}

	private String cached(String url) {
		// The same URL always gives the same cache file here, so this path can be compared with
		// what shown() reports.
		return FileCache2.getInstance().getFile(url).getPath();
	}

	@Test
	public void loggedOutShowsTilesAndSendsToLogin() {
		open();
		assertEquals("我的", text(R.id.maintop_title).getText().toString());
		assertEquals("请登录", text(R.id.myself_txt_username).getText().toString());
		// Thirteen tiles in a fixed order; the index of each is used by the tile tests below.
		assertEquals(13, grid().getAdapter().getCount());
		String[] titles = { "我的钱包", "购物车", "我的收藏", "优惠券", "会员积分", "邀请商户", "我的简历", "应聘状态",
				"招聘奖励", "我的电子券", "我的分销", "新闻资讯", "更多" };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) grid().getAdapter().getView(i, null, grid()).findViewById(R.id.item_title)).getText().toString());
		}
		// Tile 4, 会员积分, sends a logged-out user to Login.
		grid().performItemClick(null, 4, 4);
		assertEquals(Login.class.getName(), started());
		activity.findViewById(R.id.head_lays).performClick();
		assertEquals(Login.class.getName(), started());
		activity.findViewById(R.id.maintop_myself_zhuce).performClick();
		assertEquals(RegisterActivity.class.getName(), started());
		activity.findViewById(R.id.maintop_myself_denglu).performClick();
		assertEquals(Login.class.getName(), started());
	}

	@Test
	public void loggedInShowsNameBadgesLevelAndOpensTiles() throws Exception {
		Screens.login(context, "1");
		open();
		// Waits for both the level badge and the avatar loaded from HEAD's cache file, since both
		// come from replies.
		Screens.waitFor(() -> activity.findViewById(R.id.head_integral_level).getVisibility() == View.VISIBLE
				&& shown(R.id.my_head_img).equals(cached(HEAD)));
		assertEquals("张三", text(R.id.myself_txt_username).getText().toString());
		assertEquals("0", badge(0));
		assertEquals("2", badge(1));
		assertEquals("5", badge(2));
		assertEquals("3", badge(3));
		assertEquals("1", badge(7));
		assertEquals("银牌用户", text(R.id.head_integral_level_label).getText().toString());
		// The silver level uses the yinpaihuiyuan background.
		assertEquals(R.drawable.yinpaihuiyuan, shadowOf(activity.findViewById(R.id.head_integral_level_bg).getBackground()).getCreatedFromResId());
		grid().performItemClick(null, 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyCollectActivity.class.getName(), intent.getComponent().getClassName());
		// The 我的收藏 tile passes role "3", the same extra MyCollectActivityTest opens with.
		assertEquals("3", intent.getStringExtra("n_roleid"));
		grid().performItemClick(null, 12, 12);
		assertEquals(MoreActivity.class.getName(), started());
		activity.findViewById(R.id.head_lays).performClick();
		assertEquals(PersonalDataActivity.class.getName(), started());
	}

	@Test
	public void shopStatusShowsStarsThenAvatarAndLevel() throws Exception {
		Screens.login(context, "1");
		open();
		Screens.waitFor(() -> activity.findViewById(R.id.head_integral_level).getVisibility() == View.VISIBLE);
		// Clearing head_url first means the wait below proves getSHZT stored it again.
		UtilTool.storeUser(activity, "head_url", "");
		activity.getSHZT();
		Screens.waitFor(() -> HEAD.equals(UtilTool.getUserStr(activity, "head_url")));
		ImageView stars = (ImageView) activity.findViewById(R.id.commit_start);
		assertEquals(View.VISIBLE, stars.getVisibility());
		// The shop status shows the start4 star picture.
		assertEquals(R.drawable.start4, shadowOf(stars.getDrawable()).getCreatedFromResId());
		assertEquals("银牌用户", UtilTool.getUserStr(activity, "v_yhpj"));
	}

	@Test
	public void logoutAsksThenClearsUserAndBadges() throws Exception {
		Screens.login(context, "1");
		open();
		// Waits for a filled badge so the later reset to "0" is a visible change.
		Screens.waitFor(() -> "5".equals(badge(2)));
		activity.findViewById(R.id.maintop_button_right_tc).performClick();
		// Cancel closes the dialog and keeps the stored user.
		ShadowDialog.getLatestDialog().findViewById(R.id.pay_cannel).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("1", UtilTool.getUserStr(activity, "USER_ID"));
		activity.findViewById(R.id.maintop_button_right_tc).performClick();
		assertEquals("确认退出当前账号？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_payment)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.pay_yes).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", UtilTool.getUserStr(activity, "USER_ID"));
		assertEquals("", UtilTool.getUserStr(activity, "USER_NAME"));
		// All 13 badges are back at "0" after logout.
		for (int i = 0; i < 13; i++) {
			assertEquals("0", badge(i));
		}
		assertEquals("请登录", text(R.id.myself_txt_username).getText().toString());
	}

	@Test
	public void changedAvatarShowsOnResumeAndOldCacheGoes() throws Exception {
		Screens.login(context, "1");
		open();
		Screens.waitFor(() -> shown(R.id.my_head_img).equals(cached(HEAD)));
		String newHead = "http://service.example/o2o/img/head2.png";
		// as the personal-data screen leaves it: new picture on the server and stored locally
		WebServiceStandIn.rows("user").get(0).put("PICNAME", newHead);
		UtilTool.storeUser(activity, "head_url", newHead);
		controller.pause().resume();
		// On resume the file cached for the old URL is deleted before the new picture loads.
		assertFalse(new File(cached(HEAD)).exists());
		Screens.waitFor(() -> shown(R.id.my_head_img).equals(cached(newHead)));
	}

	@Test
	public void noNetworkOpensPromptInsteadOfRequest() throws Exception {
		// With no active network the screen opens NetworkPromptActivity instead of requesting.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Screens.login(context, "1");
		open();
		assertEquals(NetworkPromptActivity.class.getName(), started());
		Screens.settle();
		// The name stays empty, neither "请登录" nor a user name, because no request was made.
		assertEquals("", text(R.id.myself_txt_username).getText().toString());
	}
}
