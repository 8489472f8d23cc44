package com.fentavex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fentavex.activity.wxapi.MD5;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;

import example.service.WebServiceStandIn;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChongZhiActivityTest {
	private Context context = RuntimeEnvironment.getApplication();
	private ChongZhiActivity activity;
	private List<Map<String, String>> recharges;

	@Before
	public void setUp() throws Exception {
		Screens.startService();
		Screens.login(context, "1");
		WXAPIFactory.lastReq = null;
		recharges = WebServiceStandIn.rows("recharge");
		activity = Robolectric.buildActivity(ChongZhiActivity.class,
				new Intent(context, ChongZhiActivity.class).putExtra("YuE", "35.5")).setup().get();
	}

	@After
	public void tearDown() {
		PayActivity.payResult = "cancel";
	}

	/** Enters the amount, picks the method's button (or none) and asks to recharge. */
	private void recharge(String amount, int method) {
		((EditText) activity.findViewById(R.id.et_input)).setText(amount);
		if (method != 0) {
			((RadioButton) activity.findViewById(method)).setChecked(true);
		}
		activity.findViewById(R.id.tv_ljcz).performClick();
	}

	private int textColor(int id) {
		return ((RadioButton) activity.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void showsBalanceAndAsksForAmountAndMethod() throws Exception {
		assertEquals("余额35.50元", ((TextView) activity.findViewById(R.id.tv_Myyue)).getText().toString());
		recharge("", 0);
		assertEquals("请输入需要充值的金额", ShadowToast.getTextOfLatestToast());
		recharge("10", 0);
		assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
		Screens.settle();
		assertTrue(recharges.isEmpty());
		((RadioButton) activity.findViewById(R.id.rb_zfbcz)).setChecked(true);
		int red = activity.getResources().getColor(R.color.txt_xzzm);
		int gray = activity.getResources().getColor(R.color.text_gray);
		assertEquals(red, textColor(R.id.rb_zfbcz));
		assertEquals(gray, textColor(R.id.rb_wxcz));
		assertEquals(gray, textColor(R.id.rb_ylcz));
	}

	@Test
	public void weChatGetsASignedPayRequestAndStaysUnpaid() throws Exception {
		recharge("10", R.id.rb_wxcz);
		Screens.waitFor(() -> WXAPIFactory.lastReq != null);
		PayReq req = WXAPIFactory.lastReq;
		Map<String, String> recharge = recharges.get(0);
		assertEquals("7", recharge.get("pay"));
		assertEquals("1900000109", req.partnerId);
		assertEquals(recharge.get("transaction"), req.prepayId);
		String signed = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=Sign=WXPay&partnerid="
				+ req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp + "&key=YOUR_WECHAT_API_KEY";
		assertEquals(MD5.getMessageDigest(signed.getBytes()).toUpperCase(), req.sign);
		assertEquals("1", recharge.get("status"));
	}

	@Test
	public void alipayIsConfirmedOnlyOnStatus9000() throws Exception {
		recharge("10", R.id.rb_zfbcz);
		Screens.waitFor(() -> recharges.size() == 1);
		assertEquals("3", recharges.get(0).get("pay"));
		Screens.settle();
		assertEquals("1", recharges.get(0).get("status"));
		activity.mHandler.sendMessage(Message.obtain(activity.mHandler, 1, "resultStatus={6001};memo={};result={}"));
		Screens.waitFor(() -> "操作繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		activity.mHandler.sendMessage(Message.obtain(activity.mHandler, 1, "resultStatus={9000};memo={};result={}"));
		Screens.waitFor(() -> "2".equals(recharges.get(0).get("status")));
	}

	private AlertDialog payByUnionPay() throws Exception {
		recharge("10", R.id.rb_ylcz);
		ShadowActivity shadow = shadowOf(activity);
		Screens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		Intent intent = shadow.getNextStartedActivityForResult().intent;
		assertEquals(recharges.get(recharges.size() - 1).get("transaction"), intent.getStringExtra("tn"));
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		shadow.receiveResult(intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		return dialog;
	}

	@Test
	public void unionPayResultShowsAndOnlySuccessConfirms() throws Exception {
		AlertDialog dialog = payByUnionPay();
		assertEquals("用户取消了充值", shadowOf(dialog).getMessage().toString());
		Screens.settle();
		assertEquals("1", recharges.get(0).get("status"));
		PayActivity.payResult = "success";
		dialog = payByUnionPay();
		assertEquals("充值成功", shadowOf(dialog).getMessage().toString());
		Screens.waitFor(() -> "2".equals(recharges.get(1).get("status")));
		assertEquals("1000.0", recharges.get(1).get("amount"));
	}
}
