/*
 * Lets the user redeem their balance either as phone credit (state 10) or as a zhifubao transfer
 * (state 11). onCreate reads the user id, asks the server for previously saved payout details via
 * getMyPayInfo, binds the views and shows the balance passed in the intent. Clicks switch between
 * the two modes, pick one of three amounts, or run jiesuan, which validates the inputs and amount
 * before sending getApplyWithCashStatus. Every request goes through setServicesParameters to a
 * CurrencyTask whose replies arrive in wsh, which fills the input fields or shows a toast.
 */
package com.fentavex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gs.task.CurrencyTask;
import com.gs.task.WebServicesHandler;
import com.gs.task.WebServicesMap;
import com.gs.util.GetNetWork;
import com.gs.util.ProgressUtil;
import com.gs.util.StrUtils;
import com.gs.util.UtilTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值提现
 */
public class ChongZhiTiXian extends Activity implements View.OnClickListener {

	private ImageView cztx_back;
	private EditText ed_phone;
	private EditText ed_zhifubao;
	private EditText ed_xingming;
	private TextView tv_like;
	private LinearLayout ll_hf;
	private LinearLayout ll_zfb;
	private Context context;
	private TextView tv_huafei;
	private TextView tv_zhifubao;
	private TextView tv_jiage1;
	private TextView tv_jiage2;
	private TextView tv_jiage3;
	/**
	 * Set to false once a getMyPayInfo reply has no N_TEL; while it stays true, switching to mode
	 * 11 asks the server for saved zhifubao data.
	 */
	private boolean isZhiFu = true;
	/**
	 * 10 means phone mode and 11 means zhifubao mode; it picks the amount labels, the visible
	 * input block, the amount table in jiesuan, and is sent to both services.
	 */
	private int state = 10;
	private String user_id;// 用户id
	/**
	 * Holds 1 to 3 for the selected amount button, or -1 for none. changeRGColor takes the 0-based
	 * index, so it gets position minus 1.
	 */
	private int position = -1;// 查看充值或提现的哪个数字
	/**
	 * Set in jiesuan from position and state, e.g. state 11 with position 2 gives 300, then read
	 * by getApplyWithCashStatus.
	 */
	private int TX = 0;// 要提现或要充值的额度
	private Toast toast;
	/**
	 * Balance from the intent; jiesuan rejects any TX greater than it.
	 */
	private float yuE = 0;
	private TextView cztx_yue;
	/**
	 * The list index runs 0 to 2 for tv_jiage1 to tv_jiage3, matching changeRGColor's argument.
	 */
	private ArrayList<TextView> tvs = new ArrayList<TextView>();

	private String bphone;
	private String bzfzh;
	private String bzfxm;
	/**
	 * Every CurrencyTask started by setServicesParameters reports back here, and methodName tells
	 * which request replied.
	 */
	private WebServicesHandler wsh = new WebServicesHandler(this) {

		@Override
		public void successGetInfos(Context context,Map<String, Object> connMap,	String methodName)
		{
			if ("getMyPayInfo".equals(methodName))
			{
				// The string form of the list decides the record type: any N_TEL text means a
				// phone record, otherwise the first row is read as username and zhanghao.
				List<Map<String, Object>> list = (List<Map<String, Object>>) connMap.get("connList");
				if (list.toString().contains("N_TEL"))
				{
					if (list.get(0).get("N_TEL") != null)
					{
						bphone = list.get(0).get("N_TEL").toString();
						ed_phone.setText(bphone);
					}
				} else
				{
					// Cleared so later switches to mode 11 do not request the zhifubao data again.
					isZhiFu = false;
					if (list.get(0).get("username") != null)
					{
						bzfxm = list.get(0).get("username").toString();
						bzfzh = list.get(0).get("zhanghao").toString();
						ed_zhifubao.setText(bzfzh);
						ed_xingming.setText(bzfxm);
					}
				}
			}
			else if ("getApplyWithCashStatus".equals(methodName)) {
				List<Map<String, Object>> list = (List<Map<String, Object>>) connMap.get("connList");
				// The reply list is shown as raw text.
				toastShow(list+"");
			}
			
		}

		@Override
		public void noInfos(Context context, String methodName) {
			// The failure callbacks only show a fixed message and leave all state unchanged.
			toastShow("noInfos");
		}

		@Override
		public void getDataError(Context context, String methodName) {
			toastShow("getDataError");
		}

		@Override
		public void netWorkError(Context context, String methodName) {
			toastShow("netWorkError");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user_id = UtilTool.getUserStr(this, "USER_ID");
		setContentView(R.layout.activity_chongzhitixian);
		// state is still 10 here, so this asks for the saved phone number.
		getBeforeData(state);
		findView();
		getYuEForIntent();
	}

	/**
	 * 获取意图传来的余额
	 */
	private void getYuEForIntent() {
		// Defaults to 0 when the extra is absent, so every amount is then rejected; e.g. 12.5 is
		// shown as 余额12.50元.
		yuE = getIntent().getFloatExtra("YuE", 0);
		cztx_yue.setText("余额"+String.format("%.2f", yuE)+"元");
	}

	/**
	 * 获取xml的id
	 */
	private void findView() {
		context = this;
		tv_like = (TextView) findViewById(R.id.btn_like);
		tv_huafei = (TextView) findViewById(R.id.tv_huafei);
		tv_zhifubao = (TextView) findViewById(R.id.tv_zhifubao);
		tv_jiage1 = (TextView) findViewById(R.id.tv_jiage1);
		tv_jiage2 = (TextView) findViewById(R.id.tv_jiage2);
		tv_jiage3 = (TextView) findViewById(R.id.tv_jiage3);
		// Insertion order fixes the indices 0 to 2 that changeRGColor compares against.
		tvs.add(tv_jiage1);
		tvs.add(tv_jiage2);
		tvs.add(tv_jiage3);
		cztx_back = (ImageView) findViewById(R.id.cztx_back);
		ll_hf = (LinearLayout) findViewById(R.id.ll_hf);
		ll_zfb = (LinearLayout) findViewById(R.id.ll_zfb);
		ed_phone = (EditText) findViewById(R.id.ed_phone);
		ed_zhifubao = (EditText) findViewById(R.id.ed_zhifubao);
		ed_xingming = (EditText) findViewById(R.id.ed_xingming);
		cztx_yue = (TextView) findViewById(R.id.cztx_yue);
		tv_like.setOnClickListener(this);
		cztx_back.setOnClickListener(this);
		tv_huafei.setOnClickListener(this);
		tv_zhifubao.setOnClickListener(this);
		tv_jiage1.setOnClickListener(this);
		tv_jiage2.setOnClickListener(this);
		tv_jiage3.setOnClickListener(this);
		
		
	}

	/**
	 * 获取以前上传的数据
	 * 
	 * @param state
	 */
	private void getBeforeData(int state) {
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("String", user_id);// 当前登录的用户id
		servicesParameters.put("Integer", state);// 10为电话号码，11为支付宝账号
		setServicesParameters(servicesParameters, "getMyPayInfo");
	}

	private void setServicesParameters(WebServicesMap servicesParameters,
			String methodName) {
		// 获取连接网络标记判断
		boolean isNetWork = GetNetWork.getDecideNetwork(this);
		// When offline, no request is sent: the progress indicator is hidden,
		// NetworkPromptActivity opens and this screen closes.
		if (isNetWork) {
			new CurrencyTask(methodName,
					servicesParameters, wsh, this) {
			}.execute();

		} else {
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 改变充值或提现的按钮颜色
	 * 0:充值/提现1的金额  1:充值/提现2的金额  2:充值/提现3的金额 
	 * @param position
	 */
	private void changeRGColor(int position) {
		// Only the button whose index equals the argument gets the highlighted style; any value
		// outside 0 to 2 resets all three.
		for (int i = 0; i < tvs.size(); i++) {
			TextView tv = tvs.get(i);
			if (i == position) {
				tv.setTextColor(context.getResources().getColor(R.color.txt_xzzm));
				tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.red));
			}else {
				tv.setTextColor(context.getResources().getColor(R.color.black));
				tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.black));
			}
		}
	}

	/**
	 * 清空选着的要提现或充值的值
	 */
	private void clearPosition() {
		// 4 matches no index, so all three amount buttons return to the unselected style.
		changeRGColor(4);
		position = -1;
	}
	
	

	/**
	 * 改变显示的数字
	 * @param state
	 */
	private void changRGText(int state) {
		// Any state other than 11 gets the phone labels.
		if (state==11) {
			tv_jiage1.setText("100元");
			tv_jiage2.setText("300元");
			tv_jiage3.setText("500元");
		}else {
			tv_jiage1.setText("30元");
			tv_jiage2.setText("50元");
			tv_jiage3.setText("100元");
		}
	}

	/**
	 * 结算
	 */
	private void jiesuan() {
		// The amounts here must match the labels set in changRGText. The checks run in order, and
		// the first one that fails shows its toast and sends nothing.
		if (state==10) {
			String phone = ed_phone.getText().toString();
			if (StrUtils.isNotNull(phone)) {
				if (position!=-1) {
					if (position==1) {
						TX = 30;
					}else if (position==2) {
						TX = 50;
					}else if (position==3) {
						TX = 100;
					}
					// int TX is compared with the float balance, e.g. a balance of 49.5 with
					// position 2 in mode 10 gives 50 > 49.5, so it is refused.
					if (TX>yuE) {
						toastShow("您选择的数额大于您的余额");
					}else {
						// The confirmation toast appears right after the request starts, before
						// any server reply.
						getApplyWithCashStatus(phone,null,null);
						toastShow("当前的手机号："+phone+"当前的数额："+TX);
					}
				}else {
					toastShow("请选择数额");
				}
			}else {
				toastShow("请输入手机号");
			}
		}else if (state==11) {
			String zhifubao = ed_zhifubao.getText().toString().trim();
			if (StrUtils.isNotNull(zhifubao)) {
				String xingming = ed_xingming.getText().toString().trim();
				if (StrUtils.isNotNull(xingming)) {
					if (position!=-1) {
						if (position==1) {
							TX = 100;
						}else if (position==2) {
							TX = 300;
						}else if (position==3) {
							TX = 500;
						}
						if (TX>yuE) {
							toastShow("您选择的数额大于您的余额");
						}else {
							getApplyWithCashStatus(null,zhifubao,xingming);
							toastShow("支付宝帐号："+zhifubao+"姓名:"+xingming+"当前的数额："+TX);
						}
					}else {
						toastShow("请选择数额");
					}
				}else {
					toastShow("请输入支付宝姓名");
				}
			}else {
				toastShow("请输入支付宝帐号");
			}
		}
	}

	/**
	 * 确认充值/提现申请接口
	 * 参数：131（含义不明）、用户id、要充值的金额、种类（10为电话号码，11为支付宝）、充值或者提现的帐号
	 */
	private void getApplyWithCashStatus( String phone,String zhifubao,String username) {
		// The name is put before the account, the reverse of this method's argument order; in mode
		// 10 both are null, and in mode 11 phone is null.
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("String", "131");// 含义不明
		servicesParameters.put("String", user_id);// 当前登录的用户id
		servicesParameters.put("Integer", TX);// 要充值或提现的额度的数值
		servicesParameters.put("Integer", state);// 要充值或提现的额度的种类，10为电话号码，11为支付宝账号
		servicesParameters.put("String", phone);// 电话号码
		servicesParameters.put("String", username);// 支付宝姓名，如果是电话充值传Null 
		servicesParameters.put("String", zhifubao);// 支付宝帐号，如果是电话充值传Null 
		setServicesParameters(servicesParameters, "getApplyWithCashStatus");
	}

	/**
	 * 显示提示信息
	 * 
	 * @param text
	 *            要显示的内容
	 */
	private void toastShow(String text) {
		// One Toast is reused, so a new message replaces the one on screen instead of queuing
		// behind it.
		if (toast == null) {
			toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		}
		toast.setText(text);
		toast.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cztx_back:
			finish();
			break;
		case R.id.tv_huafei:
			// Tapping the mode that is already active does nothing, so the chosen amount stays
			// selected.
			if (state!=10) {
				// The selection is cleared because the three amounts change with the mode.
				clearPosition();
				changRGText(10);
				state = 10;
				tv_zhifubao.setBackgroundColor(getResources().getColor(R.color.white));
				tv_zhifubao.setTextColor(getResources().getColor(R.color.txt_xzzm));
				tv_huafei.setBackgroundColor(getResources().getColor(R.color.txt_xzzm));
				tv_huafei.setTextColor(getResources().getColor(R.color.white));
				ll_hf.setVisibility(View.VISIBLE);		
				ll_zfb.setVisibility(View.GONE);		
			}
			break;
		case R.id.tv_zhifubao:
			if (state!=11) {
				clearPosition();
				changRGText(11);
				// Fetched only while isZhiFu is still true.
				if (isZhiFu) {
					getBeforeData(11);
				}
				state = 11;
				tv_zhifubao.setBackgroundColor(getResources().getColor(R.color.txt_xzzm));
				tv_zhifubao.setTextColor(getResources().getColor(R.color.white));
				tv_huafei.setBackgroundColor(getResources().getColor(R.color.white));
				tv_huafei.setTextColor(getResources().getColor(R.color.txt_xzzm));
				ll_hf.setVisibility(View.GONE);		
				ll_zfb.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_jiage1:
			position=1;
			changeRGColor(0);
			break;
		case R.id.tv_jiage2:
			position=2;
			changeRGColor(1);
			break;
		case R.id.tv_jiage3:
			position=3;
			changeRGColor(2);
			break;
		case R.id.btn_like:
			//结算的功能
			jiesuan();
			break;
		}
	}
}
