package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's factory. No WeChat app is installed here: registering and sending
 * fail, so nothing is ever paid. The last request handed in is kept for a look.
 */
public class WXAPIFactory {
	public static PayReq lastReq;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return false;
			}

			public boolean sendReq(PayReq req) {
				lastReq = req;
				return false;
			}
		};
	}
}
