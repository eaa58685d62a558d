/*
 * Connects a Unity game to the QuickSDK channel SDK through static methods that the game calls and
 * SDK notifiers that answer back to the Unity object "Looper" via UnitySendMessage. Init stores
 * the activity that every later call uses, forwards onCreate, registers the notifiers and then
 * starts SDK init. Login, Logout, Pay, Exit and SetRoleData call into the SDK, and the login,
 * logout and switch-account notifiers report back to Unity. Static fields are shared state:
 * SetRoleData stores role details that Pay reuses, the switch-account notifier stores a login that
 * the next Login call delivers, and a flag lets sendLogin ignore login callbacks that no Login or
 * Logout call asked for when isYingYongBao is set. The lifecycle methods forward the host
 * activity's events to the SDK.
 */
package com.gallazo.jihuo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiHuoSDK {

    private static String TAG = "jihuo";
    /**
     * Activity set by Init and passed to every SDK call and to the exit dialog, so Init must run
     * before any other method here.
     */
    private static Activity curAc;
	/**
	 * Fixed to false here, so the guard in sendLogin never drops a callback unless this value is
	 * changed.
	 */
	private static boolean isYingYongBao = false;	//控制是否为应用宝版本
	
	//设置角色需要上传的角色信息
	private static String sRoleId = "";
	//角色名称
	private static String sRoleName = "";
	//角色等级
	private static String sLevel = "";
	//钻石
    private static String sDiamond = "";
    //角色战力
    private static String sRolePower = "";
    //公会ID
    private static String sPartyID = "";
    //公会名称
    private static String sPartyName = "";
    //公会角色名称
    private static String sPartyRoleName = "";
    //区服名称
    private static String sServerName = "";
    //区服ID
    private static String sServerID = "";
    //角色创建时间
    private static String sRoleCTime = "";
	
    //切换账号成功后保存的登录信息，下次Login时直接发送
    private static int gSwitchChannelType = -1;
    /**
     * A gSwitchChannelType of -1 means no switch is pending. Login checks only that field, so the
     * three values are set together by the switch notifier and cleared together by Login.
     */
    private static String gSwitchUserID = "";
    private static String gSwitchToken = "";
    
    //true: 玩家点击了登录或注销; false: 已处理过登录回调
    private static boolean isOnClickLoginOrLogoutButton = true;
    
    /**
     * Registers the notifiers before calling init, so the init result and all later SDK callbacks
     * reach the handlers defined in initQkNotifiers.
     */
    public static void Init(Activity ac){
    	Log.i(TAG,"Init method start");
    	curAc = ac;
    	Sdk.getInstance().onCreate(curAc);
    	initQkNotifiers();
    	Sdk.getInstance().init(curAc,"YOUR_PRODUCT_CODE","YOUR_PRODUCT_KEY");
    	Log.i(TAG,"Init method end");
        }
    
    /**
     * If an account switch left saved credentials, they go straight to Unity through sendLogin and
     * the SDK login UI is not opened. Otherwise the SDK login opens, and its LoginNotifier calls
     * sendLogin.
     */
    public static void Login(String param){
    	Log.i(TAG,"Login method start");
    	// Set before either path, so sendLogin accepts the login that follows.
    	isOnClickLoginOrLogoutButton = true;
    	Log.i(TAG,"Login method isOnClickLoginOrLogoutButton:"+isOnClickLoginOrLogoutButton);
    	if (gSwitchChannelType != -1)
    	{
    		sendLogin(gSwitchChannelType,gSwitchUserID,gSwitchToken);
    		// Cleared after sending, so the next Login opens the SDK login again.
    		gSwitchChannelType = -1;
    		gSwitchUserID = "";
    		gSwitchToken = "";
    	}
    	else
    		User.getInstance().login(curAc);
    	Log.i(TAG,"Login method end");
        }
    
    /**
     * Sets the flag so a login callback after this logout is accepted. On success, LogoutNotifier
     * sends OnLoginOut to Unity.
     */
    public static void Logout(){
    	Log.i(TAG,"Logout method start");
    	isOnClickLoginOrLogoutButton = true;
    	Log.i(TAG,"Logout method isOnClickLoginOrLogoutButton:"+isOnClickLoginOrLogoutButton);
    	User.getInstance().logout(curAc);
    	Log.i(TAG,"Logout method end");
        }
    //退出方法
    public static void  Exit(){
    	// When the channel shows its own exit dialog, exit is called directly. Otherwise a confirm
    	// dialog calls exit only on the positive button, and the negative button just dismisses
    	// it. ExitNotifier.onSuccess then closes the app.
    	Log.i(TAG,"Exit method start");
    	if(QuickSDK.getInstance().isShowExitDialog()){
    		Log.i(TAG,"Exit method true");
			Sdk.getInstance().exit(curAc);
		}else{//渠道没有退出框的使用应用自己的退出框
			Log.i(TAG,"Exit method false");
			new AlertDialog.Builder(curAc).setTitle("退出")
			.setMessage("是否退出游戏?")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					Sdk.getInstance().exit(curAc);
				}
			})
			.setNegativeButton("取消", null).show();
		}
    	Log.i(TAG,"Exit method end");
        }
    //上报角色信息，type 2 时按创建角色上报
    public static void SetRoleData(int type,String roleId,String roleName,String grade,String balance){
    	// balance must be JSON with Diamond, RolePower and PartyID. A missing key or bad JSON
    	// throws, the outer catch only prints it, nothing is reported, and the statics set so far
    	// stay changed. Example: {"Diamond":"100","RolePower":"5000","PartyID":"0"} takes its
    	// creation time from getRoleCreateTime, the default server "1" and the placeholder party
    	// values.
    	try{
    		Log.i(TAG,"set role data start,type:"+type+",roleId:"+roleId+",balance:"+balance);
    		//角色名为空时使用游客+角色id
    		if(roleName == null || roleName.equals("")){
    			// Example: roleId "42" with an empty name gives "游客42".
    			roleName = "游客"+roleId;
    		}
	    	// Kept in statics because Pay builds its role info from them.
	    	sRoleId = roleId;
	    	sRoleName = roleName;
	    	sLevel = grade;
	    	Log.i(TAG,"roleName:"+roleName+",grade:"+grade);
	    	JSONObject resJson = new JSONObject(balance);
	    	sDiamond = resJson.getString("Diamond");
	    	sRolePower = resJson.getString("RolePower");
	    	sPartyID = resJson.getString("PartyID");
	    	// A creation time from the game wins. Otherwise a time stored per role is used, so
	    	// repeated reports send the same value.
	    	if (resJson.has("RoleCreateTime")){
	    		sRoleCTime = resJson.getString("RoleCreateTime");
	    	}
	    	else
	    	{
	    		sRoleCTime = getRoleCreateTime(sRoleId);    		
	    	}
	    	// Both keys are needed. If only one is present, both fall back to the defaults.
	    	if (resJson.has("ServerName") && resJson.has("ServerID"))
	    	{
	    		sServerName = resJson.getString("ServerName");
	    		sServerID = resJson.getString("ServerID");
	    	}
	    	else
	    	{
	    		sServerName = "英雄归来服务器1";
	    		sServerID = "1";
	    	}
	    	// A PartyID of "0" or "" means no party, and placeholder names are sent.
	    	if(sPartyID.equalsIgnoreCase("0")||sPartyID.equalsIgnoreCase("")||sPartyID == null)
	    	{
	    		sPartyID = "0";
	    		sPartyName = "无";
	    		sPartyRoleName = "无";
	    	}
	    	else
	    	{
	    		// When both names are given, they are saved under keys prefixed with roleId, so
	    		// later calls without them can read them back.
	    		try{
	    		sPartyName = resJson.getString("PartyName");
	    		sPartyRoleName = resJson.getString("PartyRoleName");
	    		JiHuoTools.SaveSharedPreference(curAc,roleId+"PartyName", sPartyName);
	    		JiHuoTools.SaveSharedPreference(curAc,roleId+"PartyRoleName", sPartyRoleName);
	    		} catch (JSONException e) {
            		// Runs when either name is missing. sPartyName is then taken from storage even
            		// if PartyName was present in the JSON, and nothing is saved. Example: nothing
            		// stored for role "A" gives "A公会" and "会长" when the role name is "A".
            		e.printStackTrace();
	    			//没有传公会名称时从本地读取，公会角色也从本地读取
	    			sPartyName = JiHuoTools.GetSharedPreference(curAc,roleId+"PartyName", "0");

	    			//本地没有记录时使用默认的公会名称和会长职位
	    			if(sPartyName.equalsIgnoreCase("0"))
	    			{
	    				sPartyName = sRoleName + "公会";
	    				sPartyRoleName = "会长";
	    			}
	    			else
	    			{
	    				sPartyRoleName = JiHuoTools.GetSharedPreference(curAc,roleId+"PartyRoleName", "0");
	    			}
	    		}
	    	}
	    	Log.i(TAG,"SetRoleData method sPartyName:"+sPartyName+",sPartyRoleName:"+sPartyRoleName+",sRoleCTime:"+sRoleCTime+",sServerName:"+sServerName+",sServerID:"+sServerID);
	    	GameRoleInfo roleInfo = new GameRoleInfo();
	        roleInfo.setServerID(sServerID);
	        roleInfo.setServerName(sServerName);
	        roleInfo.setGameRoleName(roleName);
	        roleInfo.setGameRoleID(roleId);
	        roleInfo.setGameUserLevel(grade);
	        // VIP level, gender, profession, friend list and party role id are always sent as
	        // constants.
	        roleInfo.setVipLevel("0");
	        roleInfo.setGameBalance(sDiamond);
	        roleInfo.setPartyName(sPartyName);
	        roleInfo.setRoleCreateTime(sRoleCTime);
	        roleInfo.setPartyId(sPartyID);

	        roleInfo.setGameRoleGender("无");
	        roleInfo.setGameRolePower(sRolePower);
	        roleInfo.setPartyRoleId("0");
	        roleInfo.setPartyRoleName(sPartyRoleName);
	        roleInfo.setProfessionId("0");
	        roleInfo.setProfession("无");
	        roleInfo.setFriendlist("无");
	        
	    	Log.i(TAG,"SetRoleData method 1");
	    	// Only type 2 is reported as role creation. Types 1 and 3 are the same ordinary
	    	// report, and any other type builds roleInfo but sends nothing.
	    	switch(type)
	    	{
	    	case 1:
	    		//isCreate参数：true为创建角色，false为其它上报
	    		User.getInstance().setGameRoleInfo(curAc, roleInfo, false);break;
	    	case 2:
	    		User.getInstance().setGameRoleInfo(curAc, roleInfo, true);break;
	    	case 3:
	    		User.getInstance().setGameRoleInfo(curAc, roleInfo, false);break;
	    		default:break;
	    	}
	    	Log.i(TAG,"SetRoleData method end");
    	
    	}catch (Exception e) {
    		  // Any failure, including JSON parsing of balance, is only printed, and the method
    		  // returns without reporting.
    		  e.printStackTrace();
		}
        }
    
    /**
     * "0" is the marker for no stored time under key "roleCTime"+roleId. The first call stores the
     * current time in whole seconds, for example 1234567 ms becomes "1234", so later calls for
     * that role return the same string.
     */
    private static String getRoleCreateTime(String roleId)
    {
    	Log.i(TAG,"getRoleCreateTime method start");
    	String roleCTime;
    	String roleCTimeKey = "roleCTime" + roleId;
    	roleCTime = JiHuoTools.GetSharedPreference(curAc,roleCTimeKey, "0");
    	if(roleCTime.equalsIgnoreCase("0"))
    	{
    		roleCTime = System.currentTimeMillis()/1000+"";
    		JiHuoTools.SaveSharedPreference(curAc,roleCTimeKey, roleCTime);
    	}
    	Log.i(TAG,"getRoleCreateTime method end,roleCTime:"+roleCTime);
    	return roleCTime;
    }
    
    //支付方法
    public static void Pay(float money,String productId,String productName,String des,String order,String param){
    	// Role fields come from the last SetRoleData call. Before any such call they are the
    	// initial empty strings.
    	try{
    		Log.i(TAG,"Pay method start,prodouctId:"+productId+",order:"+order+",param:"+param);
    		
    		//账号角色信息型
        	GameRoleInfo roleInfo = new GameRoleInfo();
        	//区服相关的由SetRoleData保存或读取
            roleInfo.setServerID(sServerID);
            roleInfo.setServerName(sServerName);
            roleInfo.setGameRoleName(sRoleName);
            roleInfo.setGameRoleID(sRoleId);
            roleInfo.setGameUserLevel(sLevel);
            roleInfo.setVipLevel("0");
            roleInfo.setGameBalance(sDiamond);
            roleInfo.setPartyName(sPartyName);
            
            
            //订单信息型
            OrderInfo orderInfo = new OrderInfo();
            //CP 订单号
        	orderInfo.setCpOrderID(order);
        	
        	// Only "com.gem.g6" is sold as a month card with count 1. For other products the count
        	// is parsed from param, for example "60" gives 60, and a non-numeric value leaves the
        	// count at 0.
        	if(productId.equalsIgnoreCase("com.gem.g6")){
                orderInfo.setGoodsName("月卡");
                orderInfo.setCount(1);
            }else{
            	orderInfo.setGoodsName("钻石");
        		//钻石数量
        		int count = 0;
        		try{
        			count = Integer.valueOf(param);
        		}catch(NumberFormatException e){
        			e.printStackTrace();
        		}
        		orderInfo.setCount(count);
            }
        	//元为单位的支付金额
        	double dMoney = Double.parseDouble(String.valueOf(money));
        	orderInfo.setAmount(dMoney);
        	//商品ID为完整的产品ID
        	orderInfo.setGoodsID(productId);
        	orderInfo.setExtrasParams("ext");
        	
            // The payment runs later on the UI thread, so Pay returns before it starts, and
            // exceptions inside are only printed. PayNotifier only logs results, and nothing is
            // sent to Unity.
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try{
						Payment.getInstance().pay(curAc, orderInfo, roleInfo);
					}catch (Exception e) {
			    		  e.printStackTrace();
					}
				}
			});
        	Log.i(TAG,"Pay method end");
        	}catch (Exception e) {
    		  e.printStackTrace();
		}
        }
    
    
    //登录成功方法
    private static void sendLogin(int channelType,String UserID,String Token){
    	// Sends Unity a JSON array whose element 0 is "channelType|UserID" and whose element 1 is
    	// the token. Example: channel 3, user "abc", token "t" gives ["3|abc","t"].
    	Log.i(TAG,"sendLogin method start,channelType:"+channelType+",UserID:"+UserID);
    	Log.i(TAG,"sendLogin method,isYingYongBao:"+isYingYongBao+",isOnClickLoginOrLogoutButton:"+isOnClickLoginOrLogoutButton);
    	
    	//应用宝玩家未点击登录或注销时收到的登录回调不予处理
    	if(isYingYongBao && !isOnClickLoginOrLogoutButton)
    	{
    		Log.i(TAG,"sendLogin method ,应用宝玩家在游戏中收到的YSDK自动发送的登录成功回调信息，不予登录。");
    		return;
    	}
    	JSONArray json= new JSONArray();
    	try {
    		json.put(0,channelType+"|"+UserID);
			json.put(1,Token);
			UnityPlayer.UnitySendMessage("Looper", "OnAuthorCallBack", json.toString()); 
			Log.i(TAG,"sendLogin json:"+json.optString(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    	// Cleared even if building the JSON failed, so with isYingYongBao set, later unrequested
    	// callbacks are dropped until Login or Logout runs again.
    	isOnClickLoginOrLogoutButton = false;
    	Log.i(TAG,"sendLogin method. After login,change isOnClickLoginOrLogoutButton state,isOnClickLoginOrLogoutButton:"+isOnClickLoginOrLogoutButton);
    	Log.i(TAG,"sendLogin method end");
    	
    }
    /**
     * The setters chain on the QuickSDK instance. Init calls this once, before SDK init.
     */
    private static void initQkNotifiers(){
        // 渠道初始化结果通知
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
            	Log.i(TAG, "初始化成功");
            }
            @Override
            public void onFailed(String error, String trace) {
            	Log.i(TAG, "初始化失败:" + error);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                
                // A null userInfo is ignored, and Unity gets no reply. The channel type is read
                // when the callback arrives.
                if (userInfo != null) {
                    Log.i(TAG,
                            "登陆成功" + "\n\r" +
                            "UserID:  " + userInfo.getUID() + "\n\r" +
                            "UserName:  " + userInfo.getUserName());
                    sendLogin(Extend.getInstance().getChannelType(), userInfo.getUID(), userInfo.getToken());
                    
                }
            }
             
            @Override
            public void onCancel() {
            	Log.i(TAG, "取消登录");
            }
 
            @Override
            public void onFailed(String error, String trace) {
            	Log.i(TAG, "登陆失败:" + error);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Same message as the switch-account path, so Unity cannot tell a logout from a
                // switch by this call.
                UnityPlayer.UnitySendMessage("Looper", "OnLoginOut", "loginOut"); 
                Log.i(TAG, "注销成功");
            }
             
            @Override
            public void onFailed(String error, String trace) {
            	Log.i(TAG, "注销失败:" + error);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
             
            @Override
            public void onSuccess(UserInfo userInfo) {
            	if (userInfo != null)
            	{
        			Log.i(TAG,
                        "切换账号成功" + "\n\r" +
                        "UserID:  " + userInfo.getUID() + "\n\r" +
                        "UserName:  " + userInfo.getUserName());	
        			// The credentials are held instead of sent, and the next Login delivers them.
        			// A null userInfo leaves any earlier pending switch unchanged.
        			gSwitchChannelType = Extend.getInstance().getChannelType();
        			gSwitchUserID = userInfo.getUID();
        			gSwitchToken = userInfo.getToken();
        			//通知游戏注销，游戏再调用Login时发送保存的登录信息
        			UnityPlayer.UnitySendMessage("Looper", "OnLoginOut", "loginOut"); 
            	}
            }
 
            @Override
            public void onFailed(String error, String trace) {
            	Log.i(TAG, "切换账号失败:" + error);
            }
 
            @Override
            public void onCancel() {
            	Log.i(TAG, "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            // Payment outcomes are only logged here. The game learns nothing through this bridge.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
            	Log.i(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
            }
             
            @Override
            public void onCancel(String cpOrderID) {
            	Log.i(TAG, "支付取消，cpOrderID:" + cpOrderID);
            }
 
            @Override
            public void onFailed(String cpOrderID, String error, String trace) {
            	Log.i(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + error);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {

                Log.d(TAG, "退出onSuccess start");
                // Finishes the activity, then ends the whole process with status 0.
                curAc.finish();
                System.exit(0);
                Log.d(TAG, "退出onSuccess end");
            }
 
            @Override
            public void onFailed(String error, String trace) {
            	Log.i(TAG, "退出失败：" + error);
            }
        });
        
    }
    
    /*
     * SDK生命周期
     */
    public static void onStart(){
    	Log.i(TAG,"onStart method start");
    	// Each lifecycle forwarder passes curAc, so it relies on Init having run. onNewIntent
    	// passes only the intent.
    	Sdk.getInstance().onStart(curAc);
    	Log.i(TAG,"onStart method end");
    }
    public static void onRestart(){
    	Log.i(TAG,"onRestart method start");
    	Sdk.getInstance().onRestart(curAc);
    	Log.i(TAG,"onRestart method end");
    }
    public static void onPause(){
    	Log.i(TAG,"onPause method start");
    	Sdk.getInstance().onPause(curAc);
    	Log.i(TAG,"onPause method end");
    }
    public static void onResume(){
    	Log.i(TAG,"onResume method start");
    	Sdk.getInstance().onResume(curAc);
    	Log.i(TAG,"onResume method end");
    }
    public static void onStop(){
    	Log.i(TAG,"onStop method start");
    	Sdk.getInstance().onStop(curAc);
    	Log.i(TAG,"onStop method end");
    }
    public static void onDestroy(){
    	Log.i(TAG,"onDestroy method start");
    	Sdk.getInstance().onDestroy(curAc);
    	Log.i(TAG,"onDestroy method end");
    }
    public static void onNewIntent(Intent intent){
    	Log.i(TAG,"onNewIntent method start");
    	Sdk.getInstance().onNewIntent(intent);
    	Log.i(TAG,"onNewIntent method end");
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
    	Log.i(TAG,"onActivityResult method start");
    	Sdk.getInstance().onActivityResult(curAc, requestCode, resultCode, data);
    	Log.i(TAG,"onActivityResult method end");
    }
}
