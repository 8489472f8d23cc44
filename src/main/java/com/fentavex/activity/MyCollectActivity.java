/*
 * Shows the user's followed items in a pull-to-refresh list, in one of two tabs selected by OP_ID
 * (1 or 9), and fetches them page by page through the "myCollections" web call. A long-press opens
 * a dialog whose button sends "addCollections" to unfollow the pressed row, and a tap opens a
 * detail screen, directly for tab 1 or after a "getDataList_souBao" lookup for tab 9. All three
 * calls report back to the one handler wsh, which tells them apart by method name. The fields
 * pages, is_load_flag, pos and list are shared between the click listeners, the list callbacks and
 * that handler, so their order of updates matters.
 */
package com.fentavex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.gs.DataBean.DataDetailBean2;
import com.gs.adapter.MyCollectAdapter;
import com.gs.task.CurrencyTask;
import com.gs.task.WebServicesHandler;
import com.gs.task.WebServicesMap;
import com.gs.util.GetNetWork;
import com.gs.util.ImgUtil;
import com.gs.util.ProgressUtil;
import com.gs.util.StrUtils;
import com.gs.util.UtilTool;
import com.gs.view.MyDialog;
import com.gs.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own tab click listener and as the XListView refresh and load-more listener.
 */
public class MyCollectActivity extends Activity implements View.OnClickListener,XListView.IXListViewListener {

	private String user_id;
	/**
	 * Rows currently shown, indexed by the click listeners through pos or position - 1; null until
	 * the first successful fetch.
	 */
	private List<Map<String, Object>> list;
	private MyCollectAdapter adapter;
	private RequestQueue requestQueue;
	private XListView collect_list;
	private List<DataDetailBean2> datas = new ArrayList<DataDetailBean2>();
	private ImageView back_collect;
	private MyDialog dialog;
	private Button update,delete;
	private TextView tv_caozuo;
	/**
	 * Index into list of the row last long-pressed, read later by the dialog's unfollow button.
	 */
	private int pos;
	private TextView shangpinSearch,shangjiaSearch;
	/**
	 * Selected tab: 1 or 9; any other value makes the click handlers and the adapter choice do
	 * nothing.
	 */
	private int OP_ID=1;
	/**
	 * Zero-based page number sent to the server; 0 means the result replaces list instead of
	 * extending it.
	 */
	private int pages = 0;
	private int pagecount = 15;
	/**
	 * Guards onLoadMore against a second request while one is in flight; cleared there and set
	 * again by every handler outcome except an unmatched success.
	 */
	boolean is_load_flag=true;
	private LinearLayout no_data;
	/**
	 * Item ID from the tab 9 row that was tapped, forwarded as FID once the merchant lookup
	 * returns.
	 */
	private String shangpinid;
	private List<Map<String, Object>> list_collection;
	private String n_roleid = "";
	private String tableName = "";
	private String layerCode = "";
	private String DCtype = "a.n_zcfs in (1,3)";
	private List<Map<String, Object>> list_cxsp = new ArrayList<Map<String, Object>>();
	/**
	 * Merchant department of the row being unfollowed in tab 9, read by addCollections when its
	 * OP_ID is "9".
	 */
	private String sjdept_id;
	private String siteId, FID,areaId,smallCategoryId;
	private CollectAdapter collectshangpinadapter; 
	/**
	 * Set on every tap and forwarded to both detail screens, including the one opened later from
	 * the handler.
	 */
	private String n_mainid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
		setContentView(R.layout.my_collect_activity_new);
		// Registered here and removed again in onDestroy.
		MapApps.addActivity(this);
		MapApps.addBuyGoodsActivity(this);
		// The user id must be read before initView, because initView ends with getCollections,
		// which sends it.
		user_id = UtilTool.getUserStr(this, "USER_ID");
		n_roleid = UtilTool.getUserStr(this, "N_ROLEID");
		initView();
	}

	private void initView() {
		shangpinSearch = (TextView) findViewById(R.id.shangpinSearch);
		shangjiaSearch = (TextView) findViewById(R.id.shangjiaSearch);
		shangpinSearch.setOnClickListener(this);
		shangjiaSearch.setOnClickListener(this);
		
		back_collect = (ImageView) findViewById(R.id.back_collect);
		back_collect.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				MyCollectActivity.this.finish();
			}
		});
		// One dialog serves every long-press; only its delete button stays visible, relabelled as
		// unfollow.
		dialog=MyDialog.createDialog(this,R.layout.caidanliebiao_caozuo);
		tv_caozuo = (TextView)dialog.findViewById(R.id.tv_caozuo);
		update = (Button)dialog.findViewById(R.id.xiugaimingcheng);
		update.setVisibility(View.GONE);
		delete = (Button)dialog.findViewById(R.id.shanchucitiao);
		delete.setText("取消关注");
		delete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				if(dialog.isShowing()){
					dialog.dismiss();
				}
				String ID;
				// Tab 1 rows carry their key as "FID", tab 9 rows as "ID"; sjdept_id is stored
				// first because addCollections reads that field for "9".
				if(OP_ID == 1){
					ID = list.get(pos).get("FID").toString();
					addCollections(OP_ID + "", ID);
				}else if(OP_ID == 9){
					ID = list.get(pos).get("ID").toString();
					sjdept_id = list.get(pos).get("DEPT_ID_SJ").toString();
					addCollections(OP_ID + "", ID);
				}

			}
		});
		// Both pull gestures are enabled, and the list starts out claiming to have data until
		// onScroll finds all rows fit on screen.
		collect_list = (XListView) findViewById(R.id.collect_list);
		collect_list.setPullLoadEnable(true);
		collect_list.setPullRefreshEnable(true);
		collect_list.setXListViewListener(this);
		collect_list.setHeadViewVisible(true);
		collect_list.setIsHasData(true);

		collect_list.setOnScrollListener(new AbsListView.OnScrollListener()
		{

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{

				// When the last visible row is the second-to-last adapter row, the footer and
				// load-more gesture are switched back on.
				if (view.getLastVisiblePosition() == (view.getCount() - 2))
				{
					collect_list.setPullLoadEnable(true); // 设置上滑
					collect_list.setFootViewVisible(true);

				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				// With more than two rows all visible at once there is nothing more to scroll to,
				// so the footer is hidden.
				if (totalItemCount > 2)
				{
					if (visibleItemCount == totalItemCount)
					{
						collect_list.setFootViewVisible(false);
						collect_list.setIsHasData(false);
					}
				}
			}
		});
		no_data=(LinearLayout) findViewById(R.id.no_data);
		setClick();
		// First load uses the defaults OP_ID 1 and page 0.
		getCollections();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.shangpinSearch:
				// Switching tab resets to page 0, so the success handler replaces the old tab's
				// rows instead of appending to them.
				pages = 0;
				OP_ID =1;
				shangpinSearch.setTextColor(getResources().getColor(R.color.txt_xzzm));
				shangjiaSearch.setTextColor(getResources().getColor(R.color.text_ddzt));
				getCollections();
				break;
			case R.id.shangjiaSearch:
				pages = 0;
				OP_ID =9;
				shangpinSearch.setTextColor(getResources().getColor(R.color.text_ddzt));
				shangjiaSearch.setTextColor(getResources().getColor(R.color.txt_xzzm));
				getCollections();
				break;
			default:
				break;
		}
	}

	/**
	 * Parameters are positional: tab, page number, page size (15), user id; the result arrives in
	 * wsh under "myCollections".
	 */
	private synchronized void getCollections()
	{
		ProgressUtil.show(this, "正在获取关注信息");
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("Integer", OP_ID);
		servicesParameters.put("Integer", pages);
		servicesParameters.put("Integer", pagecount);
		servicesParameters.put("String", user_id);
		if (GetNetWork.getDecideNetwork(this))
		{
			new CurrencyTask("myCollections", servicesParameters, wsh, this)
			{
			}.execute();
		}
		else
		{
			ProgressUtil.hide();
			// Nothing was fetched: a load-more can run again, for the same page.
			is_load_flag = true;
			// Undoes the increment made by onLoadMore, e.g. pages 1 goes back to 0, so the next
			// attempt asks for the same page.
			if (pages != 0)
			{
				pages = pages - 1;
			}
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}
	/**
	 * Looks up the merchant for a tapped tab 9 row, passing the merchant department id in two
	 * positions; the handler's "getDataList_souBao" branch opens the detail page from the first
	 * returned row.
	 */
	public void searchData_tjsp(String sj_dept_id)
	{
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("Integer",1);
		servicesParameters.put("Integer","0");
		servicesParameters.put("Integer", 1);
		servicesParameters.put("String", null);
		servicesParameters.put("String", sj_dept_id);
		servicesParameters.put("String",null);
		servicesParameters.put("String", null);
		servicesParameters.put("String", null);
		servicesParameters.put("String", null);
		servicesParameters.put("String", null);
		servicesParameters.put("String", "1#asc");
		servicesParameters.put("String", "附近不限距离");
		servicesParameters.put("String", null);
		servicesParameters.put("String", null);
		servicesParameters.put("String", null);
		servicesParameters.put("Integer", 150);
		servicesParameters.put("String", sj_dept_id);
		if (GetNetWork.getDecideNetwork(this))
		{
			new CurrencyTask("getDataList_souBao", servicesParameters, wsh, this)
			{
			}.execute();
		}
		else
		{
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}
	/**
	 * The OP_ID parameter is a String that hides the int field of the same name; for "9" two more
	 * positional values follow, sjdept_id and a null.
	 */
	private synchronized void addCollections(String OP_ID, String FID)
	{
		WebServicesMap servicesParameters = new WebServicesMap();
		servicesParameters.put("String", OP_ID);
		servicesParameters.put("String", FID);
		servicesParameters.put("String", user_id);
		if(OP_ID.equals("9")){
			servicesParameters.put("String", sjdept_id);
			servicesParameters.put("String", null);
		}
		if (GetNetWork.getDecideNetwork(this))
		{
			new CurrencyTask("addCollections", servicesParameters, wsh, this)
			{
			}.execute();
		}
		else
		{
			ProgressUtil.hide();
			Intent intent = new Intent(this, NetworkPromptActivity.class);
			startActivity(intent);
		}
	}

	private void setClick()
	{
		collect_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{

			@Override
			public boolean onItemLongClick(AdapterView<?> parent,View view,int position,long id)
			{
				// Positions passed by the list are one higher than indexes into list, the first
				// row being the list's header.
				pos=position-1;
				dialog.show();
				return true;
			}
		});

		// 列表某行监听事件，跳转到商品简述界面
		collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent,View view,int position,long id)
			{

				int i=position-1;
				n_mainid = (String) list.get(i).get("n_mainid");
				if(OP_ID == 1){
					// Stores the row's department and template id, and its iffp_value under a key
					// built from FID, e.g. FID "12" gives key "12iffp_value".
					UtilTool.storeString(MyCollectActivity.this,"sj_dept_id", (String) list.get(i).get("data_deptId"));
					UtilTool.storeString(MyCollectActivity.this,"mbid",(String) list.get(i).get("data_mbid"));
					String iffp_value = String.valueOf(list.get(i).get("iffp_value"));
					String FID = (String) list.get(i).get("FID");
					UtilTool.storeString(MyCollectActivity.this,FID+ "iffp_value", iffp_value);
					Intent intent = new Intent(MyCollectActivity.this,GoodsShow2.class);
					intent.putExtra("FID", (String) list.get(i).get("FID"));
					intent.putExtra("OP_ID_PK", (String) list.get(i).get("OP_ID"));//商铺所属行业
					intent.putExtra("roleId", UtilTool.getUserStr(MyCollectActivity.this, "N_ROLEID"));
					// Only the text before the first "#" is used, e.g. "Shop#x" gives "Shop".
					intent.putExtra("shangJiaName",list.get(i).get("FNAME").toString().split("#")[0]);
					intent.putExtra("SHANGJIADEPT_ID",(String) list.get(i).get("data_deptId"));
					intent.putExtra("tableName","table_caidan");
					intent.putExtra("layerCode","false");
					intent.putExtra("N_DATETYPE", (String) list.get(i).get("N_DATETYPE"));
					intent.putExtra("n_mainid", n_mainid);
					if (list.get(i).containsKey("isHaveVip"))
					{
						intent.putExtra("isHaveVip", (String) list.get(i).get("isHaveVip"));
					}
					// For an address like "a:b#c", fname1[0] is "a:b", which splits to ["a","b"]
					// and sends "b"; without a colon nothing is added.
					if(list.get(i).containsKey("FNAME1")){
						String dizhi=(String) list.get(i).get("FNAME1");
						if(StrUtils.isNotNull(dizhi)){
							String fname1[]=dizhi.split("#");
							String fname[]=fname1[0].split(":");
							if(fname.length>1){
								intent.putExtra("V_DIZHI",fname[1]);
							}
						}
					}
					intent.putExtra("picture",(String) list.get(i).get("PICNAME"));
					intent.putExtra("scf_value",(String) list.get(i).get("scf_value"));
					intent.putExtra("mjyf_value",(String) list.get(i).get("mjyf_value"));
					intent.putExtra("zfzt_value",(String) list.get(i).get("zfzt_value"));
					intent.putExtra("sjdh_value",(String) list.get(i).get("sjdh_value"));
					intent.putExtra("qsjg_value",(String) list.get(i).get("qsjg_value"));
					intent.putExtra("scsj_value",(String) list.get(i).get("scsj_value"));
					intent.putExtra("N_ZCFS",(String) list.get(i).get("N_ZCFS"));
					intent.putExtra("N_FASTORDER",(String) list.get(i).get("N_FASTORDER"));
					intent.putExtra("plusminutes",(String) list.get(i).get("n_plusminutes"));
					intent.putExtra("N_WAITTIME", (String) list.get(i).get("N_WAITTIME"));
					// The whole row map is also passed along, wrapped in a one-element list.
					ArrayList listdd=new ArrayList();
					listdd.add(list.get(i));
					intent.putParcelableArrayListExtra("collect_list_item", listdd);
					MyCollectActivity.this.startActivity(intent);
				}else if(OP_ID == 9){
					// Tab 9 opens nothing yet: the item ID is kept for the handler, and the
					// merchant lookup is started.
					shangpinid = (String) list.get(i).get("ID");
					String dept_id = (String) list.get(i).get("DEPT_ID_SJ");
					searchData_tjsp(dept_id);
				}
			}
		});
	}

	/**
	 * Shared callback object for all three web calls; every callback that reports a failure clears
	 * the refresh and load-more spinners so the list accepts new gestures.
	 */
	private WebServicesHandler wsh = new WebServicesHandler(this)
	{
		@Override
		public void netWorkError(Context context,String methodName)
		{
			System.err.println("=========netWorkError1");
			is_load_flag = true;
			collect_list.stopRefresh();
			collect_list.stopLoadMore();
		}

		// On a later page the page number steps back, e.g. 2 to 1, so the next load-more asks for
		// 2 again; on page 0 the list is swapped for the empty view.
		@Override
		public void noInfos(Context context,String methodName)
		{
			System.err.println("=========noInfos");
			is_load_flag = true;
			collect_list.stopRefresh();
			collect_list.stopLoadMore();
			if (pages != 0)
			{
				pages = pages - 1;
			}
			else
			{
				collect_list.setVisibility(View.GONE);
				no_data.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void successGetInfos(Context context,Map<String, Object> connMap,String methodName)
		{
			if ("myCollections".equals(methodName))
			{
				is_load_flag = true;
				// A later page is appended to the rows already shown; the first page replaces them.
				List<Map<String, Object>> page = (List<Map<String, Object>>) connMap.get("connList");
				if (pages > 0 && list != null) {
					list.addAll(page);
				} else {
					list = page;
				}
				System.err.println("=========successGetInfos====="+list);
				no_data.setVisibility(View.GONE);
				collect_list.setVisibility(View.VISIBLE);
				// A new adapter is built over the whole list on every success, CollectAdapter for
				// tab 9 and MyCollectAdapter for tab 1.
				if(OP_ID == 9){
					collectshangpinadapter = new CollectAdapter(MyCollectActivity.this,list);
					collect_list.setAdapter(collectshangpinadapter);
				}else if(OP_ID == 1){
					// The role passed here comes from the launching intent's "n_roleid" extra, not
					// from the stored n_roleid field.
					adapter = new MyCollectAdapter(MyCollectActivity.this,list,getIntent().getStringExtra("n_roleid"));
					collect_list.setAdapter(adapter);
				}
				collect_list.stopRefresh();
				collect_list.stopLoadMore();

			}
			if("addCollections".equals(methodName))
			{
				list_collection = (List<Map<String, Object>>) connMap.get("connList");
				if(list_collection != null && !list_collection.equals("") && !list_collection.equals("null"))
				{
					// Only the first returned row's status is checked: "insertSuccess" only shows
					// a toast, while "deleteSuccess" also refetches.
					if (list_collection.get(0).get("status").equals("insertSuccess"))
					{
						Toast.makeText(MyCollectActivity.this, "关注成功！", 1000).show();
					}
					else if (list_collection.get(0).get("status").equals("deleteSuccess"))
					{
						// After an unfollow the list is reloaded from the first page.
						pages = 0;
						getCollections();
						Toast.makeText(MyCollectActivity.this, "取消关注成功！", 1000).show();
					}
				}
			}
			if("getDataList_souBao".equals(methodName))
			{
				list_cxsp = (List<Map<String, Object>>) connMap.get("connList");
				if (list_cxsp != null)
				{
					// Everything below reads the first returned row only; its coordinates,
					// department and template id are stored before the detail page starts.
					UtilTool.storeString(MyCollectActivity.this, "G_latitude_new", (String) list_cxsp.get(0).get("Y_POINT"));
					UtilTool.storeString(MyCollectActivity.this, "G_longitude_new", (String) list_cxsp.get(0).get("X_POINT"));
					UtilTool.storeString(MyCollectActivity.this, "sj_dept_id", (String) list_cxsp.get(0).get("data_deptId"));
					UtilTool.storeString(MyCollectActivity.this, "mbid", (String) list_cxsp.get(0).get("data_mbid"));
					String iffp_value = String.valueOf(list_cxsp.get(0).get("iffp_value"));
					FID = (String) list_cxsp.get(0).get("FID");
					UtilTool.storeString(MyCollectActivity.this, FID + "iffp_value", iffp_value);
					Intent intent = new Intent(MyCollectActivity.this, DataDetailPage_Goods.class);
					Bundle bundle2 = new Bundle();
					bundle2.putString("OP_ID", OP_ID + "");
					// FID is the tapped item's ID, while SHANGJIAID is the looked-up merchant
					// row's FID.
					bundle2.putString("FID", shangpinid);
					bundle2.putString("tableName", tableName);
					bundle2.putString("layerCode", layerCode);
					bundle2.putString("OP_ID_PK", (String) list_cxsp.get(0).get("OP_ID"));
					bundle2.putString("SHANGJIADEPT_ID", (String) list_cxsp.get(0).get("data_deptId"));
					bundle2.putString("SHANGJIAID", (String) list_cxsp.get(0).get("FID"));
					bundle2.putString("zfzt_value", (String) list_cxsp.get(0).get("zfzt_value"));
					bundle2.putString("scf_value", (String) list_cxsp.get(0).get("scf_value"));
					bundle2.putString("N_ZCFS", (String) list_cxsp.get(0).get("N_ZCFS"));
					if(list_cxsp.get(0).containsKey("N_FASTORDER"))
					{
						bundle2.putString("N_FASTORDER", (String) list_cxsp.get(0).get("N_FASTORDER"));
					}
					bundle2.putString("sjdh_value", (String) list_cxsp.get(0).get("sjdh_value"));
					// The merchant name is taken between the first ":" and the first "#", e.g.
					// "x:Shop#y" gives "Shop".
					bundle2.putString("shangJiaName", list_cxsp.get(0).get("FNAME").toString().split("#")[0].split(":")[1]);
					bundle2.putString("mjyf_value", (String) list_cxsp.get(0).get("mjyf_value"));
					bundle2.putString("qsjg_value", (String) list_cxsp.get(0).get("qsjg_value"));
					bundle2.putString("distance", (String) list_cxsp.get(0).get("distance_d"));
					bundle2.putString("scfw_value", (String) list_cxsp.get(0).get("scfw_value"));
					bundle2.putString("plusminutes", (String) list_cxsp.get(0).get("n_plusminutes"));
					bundle2.putString("N_WAITTIME", (String) list_cxsp.get(0).get("N_WAITTIME"));
					bundle2.putString("roleId", n_roleid);
					bundle2.putString("N_DATETYPE",(String) list_cxsp.get(0).get("N_DATETYPE"));
					if(list_cxsp.get(0).containsKey("FNAME1")){
						String dizhi=(String) list_cxsp.get(0).get("FNAME1");
						if(StrUtils.isNotNull(dizhi)){
							String fname1[]=dizhi.split("#");
							String fname[]=fname1[0].split(":");
							if(fname.length>1){
								bundle2.putString("V_DIZHI",fname[1]);
							}
						}
					}
					bundle2.putString("n_mainid", n_mainid);
					intent.putExtras(bundle2);
					startActivity(intent);
					// This screen closes once the detail page has been started.
					MyCollectActivity.this.finish();
				}
			}
		}

		@Override
		public void getDataError(Context context,String methodName)
		{
			// Unlike noInfos, the page number is not stepped back, and the empty view is shown
			// without hiding the list.
			System.err.println("=========getDataError");
			is_load_flag = true;
			collect_list.stopRefresh();
			collect_list.stopLoadMore();
			no_data.setVisibility(View.VISIBLE);
		}
	};
	/**
	 * Row adapter for tab 9, showing each map's "CAIMING", "JIAGE" and image from "PICPATH".
	 */
	class CollectAdapter extends BaseAdapter
	{
		private LayoutInflater inflater;
		private List<Map<String, Object>> dataList;
		private Context context;
		public CollectAdapter(Context context,List<Map<String, Object>> list)
		{
			inflater = LayoutInflater.from(context);
			dataList = list;
			this.context = context;
		}

		/**
		 * Swaps in a new list and redraws; not called in this activity, which builds a new adapter
		 * instead.
		 */
		public void setDataList(List<Map<String, Object>> listMap)
		{
			this.dataList = listMap;
			notifyDataSetChanged();
		}
		@Override
		public int getCount()
		{
			// A null list counts as empty, so the list view shows no rows.
			return dataList != null ? dataList.size() : 0;
		}
		@Override
		public Object getItem(int position)
		{
			return dataList.get(position);
		}
		@Override
		public long getItemId(int position)
		{
			// Row ids are just positions, so they shift whenever rows are added or removed.
			return position;
		}

		@Override
		public View getView(int position,View convertView,ViewGroup group)
		{
			ViewHolder viewHolder = new ViewHolder();
			View itemView = null;
			// Every row is inflated anew; convertView is not reused
			if (itemView == null)
			{
				itemView = inflater.inflate(R.layout.mycollectshangpin, null);
				viewHolder.collect_image=(ImageView) itemView.findViewById(R.id.collect_image);
				viewHolder.tv_collect_jiage=(TextView) itemView.findViewById(R.id.tv_collect_jiage);
				viewHolder.tv_collect_mingcheng=(TextView) itemView.findViewById(R.id.tv_collect_mingcheng);
				itemView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ViewHolder) itemView.getTag();
			}
			viewHolder.tv_collect_mingcheng.setText(dataList.get(position).get("CAIMING").toString());
			viewHolder.tv_collect_jiage.setText(dataList.get(position).get("JIAGE").toString());
			String imgUrl = dataList.get(position).get("PICPATH").toString();
			// The PICPATH text and the row's ImageView are handed to ImgUtil.img.
			ImgUtil.img(imgUrl,viewHolder.collect_image);
			return itemView;
		}

	}
	/**
	 * Holds the three views of one tab 9 row, stored as the row view's tag.
	 */
	class ViewHolder
	{
		ImageView collect_image;
		TextView   tv_collect_jiage;
		TextView   tv_collect_mingcheng;
	}
	@Override
	protected void onDestroy()
	{
		// Removes the two registrations made in onCreate.
		super.onDestroy();
		MapApps.removeActivity(this);
		MapApps.removeBuyGoodsActivity(this);
	}
	/**
	 * Copies the fields of element pos of data into one map, under keys like those the tap handler
	 * reads, and returns it in a one-element list; a pos outside data throws
	 * IndexOutOfBoundsException.
	 */
	public static List<Map<String, Object>> beanToMap(int pos,List<DataDetailBean2> data)
	{
		List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("yysj_value", data.get(pos).getYysj_value());
		map.put("FNAME", data.get(pos).getFNAME());
		map.put("sjdh_value", data.get(pos).getSjdh_value());
		map.put("ifChildData", data.get(pos).getIfchildData());
		map.put("PICNAME", data.get(pos).getPICNAME());
		map.put("FID", data.get(pos).getFID());
		map.put("FNAME0", data.get(pos).getFNAME0());
		map.put("distance", data.get(pos).getDistance());
		map.put("scfw_value", data.get(pos).getScfw_value());
		map.put("ifMyselfData", data.get(pos).getIfMyselfData());
		map.put("distance_d", data.get(pos).getDistance_d());
		map.put("YENAME", data.get(pos).getYENAME());
		map.put("OP_ID", data.get(pos).getOP_ID());
		map.put("FNAME2", data.get(pos).getFNAME2());
		map.put("FNAME1", data.get(pos).getFNAME1());
		map.put("scsj_value", data.get(pos).getScsj_value());
		map.put("XENAME", data.get(pos).getXENAME());
		map.put("testDistance", data.get(pos).getTestDistance());
		map.put("scf_value", data.get(pos).getScf_value());
		map.put("Y_POINT", data.get(pos).getY_POINT());
		map.put("X_POINT", data.get(pos).getX_POINT());
		map.put("data_deptId", data.get(pos).getData_deptId());
		map.put("qsjg_value", data.get(pos).getQsjg_value());
		map.put("mjyf_value", data.get(pos).getMjyf_value());
		map.put("zfzt_value", data.get(pos).getZfzt_value());
		map.put("iffp_value", data.get(pos).getIffp_value());
		map.put("data_mbName", data.get(pos).getData_mbNAME());
		map.put("data_mbid", data.get(pos).getData_mbid());
		map.put("PKENAME", data.get(pos).getPKENAME());
		map.put("n_plusminutes", data.get(pos).getN_plusminutes());
		map.put("N_WAITTIME", data.get(pos).getN_WAITTIME());
		map.put("isYHQ", data.get(pos).getIsYHQ());
		listMap.add(map);
		return listMap;
	}

	@Override
	public void onRefresh()
	{
		// A pull-down always reloads from page 0, whatever is_load_flag says, so the result
		// replaces list.
		pages = 0;
		getCollections();
	}

	@Override
	public void onLoadMore()
	{
		// Runs only when no load-more is pending; e.g. pages 0 becomes 1, and the flag stays false
		// until a handler callback or the offline branch sets it back.
		if (is_load_flag)
		{
			is_load_flag = false;
			pages++;
			getCollections();
		}
	}
}
