/*
 * Shows the user's personal page: a header with avatar, name, star rating and member level, and a
 * grid of feature tiles whose badges carry per-feature counts. onCreate builds the logout dialog,
 * the default tile list and the grid adapter. Each onResume reloads the user fields from stored
 * user data and, when a user id is present, requests the counts; that reply chains a member-level
 * request. Replies arrive in the shared wsh handler, which branches on the method name given to
 * each CurrencyTask and stores avatar and level values that Select later reads back or passes on.
 * Tile taps route through Select by check id, and logout in exitUser blanks the stored ids and
 * rebuilds the tiles with zero counts.
 */
package com.fentavex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.gs.DataBean.My_SelfBean;
import com.gs.adapter.MySelfAdapter;
import com.gs.task.CurrencyTask;
import com.gs.task.WebServicesHandler;
import com.gs.task.WebServicesMap;
import com.gs.util.FileCache2;
import com.gs.util.GetNetWork;
import com.gs.util.ImgUtil;
import com.gs.util.ProgressUtil;
import com.gs.util.StrUtils;
import com.gs.util.UtilTool;
import com.gs.view.MyDialog;
import com.gs.view.iTab;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also handles the header buttons; its tab callback does nothing.
 */
public class MySelfActivity extends BaseActivity implements View.OnClickListener,
		iTab.OnTabClickListener {
	/**
	 * Hold the last connList from the personal-data or level replies (list), the counts reply
	 * (list_Data) and the rating reply (list_sh); each is replaced on every matching reply.
	 */
	private List<Map<String, Object>> list, list_Data, list_sh;
	/**
	 * Read by getUserInfo on each resume; an empty user_id marks the logged-out state that gates
	 * header and tile taps.
	 */
	private String user_id = "",// 商户用户信息
			dept_id = "", n_roleid = "", user_name = "";
	/**
	 * Member level values: loaded from stored user data on resume, replaced by the level reply,
	 * and sent as extras when the level tile opens.
	 */
	private String n_yhpf = "", v_yhpj = "", next_pjtj = "", totalIntegral = "",
			next_yhpj = "";
	private RequestQueue requestQueue;
	private GridView gv_mycontent;
	private MySelfAdapter adapter;
	/**
	 * Tile models backing the grid; the adapter holds this same list, so it is cleared and
	 * refilled in place rather than reassigned.
	 */
	private ArrayList<My_SelfBean> myBeans = new ArrayList<My_SelfBean>();
	private TextView myself_txt_userName, top_title, tv_out, tv_wxts,
			tv_hengxian;
	private Button maintop_btn_left;
	private Button maintop_btn_right, maintop_button_right_tc, out_cancel,
			out_yes;
	private ImageView head_img, commit_start, head_integral_level_bg;
	/**
	 * Starts null, so onResume skips the avatar-change check until a reply sets it.
	 */
	private String head_url_old;// 头像地址，判断用户个人资料是否被修改
	private String tzrid;
	private RelativeLayout head_lay, head_integral_level;
	private TextView head_integral_level_label;
	private MyDialog is_out;
	private boolean isAfreshLogin = true;//重新登陆

	/**
	 * Parameters of the latest request; each request builds a new map, so overwriting this field
	 * leaves a task already started with its own map.
	 */
	private WebServicesMap servicesParameters;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);
		MapApps.addActivity(this);
		top_title = (TextView)findViewById(R.id.maintop_title);
		top_title.setVisibility(View.VISIBLE);
		top_title.setText(R.string.tabwd);
		// 退出登录确认的弹出框
		is_out = MyDialog.createDialog(this, R.layout.is_pay_ment);
		// The dialog's buttons and texts are looked up once here; onClick reuses them each time
		// the dialog opens.
		out_cancel = (Button) is_out.findViewById(R.id.pay_cannel);
		out_yes = (Button) is_out.findViewById(R.id.pay_yes);
		tv_out = (TextView) is_out.findViewById(R.id.tv_payment);
		tv_wxts = (TextView) is_out.findViewById(R.id.tv_wxts);
		tv_hengxian = (TextView) is_out.findViewById(R.id.tv_hengxian);

		// settings and editor must exist before any callback, since exitUser and noInfos write
		// through editor.
		settings = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		editor = settings.edit();
		// Order matters: the tiles are built first, findView assigns gv_mycontent, and InitAdapter
		// then binds the list to it; calling InitAdapter before findView would dereference a null
		// grid.
		myBeans.clear();
		getMyBeans();
		findView();
		InitAdapter();
	}

	/**
	 * Inflates the page body into the tab container, looks up the header and grid views, and
	 * installs the header and grid click handlers.
	 */
	public void findView() {
		View layoutView = LayoutInflater.from(this).inflate(R.layout.myself,
				null);// 从xml文件下获得
		LinearLayout linearLayout = (LinearLayout) this
				.findViewById(R.id.main_tab_container);
		linearLayout.setBackgroundColor(getResources().getColor(
				R.color.gouwuche_gray));
		linearLayout.addView(layoutView);

		gv_mycontent = (GridView) findViewById(R.id.gv_mycontent);
		// A transparent selector hides the default highlight when a tile is pressed.
		gv_mycontent.setSelector(new ColorDrawable(Color.TRANSPARENT));

		head_img = (ImageView) findViewById(R.id.my_head_img);
		head_lay = (RelativeLayout) findViewById(R.id.head_lays);

		commit_start = (ImageView) findViewById(R.id.commit_start);
		// 用户等级
		head_integral_level_label = (TextView) findViewById(R.id.head_integral_level_label);
		head_integral_level_bg = (ImageView) findViewById(R.id.head_integral_level_bg);
		head_integral_level = (RelativeLayout) findViewById(R.id.head_integral_level);
		// Tapping the header opens personal data only when a user id is present; otherwise it
		// prompts for login.
		head_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user_id != null && !"".equals(user_id)) {
					Intent intent = new Intent(MySelfActivity.this,
							PersonalDataActivity.class);
					MySelfActivity.this.startActivity(intent);
				} else {
					Toast.makeText(MySelfActivity.this, R.string.qxdl,
							Toast.LENGTH_SHORT).show();
					intentLogin();
				}
			}
		});

		maintop_btn_left = (Button) findViewById(R.id.maintop_myself_zhuce);
		maintop_btn_left.setOnClickListener(this);
		maintop_btn_left.setText(R.string.zhuce);
		maintop_btn_right = (Button) findViewById(R.id.maintop_myself_denglu);
		maintop_btn_right.setOnClickListener(this);
		maintop_btn_right.setText(R.string.denglu);
		maintop_button_right_tc = (Button) findViewById(R.id.maintop_button_right_tc);
		myself_txt_userName = (TextView) findViewById(R.id.myself_txt_username);
		maintop_button_right_tc.setOnClickListener(this);
		// Tile taps need a logged-in user; a tile with an empty check id does nothing, and the
		// others are routed through Select.
		gv_mycontent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				if (StrUtils.isNotNull(user_id)) {
					// pos indexes myBeans directly, which holds because the adapter was built on
					// this same list.
					String checkid = myBeans.get(pos).getCheckid();
					if (StrUtils.isNotNull(checkid)) {
						Select(checkid);
					}
				} else {
					intentLogin();
				}

			}
		});

	}

	// 优惠券，钱包，
	
	private HashMap<String, String> hash = new HashMap<String, String>();
	/**
	 * Merges the counts reply into the tiles: each row puts name to count into hash, then each
	 * tile takes the count under its marked key. The collectionGoods tile shows goods plus shops,
	 * so collectionGoods "3" and collectionShops "2" give "5", while shopCart "7" gives "7". A
	 * non-numeric favourites value makes Integer.valueOf throw NumberFormatException. hash is a
	 * field that is never cleared, so names missing from a later reply keep their earlier counts.
	 */
	private void getBean(List<Map<String, String>> list) {
		for (int i = 0; i < list.size(); i++) {
			Map<String, String> map = list.get(i);
			String counts = map.get("counts");
			String name = map.get("name");
			hash.put(name, counts);
		}
		for (int j = 0; j < myBeans.size(); j++) {
			int favouritesTotal = 0;
			String count = "0";		
			String name = myBeans.get(j).getMarked();
			if(StrUtils.isNotNull(name)){
				if(hash != null && hash.containsKey(name)){
					if(name.equals("collectionGoods")){
						favouritesTotal += Integer.valueOf(hash.get(name));
						if(StrUtils.isNotNull(hash.get("collectionShops"))){
						favouritesTotal += Integer.valueOf(hash.get("collectionShops"));
						}
					}else{
						count = hash.get(name);
					}
				}
			}
			// A merged favourites total of 0 falls back to count, which is still "0". Tiles with an
			// empty or unmatched key also get "0".
			if (favouritesTotal > 0){
				myBeans.get(j).setCounts(favouritesTotal+"");
			}else{
				myBeans.get(j).setCounts(count);
			}			
		}
		// Redraws the grid so the new counts show.
		InitAdapter();
	}

	/**
	 * Creates the adapter on the first call and only notifies it afterwards; needs gv_mycontent
	 * from findView.
	 */
	private void InitAdapter() {
		if (adapter == null) {
			adapter = new MySelfAdapter(myBeans, this);
			gv_mycontent.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Appends the fixed tiles in display order without clearing, so callers clear myBeans first,
	 * as onCreate and exitUser do. Only tiles with a marked key (myMoney, shopCart,
	 * collectionGoods, YHQ, INVITE) can get a count from getBean. The last argument is the check
	 * id that Select dispatches on.
	 */
	private void getMyBeans() {
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.wodeqianbao), R.drawable.my_yue, "myMoney", "0", "1"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.gouwuche), R.drawable.myself_gouwche, "shopCart",
				"0", "2"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.wodeshoucang), R.drawable.my_collected,
				"collectionGoods", "0", "3"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.youhuiquan), R.drawable.yhj, "YHQ", "0", "4"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.huiyuanjifen), R.drawable.huiyuanjifen, "", "0", "5"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.yaoqingshanghu), R.drawable.my_dd, "", "0", "6"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.wodejianli), R.drawable.wodejieli, "", "0", "7"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.yingpinzhuangtai), R.drawable.zhiweijilu, "INVITE",
				"0", "8"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.yingpinjiangli), R.drawable.tuijianren, "", "0", "9"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.wodedianziquan), R.drawable.yhj, "", "0", "10"));

		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.wodefenxiao), R.drawable.tuijianren, "", "0", "12"));

		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.xinwenzixun), R.drawable.xinwen, "", "0", "13"));
		myBeans.add(new My_SelfBean(StrUtils.getstringtext(this,
				R.string.gengduo), R.drawable.more_img, "", "0", "14"));

	}

	// 退出用户信息
	public void exitUser() {
		// Resets the header to the logged-out look and blanks the stored ids, then hides the
		// logout and level views and shows the register and login buttons.
		myself_txt_userName.setText(R.string.qingdenglu);
		commit_start.setVisibility(View.GONE);
		head_img.setImageResource(R.drawable.myself_head_img1);

		UtilTool.storeUser(this, "USER_ID", "");
		UtilTool.storeUser(this, "DEPT_ID", "");
		UtilTool.storeUser(this, "N_ROLEID", "");
		this.maintop_button_right_tc.setVisibility(View.GONE);
		head_integral_level.setVisibility(View.GONE);
		maintop_btn_right.setVisibility(View.VISIBLE);
		maintop_btn_left.setVisibility(View.VISIBLE);
		// Wipes every entry in the user_info preferences, beyond the three ids blanked above.
		editor.clear().commit();
	
		// The in-memory ids are cleared too, so taps before the next resume see the logged-out
		// state.
		MapApps.dept_id_qx = "";
		dept_id = "";
		user_id = "";
		n_roleid = "";

		// Rebuilding the tiles drops the previous user's counts.
		myBeans.clear();
		getMyBeans();
		InitAdapter();
	}

	// 删除Token
	private synchronized void delToken() {
		// Sends clearToken with the user id; without a network it hides the spinner and opens the
		// network prompt screen instead. The other request methods below follow the same pattern.
		ProgressUtil.show(this, R.string.loading);
		servicesParameters = new WebServicesMap();
		servicesParameters.put("String", user_id);
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("clearToken", servicesParameters, wsh, this) {
			}.execute();
		} else {
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}

	/** 商铺的审核状态 用户登录之后 获取 商铺 信息 **/
	public synchronized void getSHZT() {
		// Sends the user, dept and role ids; a successful reply starts loadPersonal and
		// loadIntegral in turn.
		ProgressUtil.show(this, R.string.loading);
		servicesParameters = new WebServicesMap();
		servicesParameters.put("String", user_id);
		servicesParameters.put("String", dept_id);
		servicesParameters.put("String", n_roleid);
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("getShzt_SouBao", servicesParameters, wsh, this) {
			}.execute();
		} else {
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}

	/** 个人首页查询方法 */
	public synchronized void myFunctionCounts() {
		// Requests the tile counts and header info for the current ids; onResume calls it only
		// when user_id is non-empty, and its reply chains loadIntegral.
		ProgressUtil.show(this, R.string.loading);
		servicesParameters = new WebServicesMap();
		servicesParameters.put("Integer", dept_id);
		servicesParameters.put("String", user_id);
		servicesParameters.put("String", n_roleid);
		servicesParameters.put("String", null);
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("myFunctionCounts", servicesParameters, wsh, this) {
			}.execute();
		} else {
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 会员积分接口
	 */
	private synchronized void loadIntegral() {
		// Fetches the member level and points; the reply sets the level badge and stores the
		// values for the level tile.
		ProgressUtil.show(this, R.string.loading);
		servicesParameters = new WebServicesMap();
		servicesParameters.put("String", user_id);
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("findIntegralOfTheUser", servicesParameters, wsh,
					this) {
			}.execute();
		} else {
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}
	/**
	 *个人资料
	 */
	private synchronized void loadPersonal() {
		// Fetches personal details; the reply supplies the avatar path.
		ProgressUtil.show(this, R.string.loading);
		servicesParameters = new WebServicesMap();
		servicesParameters.put("String", user_id);
		servicesParameters.put("Integer", 55);
		servicesParameters.put("String", n_roleid);
		servicesParameters.put("Integer", 300);
		if (GetNetWork.getDecideNetwork(this)) {
			new CurrencyTask("getDetailInformation_souBao", servicesParameters, wsh,
					this) {
			}.execute();
		} else {
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}

	// 网络 回调
	private WebServicesHandler wsh = new WebServicesHandler(this) {

		// Dispatches each successful reply by methodName; connList in connMap holds the result
		// rows.
		@Override
		public void successGetInfos(Context context,
				Map<String, Object> connMap, String methodName) {
			if ("getShzt_SouBao".equals(methodName)) {
				// Only the last row's n_yhpf survives the loop. A non-empty value other than
				// "null" is parsed and drawn as stars, and a non-numeric one makes parseInt throw.
				list_sh = (List<Map<String, Object>>) connMap.get("connList");
				if (list_sh != null) {
					for (int i = 0; i < list_sh.size(); i++) {// 商铺审核状态
						n_yhpf = (String) list_sh.get(i).get("n_yhpf");
					}
					if (n_yhpf != null && !"".equals(n_yhpf)
							&& !"null".equals(n_yhpf)) {
						commit_start.setVisibility(View.VISIBLE);
						setStars(Integer.parseInt(n_yhpf));
					} else {
						commit_start.setVisibility(View.GONE);
					}
				}
				// Runs even when connList is null, chaining the avatar and level requests after
				// the rating one.
				loadPersonal();
				loadIntegral();

			} else if ("getDetailInformation_souBao".equals(methodName)) {
				String head_url = "";
				list = (List<Map<String, Object>>) connMap.get("connList");
				if (list != null) {
					// Assumes at least one row; an empty list would throw at get(0).
					if (list.get(0).get("PICNAME") != null
							&& !"".equals(list.get(0).get("PICNAME"))
							&& !"null".equals(list.get(0).get("PICNAME"))) {
						// Keeps the text before the first '#', so "a.jpg#b.jpg" yields "a.jpg".
						head_url = list.get(0).get("PICNAME").toString()
								.split("#")[0];
					}
					if (head_url == null || head_url.equals("null")
							|| head_url.equals("")) {
						// A missing avatar is stored as "default" and passed to ImgUtil unchanged.
						head_url = "default";
					}
					// Recording the loaded path lets onResume detect a later change to the stored
					// avatar.
					head_url_old = head_url;
					
					// 得到的头像地址，设置到本机共享数据里面, 和用户信息一起保存
					UtilTool.storeUser(MySelfActivity.this, "head_url",
							head_url);
					ImgUtil.imgHead(head_url, head_img,
							R.drawable.myself_head_img1);
				}
			} else if ("findIntegralOfTheUser".equals(methodName)) {
				list = (List<Map<String, Object>>) connMap.get("connList");
				if (list != null) {
					// The four level fields are taken only when v_yhpj is present; otherwise the
					// values from getUserInfo stay, and an empty level falls back to the default
					// label below.
					if (list.get(0).get("v_yhpj") != null
							&& !"".equals(list.get(0).get("v_yhpj"))
							&& !"null".equals(list.get(0).get("v_yhpj"))) {
						v_yhpj = list.get(0).get("v_yhpj").toString();
						next_pjtj = list.get(0).get("next_pjtj").toString();
						totalIntegral = list.get(0).get("totalIntegral")
								.toString();
						next_yhpj = list.get(0).get("next_yhpj").toString();
					}
					if (v_yhpj == null || v_yhpj.equals("null")
							|| v_yhpj.equals("")) {
						v_yhpj = "注册用户";
					}
					
					// 共享数据里面, 和用户信息一起保存
					UtilTool.storeUser(MySelfActivity.this, "v_yhpj", v_yhpj);
					UtilTool.storeUser(MySelfActivity.this, "next_pjtj",
							next_pjtj);
					UtilTool.storeUser(MySelfActivity.this, "totalIntegral",
							totalIntegral);
					UtilTool.storeUser(MySelfActivity.this, "next_yhpj",
							next_yhpj);
					// 会员等级设置显示
					head_integral_level.setVisibility(View.VISIBLE);
					head_integral_level_label.setText(v_yhpj);
					if ("注册用户".equals(v_yhpj)) {
						head_integral_level_bg
								.setBackgroundResource(R.drawable.zhucehuiyuan);
					} else if ("铜牌用户".equals(v_yhpj)) {
						head_integral_level_bg
								.setBackgroundResource(R.drawable.tongpaihuiyuan);
					} else if ("银牌用户".equals(v_yhpj)) {
						head_integral_level_bg
								.setBackgroundResource(R.drawable.yinpaihuiyuan);
					} else if ("金牌用户".equals(v_yhpj)) {
						head_integral_level_bg
								.setBackgroundResource(R.drawable.jinpaihuiyuan);
					} else if ("钻石用户".equals(v_yhpj)) {
						head_integral_level_bg
								.setBackgroundResource(R.drawable.zuanshihuiyuan);
					}
				}
			}else if ("myFunctionCounts".equals(methodName)) {
				list_Data = (List<Map<String, Object>>) connMap.get("connList");
				System.err.println("========list_Date====>>>>"+String.valueOf(list_Data));
				// Chains the level request before this reply is parsed, so it runs even when
				// connList is null.
				loadIntegral();
				if (list_Data!=null) {
					// Only the first row is read; it carries nested lists under "info" and
					// "counts".
					Map<String ,Object> map=list_Data.get(0);
					//头像和用户名的赋值业务
					if (list_Data.toString().contains("info")) {							
						List<Map<String, String>> user_data = (List<Map<String, String>>) map.get("info");
						String userPicture = user_data.get(0).get("userPicture");
						// Only a non-empty picture replaces the avatar and head_url_old, so a
						// blank one keeps the current image.
						if(StrUtils.isNotNull(userPicture)){
							head_url_old = userPicture;
							UtilTool.storeUser(MySelfActivity.this, "head_url", userPicture);
							ImgUtil.imgHead(userPicture, head_img, R.drawable.myself_head_img1);
						}
						String userName = user_data.get(0).get("userName");
						if(StrUtils.isNotNull(userName)){
							myself_txt_userName.setText(userName);
						}
						
					} 
					//個人相關查詢業務
					if (list_Data.toString().contains("counts")) {							
						List<Map<String, String>> counts_data = (List<Map<String, String>>) map.get("counts");
						// getBean updates the tiles and redraws the grid.
						getBean(counts_data);
					}
				}
				
			}
		}

		// Only the rating request clears stored values on an empty reply; other empty replies and
		// both error callbacks just log.
		@Override
		public void noInfos(Context context, String methodName) {
			if ("getShzt_SouBao".equals(methodName)) {

				editor.putString("USER_SJSHZT", "");
				editor.putString("USER_LSSJ", "");
				editor.commit();
			}
			System.err.println("==========noInfos=====>>>>");
		}

		@Override
		public void getDataError(Context context, String methodName) {
			System.err.println("==========getDataError=====>>>>");
		}

		@Override
		public void netWorkError(Context context, String methodName) {
			System.err.println("==========netWorkError=====>>>>");
		}
	};

	/**
	 * Tab clicks are ignored; the switch has only a default branch.
	 */
	@Override
	public void onTabClick(int tabId) {
		switch (tabId) {
		default:
			break;
		}
	}

	/**
	 * Opens the screen for a tile's check id; ids with no branch do nothing. The level tile sends
	 * the level values and stored avatar path as extras, the favourites tile the role id, and the
	 * invite tile the user name and avatar path.
	 */
	private void Select(String checkid) {
		if (checkid.equals("9")) {// 招聘奖励
			Intent intent = new Intent(MySelfActivity.this,
					MyReferencesActivity.class);
			startActivity(intent);
		}else if (checkid.equals("5")) {// 积分
			Intent intent = new Intent(this,MyIntegral.class);
			intent.putExtra("v_yhpj", v_yhpj);
			intent.putExtra("next_pjtj", next_pjtj);
			intent.putExtra("totalIntegral", totalIntegral);
			intent.putExtra("next_yhpj", next_yhpj);
			intent.putExtra("head_url", UtilTool.getUserStr(this, "head_url"));
			startActivity(intent);

		} else if (checkid.equals("2")) {// 购物车
			Intent intent = new Intent(MySelfActivity.this, ShopList2.class);
			intent.putExtra("SHOPED", "CHECKED");
			intent.putExtra("IsShow", "YES");
			intent.putExtra("BACK", "false");
			intent.putExtra("myseflf", "yes");
			startActivity(intent);

		} else if (checkid.equals("3")) {// 收藏
			Intent intent = new Intent(MySelfActivity.this,
					MyCollectActivity.class);
			intent.putExtra("n_roleid", n_roleid);
			startActivity(intent);

		} else if (checkid.equals("4")) {// 优惠券
			Intent intent = new Intent(MySelfActivity.this,
					MyYouHuiActivity.class);
			startActivity(intent);

		} else if (checkid.equals("6")) {// 邀请
			Intent intent = new Intent(MySelfActivity.this,
					ShareInvitationActivity.class);
			intent.putExtra("user_name", user_name);
			intent.putExtra("head_url", UtilTool.getUserStr(this, "head_url"));
			startActivity(intent);

		} else if (checkid.equals("1")) {// 钱包
			Intent intent = new Intent(MySelfActivity.this, MyWallet.class);
			startActivity(intent);

		} else if (checkid.equals("7")) {// 我的简历
			Intent intent = new Intent(MySelfActivity.this,MyCVActivity.class);
			startActivity(intent);
		} else if (checkid.equals("8")) {// 电子应聘
			Intent intent = new Intent(MySelfActivity.this,
					ResumeActivity.class);
			startActivity(intent);
		} else if (checkid.equals("10")) {// 我的电子券
			Intent intentybj = new Intent(MySelfActivity.this,
					MoonCakeRollActivity.class);
			intentybj.putExtra("myself", "1");
			startActivity(intentybj);
		} else if (checkid.equals("11")) {// 卷
			Intent intentzjq = new Intent(MySelfActivity.this,
					CashTicketActivity.class);
			startActivity(intentzjq);

		}else if (checkid.equals("12")) {// 我的分销
			Intent intent = new Intent(MySelfActivity.this,MyDistributionActivity.class);
			startActivity(intent);
		}else if (checkid.equals("13")) {
			Intent news = new Intent(MySelfActivity.this,NewsAddActivity.class);
			startActivity(news);
		}else if (checkid.equals("14")) {
			Intent gengduo = new Intent(MySelfActivity.this,MoreActivity.class);
			startActivity(gengduo);
		}

	}

	@Override
	public void onClick(View v) {
		// Register and login open their screens; logout shows the confirm dialog, hiding its extra
		// lines and setting the prompt text.
		switch (v.getId()) {
		// 注册
		case R.id.maintop_myself_zhuce:
			Intent int_register = new Intent(this, RegisterActivity.class);
			startActivity(int_register);
			break;
		case R.id.maintop_myself_denglu:
			Intent int_login = new Intent(this, Login.class);
			startActivity(int_login);
			break;
		case R.id.maintop_button_right_tc:
			is_out.show();
			tv_wxts.setVisibility(View.GONE);
			tv_hengxian.setVisibility(View.GONE);
			tv_out.setText(R.string.qrtcdqyh);//退出账号
			// The listeners are set again each time the dialog opens, replacing the earlier ones.
			// Confirming runs exitUser, then sets the refresh flag to "false" and blanks the
			// parent id.
			out_yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					is_out.dismiss();

					exitUser();
					// 设置刷新
					UtilTool.storeString(MySelfActivity.this,
							"MapApps_isRefresh", "false");
					// 删除父亲 ID
					UtilTool.storeUser(MySelfActivity.this, "V_PARENTID", "");
				}
			});
			out_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (is_out != null && is_out.isShowing()) {
						is_out.dismiss();
					}
				}
			});
			break;

		default:
			break;
		}
	}

	/**
	 * Shows a login prompt and opens the login screen; used when user_id is empty.
	 */
	private void intentLogin() {
		Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
		Intent in = new Intent(this, Login.class);
		startActivity(in);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs before getUserInfo, so user_id still holds the previous resume's value; on the
		// first resume head_url_old is null and the check is skipped. When another screen stored a
		// new head_url for the same user, the old image is evicted from the file cache and the new
		// one is loaded.
		if (head_url_old != null
				&& !head_url_old.equals(UtilTool.getUserStr(this, "head_url"))
				&& user_id != null
				&& !"".equals(user_id)
				&& user_id.equals(UtilTool.getUserStr(this, "USER_ID")))// 判断头像地址是否被修改
		{
			if (!"".equals(head_url_old) && !head_url_old.equals("null")) {
				FileCache2.getInstance().clearImgByImgUrl(head_url_old);
			}
			head_url_old = UtilTool.getUserStr(this, "head_url");
			ImgUtil.imgHead(head_url_old, head_img,
					R.drawable.myself_head_img1);
		}
		// Reloads the ids and level values from storage, then chooses the logged-in or logged-out
		// header.
		getUserInfo();
		if (user_id != null && !"".equals(user_id)) {
			// Logged in: shows the logout button, hides register and login, and refreshes the
			// counts.
			maintop_button_right_tc.setVisibility(View.VISIBLE);
			maintop_btn_right.setVisibility(View.GONE);
			maintop_btn_left.setVisibility(View.GONE);
			tzrid = UtilTool.getUserStr(this, "N_TZRID");
			// 调页面获取信息
			
			myFunctionCounts();
		} else {
			// A true longin_token_flag hides the logout button once and is then reset to "false".
			if ("true".equals(UtilTool.getString(MySelfActivity.this,
					"longin_token_flag"))) {

				maintop_button_right_tc.setVisibility(View.GONE);
				UtilTool.storeString(MySelfActivity.this,
						"longin_token_flag", "false");
			}

			head_img.setImageResource(R.drawable.myself_head_img1);
			maintop_btn_right.setVisibility(View.VISIBLE);
			maintop_btn_left.setVisibility(View.VISIBLE);
			myself_txt_userName.setText(R.string.qingdenglu);
		}
		// Analytics page and session tracking start only when a network is available; onPause ends
		// them under the same condition.
		if (GetNetWork.getDecideNetwork(this)) {
			MobclickAgent.onPageStart("我的页面"); // 统计页面
			MobclickAgent.onResume(this); // 统计时长
		}
	}

	private void getUserInfo() {
		// Each field is replaced with what is stored on every resume, so values left by a previous
		// user do not remain.
		user_id = UtilTool.getUserStr(this, "USER_ID");
		dept_id = UtilTool.getUserStr(this, "DEPT_ID");
		n_roleid = UtilTool.getUserStr(this, "N_ROLEID");
		user_name = UtilTool.getUserStr(this, "USER_NAME");
		v_yhpj = UtilTool.getUserStr(this, "v_yhpj");
		next_pjtj = UtilTool.getUserStr(this, "next_pjtj");
		totalIntegral = UtilTool.getUserStr(this, "totalIntegral");
		next_yhpj = UtilTool.getUserStr(this, "next_yhpj");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (GetNetWork.getDecideNetwork(this)) {
			MobclickAgent.onPageEnd("我的页面");
			MobclickAgent.onPause(this);
		}
	}

	/**
	 * A first back press returns false without calling super, so this activity neither handles it
	 * nor finishes; repeats and other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the activity from the list that onCreate added it to.
		MapApps.removeActivity(this);
	}

	/**
	 * Opened on the user_info file in onCreate; exitUser and noInfos write through editor.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;

	/**
	 * Maps a rating from 0 to 5 to a star image, so n_yhpf "3" shows start3; -1 hides the stars,
	 * and any other value leaves the view unchanged.
	 */
	private void setStars(int stars) {
		switch (stars) {
		case (-1):
			commit_start.setVisibility(View.GONE);
			break;
		case (0):
			commit_start.setImageResource(R.drawable.start0);
			break;
		case (1):
			commit_start.setImageResource(R.drawable.start1);
			break;
		case (2):
			commit_start.setImageResource(R.drawable.start2);
			break;
		case (3):
			commit_start.setImageResource(R.drawable.start3);
			break;
		case (4):
			commit_start.setImageResource(R.drawable.start4);
			break;
		case (5):
			commit_start.setImageResource(R.drawable.start5);
			break;
		}
	}
}
