/*
 * Holds only string constants naming remote methods; what the server receives is each value, not
 * the identifier. Passed as CurrencyTask's method name, a value is appended to the request URL as
 * method=<value> and echoed back under "methodName" in the result map, so handlers can branch on
 * it. Several identifiers share one value and many differ from their value in case, prefix or
 * suffix, so replies are matched by value.
 */
package com.gs.task;

/**
 * Every member is a public static final String built from literals, so each is a compile-time
 * constant usable as a switch case label; the class holds no instance state.
 */
public class WebServicesMethodNames {
	public static final String setNewPassword = "setNewPassword";
	public static final String getTuikuanDesc="getTuikuanDesc";
	public static final String getWinLotteryInfo="getWinLotteryInfo";
	public static final String receiveMoreMoonCake = "receiveMoreMoonCake";
	public static final String getMoonCakeByBs = "getMoonCakeByBs";
	
	public static final String findIntegralOfTheUser = "findIntegralOfTheUser";
	public static final String getManagerMsg = "getManagerMsg";
	public static final String getSjMessage = "getSjMessage";
	public static final String getSjlbQueryconditions = "getSjlbQueryconditions";
	/**
	 * The value carries a _new suffix the identifier lacks, so a reply for it reports
	 * getSjDdxx_detail_lp_new as its methodName.
	 */
	public static final String getSjDdxx_detail_lp = "getSjDdxx_detail_lp_new";
	
	
	public static final String saveDaLeiCodeXX = "saveDaLeiCodeXX";
	/**
	 * The value ends in XX although the identifier does not, unlike its two neighbours, whose
	 * identifiers and values match.
	 */
	public static final String getAllDaLeiCode = "getAllDaLeiCodeXX";
	public static final String getNewsDaLeiCodeXX = "getNewsDaLeiCodeXX";
	public static final String getFirstPageRunningImage = "getFirstPageRunningImage";
	/**
	 * A separate method name from getFirstPageRunningImage, not an alias; the trailing 2 is part
	 * of the value sent.
	 */
	public static final String getFirstPageRunningImage2 = "getFirstPageRunningImage2";
	
	public static final String saveUserOrder_moreShop = "saveUserOrder_moreShop";
	public static final String getMoonCakeTicketByPage = "getMoonCakeTicketByPage";
	public static final String getMyPayInfo = "getMyPayInfo";
	public static final String updateUserPayPwd = "updateUserPayPwd";//修改卡包支付密码
	public static final String pwdIsOrNotTrue = "pwdIsOrNotTrue";
	public static final String shareMoonCakeStatus = "shareMoonCakeStatus";//分享完毕获取当前状态
	
	

	
	public static final String getHouses = "getHouses";
	
	public static final String intoMyCar = "intoMyCar";
	
	
	/**
	 * The value shares no wording with the identifier, so results for this constant arrive with
	 * methodName tradeRecordList.
	 */
	public static final String getTransactionCountNew = "tradeRecordList";//交易记录
	public static final String getConvertibilityShoperList = "getConvertibilityShoperList";
	public static final String transferMoneyToOther = "transferMoneyToOther";
	
	
	public static final String unionPayNumber = "unionPayNumber";//获取随机数
	
	public static final String updateApplyStutas = "updateApplyStutas";//二维码打开支付页面获取,刷新卡包时使用
	
	public static final String postMyResume = "postMyResume";
	
	public static final String lastOrder = "lastOrder";//用户修改上次用户下单的支付方式，默认上次的支付方式
	/** 立即抢 */
	public static final String getCashTicketList = "getCashTicketList";
	/** 申请抢现金资格 */
	public static final String getApplyWithCashStatus = "getApplyWithCashStatus";
	/**是否有巢客码*/
	public static final String getisUser = "getisUser";
	/**
	 * First of the uppercase identifiers in this class; like the others, its value is camel case,
	 * and only the value reaches the URL.
	 */
	public static final String SAVESUGGESTBACK = "saveSuggestBack";//增加意见反馈
	public static final String addYx = "addYx";//增加关注
	public static final String getPingJiaXinXi = "getPingJiaXinXi";
	public static final String getYHInfo = "getYHInfo";
	public static final String getDeliveTime = "getDeliveTime";
	public static final String clearToken = "clearToken";/*退出时清除token*/
	
	public static final String getAllMembersByXMID = "getAllMembersByXMID";// getAllMembersByXMID 获取所有人被iD
	public static final String myCollections= "myCollections";
	
	public static final String getDetailInfo = "getDetailInfo";
	/**
	 * Differs from SAVEUSERORDER_SOUBAO_LP's value only by the trailing 2, so the two request
	 * different server methods.
	 */
	public static final String saveUserOrder_SouBao_lp2 = "saveUserOrder_SouBao_lp2";
	
	public static final String myFunctionCounts= "myFunctionCounts";
	public static final String getAllDetailInfo  = "getAllDetailInfo";
	public static final String getAllDetailInfoCount = "getAllDetailInfoCount";
	public static final String getStatusByDeletePj = "getStatusByDeletePj";
	public static final String getPjIdByAddPj = "getPjIdByAddPj";
	public static final String commitAppSHMsg  = "commitAppSHMsg";
	
	public static final String countRecruitRecords  = "countRecruitRecords";
	public static final String getTopUpId = "getTopUpId";
	public static final String getMyShopCar = "getMyShopCar";//访问购物车
	public static final String getCityCollege = "getCityCollege";
	
	
	public static final String getMyWalletRecord = "getMyWalletRecord";//交易信息
	
	public static final String innerOrderServerPush=  "innerOrderServerPush";
	/**
	 * The value ends in 2 while the identifier does not.
	 */
	public static final String newShopperRegisterPush = "newShopperRegisterPush2";
	public static final String getInformationByDeptID = "getInformationByDeptID";
	public static final String getYHList = "getYHList";
	public static final String getProductImages = "getProductImages";
	public static final String updateProductImages = "updateProductImages";
	public static final String GETPOSITIONLEVELDOWNLIST = "getPositionLevelDownList";
	
	
	/**
	 * The value appends OrNull to the identifier's wording.
	 */
	public static final String judgeUser_Token = "judgeUser_TokenOrNull";
	
	public static final String queryRecommendRegistion = "queryRecommendRegistion";//巡店单推荐的企业
	public static final String queryRecommendProduct = "queryRecommendProduct";//巡店单推荐的产品
	
	
	public static final String oneShopYHQ = "oneShopYHQ";//开户时门店自己的优惠券列表
	
	public static final String TELLISEMPLOIED = "tellIsEmploied";//提示订单是否计入商圈派单数量（评级时与基础受理相关）
	public static final String getUserBusinessIntegra = "getUserBusinessIntegra"; //获取商圈积分的方法
	public static final String retailInformation = "retailInformation";//大厅零售
	
	public static final String intoMyShopCar = "intoMyShopCar";
	public static final String getMyShopCarByTheShop = "getMyShopCarByTheShop";
	public static final String marketMainList = "marketMainList";
	public static final String mainGoodsList = "mainGoodsList";
	public static final String searchGoodsList = "searchGoodsList";//搜索
	public static final String registerByTel_soubao = "registerByTel_soubao"; //输宝注册
	public static final String getTouchAroundStatus = "getTouchAroundStatus";
	
	public static final String getDataList_souBao_lpdc_lottery = "getDataList_souBao_lpdc_lottery";
	
	public static final String getSearchUser = "getSearchUser";//刷新当前用的信息
	public static final String registerByTel_image = "registerByTel_image";//用户免费注册,初次提交时带图
	
	//开户申请
	public static final String getApplyTaskStatus = "getApplyTaskStatus";//获取是否向导开户参与方式
	public static final String getStatusByApply = "getStatusByApply";//开户加入我的申请检查次数
	
	public static final String getCollege = "getCollege";
	
	public static final String getSendPass = "getSendPass";
	
	/**RMB版商品取组*/
	public static final String  getDataList_searchStr = "getDataList_searchStr";
	/**分享返利*/
	public static final String shareRecommend = "shareRecommend";
	public static final String getSjDdxxForXiZangMj = "getSjDdxxForXiZangMj";
	public static final String getOnlyOneDataList = "getOnlyOneDataList";
	/**
	 * Separate from getOnlyOneDataList on the line above; the 2 belongs to the value sent.
	 */
	public static final String getOnlyOneDataList2 = "getOnlyOneDataList2";
	
	
	/* LPDC */
	public static final String GETDATALIST = "getDataList_souBao";
	/**
	 * Holds the same value as GETDATALIST_NEW further down.
	 */
	public static final String getDataList_souBao_lpdc = "getDataList_souBao_lpdc";

	/* 获取详情信息 */
	public static final String getDetailInformation_souBao = "getDetailInformation_souBao";
	/**
	 * Holds the same value as GETDETAILINFORMATION_NEW and GETDETAILINFORMATION_new;
	 * GETDETAILINFORMATION, by contrast, names a different method without the suffix.
	 */
	public static final String getDetailInformation_new = "getDetailInformation_new";

	public static final String GETTABLEVERSION = "getTableVersion";

	/* 得到流程图 */
	public static final String GETTABLEFORMATION = "getTableFormation";

	/* 得到状态 */
	public static final String GETSTATE = "getState";

	/* 获取操作图标(查询条件) */
	public static final String GETSEARCHCONDITIONS = "getSearchConditions";

	/* 获取登录用户 */
	public static final String GETUSERS = "getUsers";

	/* 地图的缓存 */
	public static final String UPDATESQL = "updateSql";

	/* wifi */
	public static final String GETWIFIINFOMATION = "getWiFiInfomation";

	/**
	 * The only value CurrencyTask.getInfos compares literally: besides the usual parsing, a
	 * request under it writes the reply text to mapLayerInfo.txt on external storage.
	 */
	public static final String MAPLAYERINFO = "mapLayerInfo";

	/* 分点 */
	public static final String REGISTER_FENDIAN = "register_fendian";

	/**
	 * Editing a value changes the method= parameter sent, while renaming an identifier changes
	 * nothing in the request; a shared value appears in several constants, so changing one leaves
	 * the others on the old name.
	 */
	public static final String GETDBTYPE = "getDBType";

	/* 获取我的定位位置 */
	public static final String GETLATLON = "getLatLon";

	/* 设置定位位置 */
	public static final String UPDATELATLNG = "updateLatLon";

	/* 修改密码 */
	public static final String UPDATEUSERPWD = "updateUserPwd";

	/* 修改信息 */
	public static final String UPDATEUSERTEL = "updateUserTel";

	/* 传输图片 */
	public static final String UPLOADIMG = "uploadImg";

	/* 根据用户id得到下拉列表的星级等 */
	public static final String GETDOWNLISTINFO = "getDownListInfo";

	/* 根据表名,表头,用户id得到,订单id */
	public static final String GETNEWVALUE = "getNewValue";

	/* 根据表名,表头得到下拉列表的连接语句(\」『』\的1、2、3) */
	public static final String GETSQLITEDOWNLISTSQL = "getSQLiteDownListSql";

	/* 根据订单id得到最新的交互(动态)信息 */
	public static final String GETNEWDYNAMICINFO = "getNewDynamicInfo";

	/* 加入客户的收藏夹 */
	public static final String SETADDRBYUSERID_SOUBAO = "setAddrByUserId_SouBao";

	/* 根据用户id从客户信息表中的读取这个人的收藏夹 */
	public static final String GETADDRBYUSERID_SOUBAO = "getAddrByUserId_SouBao";

	/* 从客户信息表中删除收藏夹 */
	public static final String DELETEENTITYLIST = "deleteEntityList";

	/* 保存客户订单 */
	public static final String SAVEUSERORDER_SOUBAO_LP = "saveUserOrder_SouBao"
			+ "_lp";
	
	/**简化更新方法*/
	public static final String SAVEUSERORDER_SOUBAO_NEW = "saveUserOrder_SouBao_New_djz1";
	/**简化更新方法*/
	public static final String SAVEUSERORDER_SOUBAO_NEW_PS = "saveUserOrderShopOutter";
	
	
	public static final String SUPERVISESTATE = "superViseState";

	public static final String DELETEENTITYINFO_SOUBAO = "deleteEntityInfo_SouBao";

	public static final String UPDATEPOINTSDE_SOUBAO = "updatePointSde_SouBao";

	// 保存订单发票信息
	public static final String SAVEORDERFPXX_SOUBAO = "saveOrderFpxx_SouBao";

	// 保存订单地址信息
	public static final String SAVEORDERADDR_SOUBAO = "saveOrderAddr_SouBao";

	// 获取发票明细信息
	public static final String GETFPXX_SOUBAO = "getFpxx_SouBao";

	// 获取收货地址信息
	public static final String GETSHZT_SOUBAO = "getShzt_SouBao";

	// 在地图上插入点
	public static final String INSERTPOINTSDE = "insertPointSde";

	// 获取大厅数据集合
	public static final String GETDATALIST_SOUBAO = "getDataList_souBao";

	// 获取客户详情信息
	public static final String GETDETAILINFORMATION_SOUBAO = "getDetailInformation_souBao";

	// 删除map上的点
	public static final String DELETEPOINTSDE = "deletePointSde";

	// 获取客户主子表信息
	public static final String GETCHILDTABLEINFO = "getChildTableInfo_souBao";

	// 通过商圈ID获取大厅数据集合
	public static final String GETDATALIST_tjsp = "getDataList_souBao";

	// 插入EntitySql数据
	public static final String INSERTENTITYSQL_SOUBAO = "insertEntitySql_SouBao";

	// 注册用户登陆信息
	public static final String REGISTER_SEARCHUSER_SOUBAO = "register_searchUser_soubao";

	// 手机号注册,不含验证码
	public static final String REGISTER_SEARCHNICKNAME_SOUBAO = "register_searchNickName_soubao";

	// 原注册款
	public static final String REGISTER_SAVE_SOUBAO_TOKEN = "register_save_soubao_token";
	
	// 原注册款
	public static final String REGISTER_SAVE = "register_save";
	
	// 通过用户ID和状态获取任务数量(分进行中,既有任务和已完成任务)
	public static final String GETSJDDXX_NEW_LIST = "getMjDdxx_ddzt_token";
	
	// 通过用户ID和状态获取任务数量(分配送与勘察)
	public static final String GETSJDDXXCOUNT_NEW = "getSjDdxxCount_new_djz";
	
	// 通过用户ID和状态获取任务详细内容(分配送与勘察)
	public static final String GETSJDDXX_NEW = "getSjDdxx_newlist";
	// 通过用户ID和状态获取任务详细内容(分配送与勘察,new_add)
	public static final String getSjDdxx_newlist_new = "getSjDdxx_newlist_new";
	
	//物流车助手客户
	public static final String GETMJSHRXX= "getMjShrxx201503";
	/**
	 * Same value as getDataList_souBao_lpdc, and GETDETAILINFORMATION_NEW two lines below repeats
	 * getDetailInformation_new, so either identifier of each pair produces the same request.
	 */
	public static final String GETDATALIST_NEW = "getDataList_souBao_lpdc";
	public static final String GETSJSHXX = "getSjShxx";
	public static final String GETDETAILINFORMATION_NEW = "getDetailInformation_new";
	/**
	 * The value carries a _djz1 suffix; update_Ddzt_moreDingdan further down is a different
	 * method.
	 */
	public static final String UPDATE_DDZT = "update_Ddzt_djz1";
	/**
	 * The two literals joined by + are folded at compile time into getUsers_SouBao_Token_djz1,
	 * still a constant and a different method from GETUSERS, whose value is getUsers.
	 */
	public static final String GETUSERS_SOUBAO = "getUsers_SouBao" + "_Token_djz1";
	public static final String DOWNLOADIMG_NEW = "downloadImg_new";
	public static final String getNewDataList_JobRecord = "getNewDataList_JobRecord";//新增个人履历查询方法
	
	/******************************* RMB版 ***********************************/
	// 编辑状态下收藏关注商品
	public static final String addCollections = "addCollections";

	// 获得客户重要销售人员智微码
	public static final String getZhiWeiQRCODE = "getZhiWeiQRCODE";
	
	
	/**
	 * Without the _new suffix, this names a different method from the three
	 * getDetailInformation_new constants.
	 */
	public static final String GETDETAILINFORMATION = "getDetailInformation";
	 //指派种类
	 public static final String CLASSIFYINFO= "classifyInfo";
	public static final String UPDATEORDERFPXX = "updateOrderFpxx";
	// 加入客户的收藏夹
	public static final String SAVESCADDR = "saveScAddr";

	// 根据用户id从客户信息表中的读取这个人的收藏夹
	public static final String SEARCHSCADDR = "searchScAddr";

	// 从客户信息表中删除收藏夹
	public static final String DELETESCADDR = "deleteScAddr";

	// 根据图片字段删除附件资料表指带那个的字段
	public static final String DELETEIMAGE = "deleteImage";

	// 取消一笔定单
	public static final String DELETECAI = "deleteCai";
	
	public static final String REQUESTSCANPAYSERVICE = "requestScanPayService";
	
	
	
	

	// 根据点得经纬度信息查周边建筑（）
	public static final String AROUNDSEARCH = "aroundSearch";

	// 得到正在抢的商家
	public static final String getManyPeoplePreDeskNum = "getManyPeoplePreDeskNum";

	public static final String manyPeopleSaveSp = "manyPeopleSaveSp";
	
	public static final String getShopDataByScene = "getShopDataByScene";

	// 获取自提截至时间
	public static final String getSelfExtractiongTime = "getSelfExtractiongTime";

	// 批量订单提交时使用，生成一个订单id
	public static final String getUpdateOrderNumber = "getUpdateOrderNumber";
	// 更新订单的支付方式
	public static final String update_Ddzffs = "update_Ddzffs";
	// 查询我的余额
	public static final String myBalance = "getSelfBalance";
	// 积分兑换商品根据用户查询的方法
	public static final String getIntegralGoodsByShoper = "getIntegralGoodsByShoper";
	public static final String getDetailInformationImages = "getDetailInformationImages";

	// 查询优惠券列表（我的代金券）
	public static final String getYHQ = "getYHQ";
	
	// 根据订单查询是否可退款
	public static final String QUERYORDERSTAUSBYID = "queryOrderStausById";

	public static final String getDataList_dao_lpdc_sousuo = "getDataList_dao_lpdc_sousuo";

	public static final String getSelfNewYHQ = "getSelfNewYHQ";
	
	public static final String ADDUSERTOKEN = "addUserToken";
	
	public static final String GETCD_NEW = "getCD_new";
	/**
	 * GETCAI_NEW holds plain getCai while GETCAINEW on the next line holds getCaiNew, so the NEW
	 * in the identifiers does not track the values.
	 */
	public static final String GETCAI_NEW = "getCai";
	public static final String GETCAINEW = "getCaiNew";
	public static final String UPDATE_FENDIAN = "update_fendian";
	public static final String DELETE_FENDIAN = "delete_fendian";
	public static final String getDataList_souBao_lpdcgwc = "getDataList_souBao_lpdcgwc";
	
	public static final String ADDCAIDANMOBAN_NEW = "addCaiDanMoBan_new";
	public static final String DELETECAIDANMOBAN_NEW = "deleteCaiDanMoBan_new";
	public static final String COPYCAIDANMOBAN_NEW = "copyCaiDanMoBan_new";
	public static final String UPDATECAIDANMOBAN_NEW = "updateCaiDanMoBan_new";
	public static final String DOWNLOADIMG = "downloadImg";
	/**
	 * The value, searchLabel_ty_online, has parts the identifier omits; SEARCH_FIRSTPAGE below
	 * likewise maps to search_firstPage_ty.
	 */
	public static final String SEARCHLABEL_NEW = "searchLabel_ty_online";
	public static final String UPDATEORDERADDRESS = "updateOrderAddress";
	public static final String DELETE_ORDERADDRESS = "delete_OrderAddress";
	public static final String DELETE_ORDERFPXX = "delete_OrderFpxx";
	public static final String update_Ddzt_moreDingdan = "update_Ddzt_moreDingdan";
	
	public static final String SEARCH_FIRSTPAGE = "search_firstPage_ty";
	

	public static final String SEARCH_BUSINESS_ONLINE = "search_business_online";
	
	public static final String GETSPLASHPICPATH = "getSplashPicPath";

	public static final String DELUSERYHQ = "delUserYHQ";
	public static final String GETATTACHTABLE = "getAttachTable";
	public static final String GETATTACHTABLEDATALIST = "getAttachTableDataList";
	public static final String GETDEFAULTVALUE = "getDefaultValue";
	/**
	 * A third constant holding getDetailInformation_new, so replies for it cannot be told apart by
	 * methodName from those of the other two.
	 */
	public static final String GETDETAILINFORMATION_new = "getDetailInformation_new";
	public static final String GETFILTERFIELD = "getFilterField";
	public static final String GETINTERACTIONVALUES = "getInteractionValues";
	public static final String GETOPTABLEIMAGE = "getOpTableImage";
	public static final String GETTHENEWORDERBYCUSTOMER_LP = "getTheNewOrderByCustomer_lp";
	/**
	 * A different string from mjGetADs further down; the two are separate method names.
	 */
	public static final String getADs12 = "getADs12";
	public static final String getDataListQY = "getDataListQY";
	/**
	 * Same value as GETDOWNLISTINFO earlier in the class.
	 */
	public static final String getDownListInfo = "getDownListInfo";
	public static final String getManyPeopleCais = "getManyPeopleCais";
	public static final String getNewDataList = "getNewDataList";
	public static final String getSjDataList = "getSjDataList";
	public static final String getSjRefundDingdan = "getSjRefundDingdan";
	/**
	 * A different method name from getYHList, not an alias.
	 */
	public static final String getYHList2 = "getYHList2";
	public static final String isHaveVip = "isHaveVip";
	/**
	 * Differs from getManyPeoplePreDeskNum only by the get prefix; each value names its own
	 * method.
	 */
	public static final String manyPeoplePreDeskNum = "manyPeoplePreDeskNum";
	public static final String mjGetADs = "mjGetADs";
	public static final String myYHQ = "myYHQ";
	public static final String myYHQwhenPay = "myYHQwhenPay";
	public static final String recommendShops = "recommendShops";
	public static final String saveUserOrder = "saveUserOrder";
	public static final String shareRepayList = "shareRepayList";
	/**
	 * Same value as UPDATESQL, so both identifiers produce the same request.
	 */
	public static final String updateSql = "updateSql";
	public static final String updateUserParentId = "updateUserParentId";
}
