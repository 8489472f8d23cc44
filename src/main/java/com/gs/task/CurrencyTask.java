/*
 * Runs one remote call off the main thread and hands the outcome to a WebServicesHandler as a
 * Message. doInBackground checks connectivity first. Offline, it returns only the method name.
 * Otherwise getInfos builds a GET URL from MapApps.URL2, the method name and the parameter list,
 * fetches it, coerces the reply into a key/values list form and parses it into currencyList. A
 * status code goes into currencyMessage.arg1 and the result map into obj, both sent from
 * onPostExecute; because these live in instance fields, one instance serves one run.
 */
package com.gs.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.gs.json.JsonService;
import com.gs.net.EDecode;
import com.gs.net.GetWsContent;
import com.gs.util.UtilTool;
import com.fentavex.activity.MapApps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CurrencyTask extends AsyncTask<Void, Void, Map<String, Object>> {

	// 返回结果
	public Map<String, Object> currencyMap = new HashMap<String, Object>();

	// 公用查询方法（WEB服务），返回结果
	public List<Map<String, Object>> currencyList = null;

	/**
	 * arg1 codes: -1 when neither Wi-Fi nor mobile is connected, 100000 when a reply arrived,
	 * 100001 when none did, 100002 when both parse attempts left the list empty; it stays 0 if the
	 * connectivity check throws.
	 */
	public Message currencyMessage = new Message();

	public WebServicesHandler currencyHandler = null;

	public WebServicesMap servicesParameters = null;

	public String currencyMethodName = null;

	public Context context = null;
	public int requestTime = 200000;

	/**
	 * Set only by the constructors that take a second Handler; when non-null it receives an empty
	 * message carrying code if the fetch throws, while the main handler still gets the result.
	 */
	Handler handlers;

	public CurrencyTask(String methodName, WebServicesMap servicesParameters, WebServicesHandler handler,
			Context context) {

		this.currencyMethodName = methodName;
		this.currencyHandler = handler;
		this.servicesParameters = servicesParameters;
		this.context = context;

	}

	public CurrencyTask(String methodName, WebServicesMap servicesParameters, WebServicesHandler handler,
			Context context,int requestTime) {

		this.currencyMethodName = methodName;
		this.currencyHandler = handler;
		this.servicesParameters = servicesParameters;
		this.context = context;
		this.requestTime = requestTime;
	}
	public CurrencyTask(String methodName, WebServicesMap servicesParameters, WebServicesHandler handler,
			Context context,Handler handler2) {
		
		this.currencyMethodName = methodName;
		this.currencyHandler = handler;
		this.servicesParameters = servicesParameters;
		this.context = context;
		this.handlers = handler2;
		
	}
	
	int code;
	public CurrencyTask(String methodName, WebServicesMap servicesParameters, WebServicesHandler handler,
			Context context,Handler handler2,int code) {
		
		this.currencyMethodName = methodName;
		this.currencyHandler = handler;
		this.servicesParameters = servicesParameters;
		this.context = context;
		this.handlers = handler2;
		this.code = code;
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Map<String, Object> doInBackground(Void... params) {
		Map<String, Object> tempMap = null;

		// Offline, the default map is returned without touching currencyMap, so the handler still
		// hears back but finds no connXML or connList keys.
		if (!getNetConnectStatus()) {
			// 返回给handler基本信息
			tempMap = createDefaultMap();
		} else {
			currencyMap = getInfos(handlers,code);
			tempMap = currencyMap;
		}
		return tempMap;
	}

	@Override
	protected void onPostExecute(Map<String, Object> result) {
		currencyMessage.obj = result;
		currencyHandler.sendMessage(currencyMessage);
	}

	// 获取联网状态
	public Boolean getNetConnectStatus() {
		Boolean isNetConnect = true;
		try {
			// Any exception here, such as one from a null context, yields false without setting
			// arg1, leaving it 0 rather than -1.
			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info_wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State state_wifi = info_wifi != null ? info_wifi.getState() : null;

			NetworkInfo info_3g = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo.State state_3g = info_3g != null ? info_3g.getState() : null;

			if (NetworkInfo.State.CONNECTED == state_wifi || NetworkInfo.State.CONNECTED == state_3g) {
			} else {
				// 当前无网络连接
				currencyMessage.arg1 = -1;
				isNetConnect = false;
			}

		} catch (Exception e) {
			isNetConnect = false;
		}

		return isNetConnect;
	}

	// 封装默认Map
	public Map<String, Object> createDefaultMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("methodName", currencyMethodName);
		return map;
	}

	// 公用WebService联网，返回结果
	public Map<String, Object> getInfos(Handler handlers,int code) {
		// 调用方传入的参数们
		List<Object[]> mylist = servicesParameters.getList();

		String webserviceInfo = null;

		// serverIp is a non-blank literal, so this branch runs on every call and overwrites the
		// static MapApps.URL2; the stored "IP_URL" fallback below applies only if URL2 is still
		// blank afterwards.
		String serverIp = "service.example:80";
		if (serverIp != null && !"".equals(serverIp.trim()) && !"null".equals(serverIp.trim())) {
			MapApps.URL2 = "http://"+serverIp.trim()+"/"+MapApps.XIANGMU+"/MobileCommonServlet?";
		}
		if(MapApps.URL2 == null || "".equals(MapApps.URL2.trim()) || "null".equals(MapApps.URL2.trim())){
			MapApps.URL2 = UtilTool.getString(context, "IP_URL");
		}

		int len = mylist.size();
		String url = MapApps.URL2 + "method=" + currencyMethodName;
		// Example: pairs {"id", 5} and {"note", null} yield ...method=m&params=id@ +
		// EDecode.encode("5") + ,note@ once substring cuts the trailing comma; names go unencoded
		// and a null value becomes empty.
		if (len != 0) {
			// 参数格式：名称@编码后的值，以逗号分隔
			url += "&params=";
			for (Object[] parameter : mylist) {
				if (parameter[1] != null) {
					url += parameter[0] + "@" + EDecode.encode(parameter[1] + "") + ",";
				} else {
					url += parameter[0] + "@" + "" + ",";
				}
			}
			url = url.substring(0, url.length() - 1);
		}
		// On an exception webserviceInfo stays null, so arg1 becomes 100001 below; the secondary
		// handler, if any, is notified during the background run, ahead of onPostExecute.
		try {
			// 使用webservice获取数据
			webserviceInfo = GetWsContent.getContent(url,requestTime);
		} catch (Exception e) {
			if (handlers != null) {
				handlers.sendEmptyMessage(code);
			}
		}
		
		if (webserviceInfo != null) {
			// Plain replies are wrapped so the parser sees one shape: reply OK for method m
			// becomes [{'key':'m','values':[{'value':'OK'}]}], and the mapLayerInfo cache below
			// stores this wrapped text.
			if (webserviceInfo.indexOf("[{'key'") == -1) {
				webserviceInfo = "[{'key':'" + currencyMethodName + "','values':[{'value':'" + webserviceInfo + "'}]}]";
			}
			if ("mapLayerInfo".equals(currencyMethodName)) {
				getMapLayerInfo(webserviceInfo);
			}
			currencyMessage.arg1 = 100000;
			JsonService jsonHelper;
			// A parse exception is only printed; currencyList then keeps its earlier value, null
			// on a first run, and the fallback below takes over.
			try {
				// 正常的结果集解析
				jsonHelper = new JsonService();
				currencyList = jsonHelper.JsontoListMaps(webserviceInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (currencyList == null || currencyList.size() == 0) {
				// 取出'value'中的内容重新解析
				webserviceInfo = webserviceInfo.substring(webserviceInfo.indexOf("'value'") + 9, webserviceInfo.length() - 5);
				jsonHelper = new JsonService();
				currencyList = jsonHelper.JsontoListMapsRedo(webserviceInfo);
				if (currencyList == null || currencyList.size() == 0) {
					currencyMessage.arg1 = 100002;
				}
			}
		} else {
			currencyMessage.arg1 = 100001;
		}

		// 用一个map将结果返回（联网结果后的）
		currencyMap.put("connXML", webserviceInfo);
		currencyMap.put("connList", currencyList);
		currencyMap.put("methodName", currencyMethodName);
		return currencyMap;
	}

	// 将地图信息缓存到本地
	public void getMapLayerInfo(String mapInfo) {
		// The directory under external storage named by MapApps.GSKJ is created if missing, and
		// mapLayerInfo.txt is replaced on each call; bytes use the platform default charset and
		// write failures are ignored.
		String dirPath = Environment.getExternalStorageDirectory().toString() + MapApps.GSKJ;
		File mapInfoFile = new File(dirPath);
		if (!mapInfoFile.exists()) {
			mapInfoFile.mkdirs();
		}
		String name_local = "mapLayerInfo.txt";
		try {
			// 填充文件内容
			try (OutputStream out = new FileOutputStream(mapInfoFile + File.separator + name_local)) {
				out.write(mapInfo.getBytes());
			}
		} catch (Exception e) {
		}
	}

}
