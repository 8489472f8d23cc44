package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for UnionPay's pay screen: nothing can be paid here, so it answers "cancel". Only a
 * test may set another answer.
 */
public class PayActivity extends Activity {
	public static String payResult = "cancel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
		finish();
	}
}
