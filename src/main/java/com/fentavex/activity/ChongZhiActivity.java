/*
 * Lets the user top up a balance with one of three wallet SDKs and reports the result to the
 * backend. A tap on tv_ljcz checks the amount and the chosen method, and getTopUpId maps the radio
 * choice to a Pay code and requests a recharge id. The wsh callback stores that id in N_SJCZID and
 * then branches on Pay. Code 3 signs an order and runs the Alipay PayTask on a worker thread,
 * which reports back through mHandler. Code 7 fetches a prepay id and sends a WeChat PayReq. Code
 * 1 fetches a transaction number and launches UnionPay. Each route ends in UpdateApply(N_SJCZID),
 * so N_SJCZID, Pay and Allprice must stay as getTopUpId left them until payment returns.
 */
package com.fentavex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.gs.task.CurrencyTask;
import com.gs.task.WebServicesHandler;
import com.gs.task.WebServicesMap;
import com.gs.util.GetNetWork;
import com.gs.util.ProgressUtil;
import com.gs.util.Result;
import com.gs.util.Rsa;
import com.gs.util.StrUtils;
import com.gs.util.UtilTool;
import com.fentavex.activity.wxapi.MD5;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChongZhiActivity extends Activity implements View.OnClickListener{
	private ImageView iv_backchongzhi;//返回
	private TextView tv_Myyue;//我的余额
	private TextView tv_ljcz;//立即充值
	private RadioGroup rg_czfs;//充值方式组
	private RadioButton rb_wxcz;//微信充值
	private RadioButton rb_zfbcz;//支付宝充值
	private RadioButton rb_ylcz;//银联充值
	private String MyMoney;//传来的我的余额
	private double Allprice;//总共金额
	
	private String N_SJCZID;//充值id
	private String user_id;//用户id
	private String dept_id;//商城id
	
	/**
	 * -1 means no method chosen yet; 0, 1 and 2 follow the radio buttons in the order they are
	 * checked below.
	 */
	private int pos=-1;//判断充值类型
	
	 private final int RQF_PAY = 1;
	 private final int OP_ID = 150;
	 PayReq req;
	 final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Passed as the mode argument to UPPayAssistEx.startPayByJAR.
	 */
	public static String useTestMode = "00";
	 
	 /**
	  * Pay-method code sent to the backend and used by wsh to choose the flow: 7, 3 or 1, with -1
	  * before any submit.
	  */
	 private int Pay=-1;//判断支付方式
	 private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>(); 
	 private EditText et_input;//可编辑输入的控件
	 private String et_inputs=null;//输入框上输入的内容
	 /**
	  * onResume consumes this flag: when it is true it is reset, and for code 7 the recharge is
	  * confirmed.
	  */
	 public static boolean isPay = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongzhi);
		
		iv_backchongzhi = (ImageView) findViewById(R.id.iv_backchongzhi);
		tv_Myyue = (TextView) findViewById(R.id.tv_Myyue);
		
		MyMoney = getIntent().getStringExtra("YuE");
		dept_id = UtilTool.getUserStr(this, "DEPT_ID");
		user_id = UtilTool.getUserStr(this, "USER_ID");
		
		if(StrUtils.isNotNull(MyMoney)){
			// Shows the passed balance with two decimals, so "12.5" becomes "余额12.50元".
			tv_Myyue.setText("余额"+String.format("%.2f", Float.valueOf(MyMoney))+"元");
		}
		
		iv_backchongzhi.setOnClickListener(this);
		// 立即充值
		tv_ljcz = (TextView) findViewById(R.id.tv_ljcz);
		tv_ljcz.setOnClickListener(this);
		// 得到选择的控件
		rg_czfs = (RadioGroup) findViewById(R.id.rg_czfs);
		rb_wxcz = (RadioButton) findViewById(R.id.rb_wxcz);
		rb_zfbcz = (RadioButton) findViewById(R.id.rb_zfbcz);
		rb_ylcz = (RadioButton) findViewById(R.id.rb_ylcz);
		// 用户输入的金额
		et_input = (EditText) findViewById(R.id.et_input);
		
		rg_czfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				// 微信充值
				case R.id.rb_wxcz:
					// The index given to changeRGColor must match the button's position among the
					// group's children.
					changeRGColor(group, 0);
					pos=0;
					break;
				// 支付宝充值
				case R.id.rb_zfbcz:
					changeRGColor(group, 1);
					pos=1;
					break;
				// 银联充值
				case R.id.rb_ylcz:
					changeRGColor(group, 2);
					pos=2;
					break;
				default:
					break;
				}

			}
		});
		
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (isPay) {
			isPay = false;
			if(Pay==7){
				UpdateApply(N_SJCZID);
			}
		}
	}
	/**
	 * 银联充值
	 * @param dingdanID
	 * @param zongjia
	 */
	
	private synchronized void UnionPayNumber(String dingdanID,double zongjia){
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("String", dingdanID);
		// The order total is multiplied by 100 before it is sent.
		servicesParameters.put("double", zongjia*100.00);
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("unionPayNumber",servicesParameters,wsh, this) {
			}.execute();
		} else {
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}
	
	/*
	 * 发起支付
	 */
	private synchronized void getWeiXinPay(String dingDanID,String shangPinName,double zongJia){
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("String", shangPinName);
		servicesParameters.put("String","");
		servicesParameters.put("String", dingDanID);
		// The cast truncates rather than rounds: 0.29*100 is 28.999999999999996 in double, so 28
		// is sent.
		servicesParameters.put("Integer", (int)(zongJia*100));
		servicesParameters.put("String","");
		servicesParameters.put("String","");
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("requestScanPayService",servicesParameters,wsh, this) {
			}.execute();
		} else {
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}
	/*
	 * 支付宝回调
	 */

	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			// The reply string is also split by hand below to read resultStatus.
			new Result((String) msg.obj);
			String result = (String) msg.obj;
			switch (msg.what) {
			case RQF_PAY:
				System.out.println("============what=====>>>>>"+result);
				if (result!=null&&!"".equals(result)) {

					// For a reply such as "resultStatus={9000};memo=...", the first segment is
					// "resultStatus={9000}", and its part after "=" is compared.
					String resultStatus = result.split(";")[0];
					// 判断resultStatus 为“9000”则代表支付成功
					if ("{9000}".equals(resultStatus.split("=")[1])) {
						//支付成功向后台提交数据
						UpdateApply(N_SJCZID);
						
					} else {
						Toast.makeText(ChongZhiActivity.this, "操作繁忙，请稍后再试", 1000).show();
					}
				}
		
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * 网络请求结果处理
	 */
	
	WebServicesHandler wsh = new WebServicesHandler(this) {

		@Override
		public void successGetInfos(Context context,
				Map<String, Object> connMap, String methodName) {

			if ("getTopUpId".equals(methodName)) {
				list = (List<Map<String, Object>>) connMap.get("connList");
				// Reads the first row without a size check, so an empty connList fails here. Every
				// later payment step and UpdateApply reuses this id.
				N_SJCZID = list.get(0).get("N_SJCZID").toString();
				if (StrUtils.isNotNull(N_SJCZID)) {
					if(Pay==3){
						try {
							// The order string carries the raw entered text et_inputs as the
							// amount, not Allprice.
							String info = UtilTool.getNewOrderInfo(N_SJCZID, "订单:" + N_SJCZID, "O2O商圈", et_inputs);
							String sign = Rsa.sign(info,"YOUR_RSA_PRIVATE_KEY");
							// The signature is URL-encoded before it is appended as sign="..."
							// together with the sign-type parameter.
							sign = URLEncoder.encode(sign);
							info += "&sign=\"" + sign + "\"&"
									+ UtilTool.getSignType();
							final String orderInfo = info;

							// PayTask.pay blocks until the wallet returns, so it runs off the main
							// thread. Its result is handed to mHandler to be handled on the thread
							// that created it.
							Thread payThread = new Thread() {
								public void run() {
									PayTask alipay = new PayTask(ChongZhiActivity.this);
									String result = alipay.pay(orderInfo,true);

									Message msg = new Message();

									msg.what = RQF_PAY;
									msg.obj = result;
									mHandler.sendMessage(msg);

								}
							};

							payThread.start();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(Pay==7){
						getWeiXinPay(N_SJCZID, "" + N_SJCZID, Allprice);
					}else if(Pay==1){
						UnionPayNumber(N_SJCZID,Allprice);
					}
					
				}
				System.out.println("=====getTopUpId===+_+_+_+_+_"+String.valueOf(list));				
			}else if("unionPayNumber".equals(methodName)){
				List<Map<String, Object>> yl_list = (List<Map<String, Object>>) connMap.get("connList");
				System.out.println("=======yl_list======>>>>>>"+yl_list);
				if(yl_list.size()!=0){
					String sysProvider = null;
					// The first row's unionPayNumber is the transaction number handed to the
					// payment plugin, and the outcome comes back through onActivityResult.
					UPPayAssistEx.startPayByJAR(ChongZhiActivity.this, PayActivity.class, N_SJCZID,sysProvider,yl_list.get(0).get("unionPayNumber").toString() , useTestMode);
				}
			}else if("requestScanPayService".equals(methodName)){
				
				List<Map<String, Object>> connlist = (List<Map<String, Object>>) connMap.get("connList");
				System.out.println("==========connlist====>>>>>"+connlist);
				if(connlist.size()!=0){
					req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					req.partnerId = (String) connlist.get(0).get("partnerid");
					req.prepayId = (String) connlist.get(0).get("prepay_id");
					req.packageValue = "Sign=WXPay";
					req.nonceStr = genNonceStr();
					req.timeStamp = String.valueOf(genTimeStamp());

					// The pairs are in ascending key order, and genAppSign joins them in list
					// order, so reordering them changes the signature.
					List<NameValuePair> signParams = new LinkedList<NameValuePair>();
					signParams.add(new BasicNameValuePair("appid", req.appId));
					signParams.add(new BasicNameValuePair("noncestr",req.nonceStr));
					signParams.add(new BasicNameValuePair("package",req.packageValue));
					signParams.add(new BasicNameValuePair("partnerid",req.partnerId));
					signParams.add(new BasicNameValuePair("prepayid",req.prepayId));
					signParams.add(new BasicNameValuePair("timestamp",req.timeStamp));
					req.sign = genAppSign(signParams);
					msgApi.registerApp("YOUR_WECHAT_APP_ID");
					msgApi.sendReq(req);
				}
			}
		}

		@Override
		public void noInfos(Context context, String methodName) {

		}

		@Override
		public void netWorkError(Context context, String methodName) {

		}

		@Override
		public void getDataError(Context context, String methodName) {

		}
	};
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// A null Intent, for example when the payment screen is left without a result, is ignored.
		if (data == null) {
			return;
		}
		String msg="";
		System.out.println("=========data=====>>>>>"+data);
		/*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		
		
		 String str=data.getExtras().getString("pay_result");
		 // Any value other than success, fail or cancel leaves msg empty, and an empty dialog is
		 // still shown.
		 if(str!=null&&!str.equals("")&&!str.equals("null")){
				 if (str.equalsIgnoreCase("success")) {
		           msg = "充值成功";
		           
		       } else if (str.equalsIgnoreCase("fail")) {
		           msg = "充值失败";
		       } else if (str.equalsIgnoreCase("cancel")) {
		           msg = "用户取消了充值";
		       }
				 final String msg_new=msg;
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("充值结果通知");
		        builder.setMessage(msg);
		        builder.setInverseBackgroundForced(true);
		        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	// Only a success result confirms the recharge, and only once the user taps
		            	// the button.
		            	if(msg_new.equals("充值成功")){
		            		UpdateApply(N_SJCZID);
		            	}else if(msg_new.equals("充值失败")){
		            		
		            	}else if(msg_new.equals("用户取消了充值")){
		            		
		            	}
		            	
		                dialog.dismiss();
		            }
		        });
		        builder.create().show();
		 }
	}
	
	
	/**
	 * 充值提交
	 */
	public void getTopUpId() {
		// The loading indicator is shown before the network check, so it stays up when the offline
		// screen opens.
		ProgressUtil.show(this, R.string.loading);
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("String", OP_ID);
		servicesParameters.put("String", user_id);
		// Allprice is the entered amount for codes 7 and 3 and 100 times it for code 1: "12.5"
		// gives 12.5 or 1250.0. parseDouble throws on non-numeric text, because onClick only
		// checks that the text is not empty.
		if(pos==0){
			Pay=7;
			Allprice=Double.parseDouble(et_inputs);
		}else if(pos==1){
			Pay=3;
			Allprice=Double.parseDouble(et_inputs);
		}else if(pos==2){
			Pay=1;
			Allprice=Double.parseDouble(et_inputs)*100.00;
		}
		System.out.println("=======Allprice==" + Allprice);
		servicesParameters.put("Integer", Pay);
		servicesParameters.put("String", String.valueOf(Allprice));
		servicesParameters.put("String", null);
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("getTopUpId", servicesParameters, wsh, this) {}.execute();
		} else {
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}
	
	//充值确认提交
	public void UpdateApply(String fid){
		// Marks recharge fid with status "2" on the backend. fid is N_SJCZID from the latest
		// getTopUpId reply.
		ProgressUtil.show(this, R.string.loading);
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("String", String.valueOf(OP_ID));
		servicesParameters.put("String", fid);
		servicesParameters.put("String","2");
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("updateApplyStutas", servicesParameters, wsh, this) {}.execute();
		} else {
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.iv_backchongzhi://返回
			finish();
			break;
		case R.id.tv_ljcz://立即充值
			// The amount is checked first and the method second, so an empty amount gets its
			// message even when no method is chosen.
			et_inputs=et_input.getText().toString().trim();
			if(!StrUtils.isNotNull(et_inputs)){
				Toast.makeText(ChongZhiActivity.this, "请输入需要充值的金额", 1000).show();
				return;
			}
			if(pos==-1){
				Toast.makeText(ChongZhiActivity.this, "请选择充值方式", 1000).show();
				return;
			}
			//请求提交
			getTopUpId();
			break;
		default:
			break;
		}
	}
	
	private void changeRGColor(RadioGroup group, int position) {
		// Every child is cast to RadioButton, so the group may contain only radio buttons. The one
		// at position is highlighted and all the others are reset.
		for (int i = 0; i < group.getChildCount(); i++) {// 改变字体颜色
			RadioButton r = ((RadioButton) group.getChildAt(i));
			if (i == position) {
				r.setTextColor(getResources().getColor(R.color.txt_xzzm));
				r.setBackgroundDrawable(getResources().getDrawable(R.drawable.red));
			} else {
				r.setTextColor(getResources().getColor(R.color.text_gray));
				r.setBackgroundDrawable(getResources().getDrawable(R.drawable.black));
			}
		}
	}
	
	private long genTimeStamp() {
		// Seconds since the epoch, as the timeStamp of the pay request.
		return System.currentTimeMillis() / 1000;
	}
	private String genNonceStr() {
		// The nonce is a digest of a random number from 0 to 9999 in decimal text.
		Random random = new Random();
		return MD5.getMessageDigest(String.valueOf(random.nextInt(10000))
				.getBytes());
	}
	private String genAppSign(List<NameValuePair> params) {
		// Builds "appid=...&noncestr=...&...&timestamp=...&key=" plus the API key, then hashes it
		// with MD5 and upper-cases the result.
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WECHAT_API_KEY");

		String appSign = MD5.getMessageDigest(sb.toString().getBytes())
				.toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}
}
