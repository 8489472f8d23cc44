package com.fentavex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import example.service.WebServiceStandIn;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChongZhiTiXianTest {
	private Context context = RuntimeEnvironment.getApplication();
	private ChongZhiTiXian activity;
	private List<Map<String, String>> applications;

	@Before
	public void setUp() throws Exception {
		Screens.startService();
		Screens.login(context, "1");
		applications = WebServiceStandIn.rows("cash");
	}

	private void open(float balance) throws Exception {
		activity = Robolectric.buildActivity(ChongZhiTiXian.class,
				new Intent(context, ChongZhiTiXian.class).putExtra("YuE", balance)).setup().get();
		// The phone number arrives in a reply on another thread, so fields are read only after it
		// lands; otherwise later checks could see a screen that has not finished loading.
		Screens.waitFor(() -> text(R.id.ed_phone).length() > 0);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void set(int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/** Submits and expects the toast, with nothing sent. */
	private void refused(String toast) throws Exception {
		click(R.id.btn_like);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		Screens.settle();
		assertTrue(applications.isEmpty());
	}

	@Test
	public void showsBalanceAndStoredDetailsAskingAlipayOnce() throws Exception {
		open(120.5f);
		// The float 120.5 is shown with two decimals, as "余额120.50元".
		assertEquals("余额120.50元", text(R.id.cztx_yue));
		assertEquals("13800000001", text(R.id.ed_phone));
		click(R.id.tv_zhifubao);
		assertEquals("100元", text(R.id.tv_jiage1));
		assertEquals("500元", text(R.id.tv_jiage3));
		Screens.waitFor(() -> text(R.id.ed_zhifubao).length() > 0);
		assertEquals("zhangsan@example.com", text(R.id.ed_zhifubao));
		assertEquals("张三", text(R.id.ed_xingming));
		// The stored account changes after the first Alipay load; the old value shows again after
		// switching tabs, which shows the Alipay details are fetched only once.
		WebServiceStandIn.rows("user").get(0).put("zhanghao", "changed@example.com");
		click(R.id.tv_huafei);
		assertEquals("30元", text(R.id.tv_jiage1));
		click(R.id.tv_zhifubao);
		Screens.settle();
		assertEquals("zhangsan@example.com", text(R.id.ed_zhifubao));
	}

	@Test
	public void submitSendsTheApplicationAndShowsTheReply() throws Exception {
		open(120.5f);
		click(R.id.tv_jiage2);
		click(R.id.btn_like);
		// The toast is the reply list's string form, one map with status applySuccess; tv_jiage2
		// sent the amount "50".
		Screens.waitFor(() -> "[{status=applySuccess}]".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("50", applications.get(0).get("amount"));
		assertEquals("13800000001", applications.get(0).get("N_TEL"));
	}

	@Test
	public void missingDetailsOrTooMuchAreRefused() throws Exception {
		// A balance of 40 is below the 50 tier picked first and below the 100 Alipay tier, so both
		// amounts are refused as too large.
		open(40f);
		refused("请选择数额");
		click(R.id.tv_jiage2);
		refused("您选择的数额大于您的余额");
		set(R.id.ed_phone, "");
		// The amount is still too large but the phone message wins, so the phone is checked before
		// the balance.
		refused("请输入手机号");
		click(R.id.tv_zhifubao);
		Screens.waitFor(() -> text(R.id.ed_zhifubao).length() > 0);
		click(R.id.tv_jiage1);
		// Under Alipay the emptied phone no longer blocks the submit; the 100 tier exceeds 40.
		refused("您选择的数额大于您的余额");
		set(R.id.ed_xingming, "");
		refused("请输入支付宝姓名");
		set(R.id.ed_zhifubao, "");
		// Both Alipay fields are now empty and the account message wins, so the account is checked
		// before the name.
		refused("请输入支付宝帐号");
	}
}
