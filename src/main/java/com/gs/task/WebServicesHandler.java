package com.gs.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gs.util.ProgressUtil;

import java.util.Map;

/**
 * Receives CurrencyTask's result and hands it on by the code CurrencyTask set in arg1.
 */
public abstract class WebServicesHandler extends Handler {
	private Context context;

	public WebServicesHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		ProgressUtil.hide();
		Map<String, Object> map = (Map<String, Object>) msg.obj;
		String methodName = (String) map.get("methodName");
		switch (msg.arg1) {
		case 100000:
			successGetInfos(context, map, methodName);
			break;
		case 100002:
			noInfos(context, methodName);
			break;
		case 100001:
			getDataError(context, methodName);
			break;
		case -1:
			netWorkError(context, methodName);
			break;
		default:
			break;
		}
	}

	public abstract void successGetInfos(Context context, Map<String, Object> connMap, String methodName);

	public abstract void noInfos(Context context, String methodName);

	public abstract void getDataError(Context context, String methodName);

	public abstract void netWorkError(Context context, String methodName);
}
