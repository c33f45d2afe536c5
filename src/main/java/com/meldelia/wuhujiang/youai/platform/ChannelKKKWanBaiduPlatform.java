/*
 * Connects the game's Lua-side platform calls to the common SDK manager. initSDK must run first:
 * it stores the activity and the shared manager that most later calls use. loginServer,
 * onRoleCreate and onRoleLevelUp cache role fields, which are reused for SDK reports and charge
 * requests. SDK results arrive through sdkCallBack: login results go to the Lua login handler via
 * handleLoginAction, and relogin results go to the Lua switch handler. The isNotShowSDKLoginView
 * flag and cacheJsonObject let showLoginScene skip the SDK login view after a relogin and reuse
 * the last userId and timestamp.
 */
package com.meldelia.wuhujiang.youai.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import com.meldelia.wuhujiang.GameActivity;
import com.meldelia.wuhujiang.platform.SDKAbstract;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelKKKWanBaiduPlatform extends SDKAbstract {
	private String logTag = ChannelKKKWanBaiduPlatform.class.getSimpleName();
	private final String TAG = "cocos2d-x debug info";
	private CommonSdkManger manager = null;
	private Activity activity = null;
	/**
	 * A value of 0 means no Lua handler is registered. The value comes from the bundle key
	 * "luaCallbackFunction".
	 */
	private int loginInfoHanderLuaFunction = 0;
	private int switchHanderLuaFunction = 0;
	private String serverId = "";
	private String roleName = "";
	private String roleId = "";
	private String payCallbackUrl = null;
	private String serverName = "";
	private String roleLevel = "";
	private String roleVipLevel = "";
	private String roleJinbi = "";
	/**
	 * Set to true by relogin codes 1 and 4, so the next showLoginScene reuses cacheJsonObject
	 * instead of opening the SDK view. handleLoginAction sets it back to false.
	 */
	private boolean isNotShowSDKLoginView = false;
	/**
	 * Holds the last successful login JSON from loginOnFinish. It stays null until the first
	 * success.
	 */
	private JSONObject cacheJsonObject = null;
	String timestamp = "";
	String userId = "";
	
	@Override
	public int getSDKType() {
		// handleLoginAction sends this constant to Lua as "sdktype".
		return 31;
	}

	@Override
	public void initSDK(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException. The stored
		// activity is later cast to Cocos2dxActivity whenever data is sent to Lua.
		this.activity = (Activity)context;
		CommonSdkInitInfo initInfo = new CommonSdkInitInfo();
		initInfo.setLandScape(false);
		initInfo.setLocation(4);
		initInfo.setRate(10);
		initInfo.setProductName("金币");
		initInfo.setDebug(false);
		
		manager = CommonSdkManger.getInstance();
		// sdkCallBack is assigned by a field initializer, so it already exists when initialization
		// runs.
		manager.initCommonSdk(this.activity, initInfo, this.sdkCallBack);
    }

	
	@Override
	public void setSwitchCallback(Bundle data)
	{
		// Re-arms the one-shot forwarding of relogin code 4 to the new switch handler.
		onetime=true;
		this.switchHanderLuaFunction = data.getInt("luaCallbackFunction", 0);
	}
	
	// 切换账号回调只向Lua转发一次
	private boolean onetime=true;
	@Override
	public void showLoginScene(Bundle data)
	{
		Log.d(TAG, "SDKLOG-----------showLoginScene");
	    // The relogin callback passes null here. In that case the previously registered login
	    // handler is kept.
	    if (data != null) {
	        this.loginInfoHanderLuaFunction = data.getInt("luaCallbackFunction", 0);
	    }
	    
		if (this.isNotShowSDKLoginView == false) {	
			// A login through the SDK view disarms forwarding of code 4, until setSwitchCallback
			// re-arms it.
			onetime=false;
			Log.d(TAG, "SDKLOG--------------showLoginView");
			manager.showLoginView(this.activity, null);
		} else {			
			// With no cached login yet, the code falls back to the SDK view. If a key is missing,
			// userId and timestamp keep their previous values.
			if (this.cacheJsonObject != null) {
				try {
					userId = this.cacheJsonObject.getString("userId");
					timestamp = this.cacheJsonObject.getString("timestamp");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				handleLoginAction(timestamp , "0", userId);
			} else {
				manager.showLoginView(this.activity, null);
			}
		}		
	}
	
	@Override
	public void loginServer(Bundle data)
	{
		Log.i(logTag, "loginServer "+data);
		// Bundle.getString returns null for missing keys, and those nulls are cached and sent as
		// they are.
		this.serverId = data.getString("serverId");
		this.roleName = data.getString("roleName");
		this.roleId = data.getString("roleId");
		this.serverName = data.getString("serverName");
		this.roleLevel = data.getString("roleLevel");
		this.roleVipLevel = data.getString("roleVipLevel");
		this.roleJinbi = data.getString("roleJinbi");
		CommonSdkExtendData extendData = new CommonSdkExtendData();
		extendData.setRoleId(this.roleId);
		extendData.setRoleName(this.roleName);
		extendData.setRoleLevel(this.roleLevel);
		extendData.setServceId(this.serverId);
		extendData.setServceName(this.serverName);
		extendData.setVipLevel(this.roleVipLevel);
		extendData.setUserMoney(this.roleJinbi);
		manager.sendExtendData(this.activity, extendData);
	}

	@Override
	public void showPayScene(Bundle data)
	{
		String tempPaycallback = "http://pay.example/paycheck/confirm/ThreeK_Baidu" ;
		this.payCallbackUrl = data.getString("payCallbackUrl");
		// A missing or empty callback URL falls back to the fixed URL above.
		if (this.payCallbackUrl == null || this.payCallbackUrl.isEmpty())
		{
			this.payCallbackUrl = tempPaycallback;
		}
		String str = data.getString("amount");
		// A non-numeric string throws NumberFormatException, and a missing key throws
		// NullPointerException.
		double amount = Double.valueOf(str);
		Log.i(logTag, "paycallbackUrl:" + this.payCallbackUrl);

		CommonSdkChargeInfo chargeInfo = new CommonSdkChargeInfo();
		// The cast applies before the multiplication, so "12.5" becomes 12 and then 1200. The
		// fractional part is dropped.
		chargeInfo.setAmount(100 * (int)amount);
		chargeInfo.setProductId("1");
		chargeInfo.setCallbackURL(this.payCallbackUrl);
		chargeInfo.setServerId(this.serverId);
		chargeInfo.setRoleName(this.roleName);
		chargeInfo.setRoleId(this.roleId);
		chargeInfo.setRate(10);
		chargeInfo.setProductName("金币");
		chargeInfo.setServerName(this.serverName);
		
		String juntuan = data.getString("roleJuntuan");
		String vipLevel = data.getString("roleVipLevel");
		String roleMoney = data.getString("roleJinbi");
		// roleJuntuan must be present, or length() throws. An empty value is sent as "none".
		if (juntuan.length() == 0)
		{
			juntuan = "none";
		}
		// Level comes from the cached field, while the VIP level and money come from this bundle
		// rather than from the cache.
		chargeInfo.setRoleLevel(this.roleLevel);
		chargeInfo.setSociaty(juntuan);
		chargeInfo.setVipLevel(vipLevel);
		chargeInfo.setLastMoney(roleMoney);
		
		manager.showChargeView(this.activity, chargeInfo);
	}
	
	@Override
	public void switchAccount(Bundle data)
	{
		CommonSdkExtendData extendData = new CommonSdkExtendData();
		extendData.setRoleId(this.roleId);
		extendData.setRoleName(this.roleName);
		extendData.setRoleLevel(this.roleLevel);
		extendData.setServceId(this.serverId);
		extendData.setServceName(this.serverName);
		extendData.setUserMoney(this.roleJinbi);
		extendData.setVipLevel(this.roleVipLevel);

		// Logout runs only outside the relogin state. Clearing the switch handler makes a later
		// ReloginOnFinish with code 0 or 3 reopen the login scene instead of calling Lua.
		if (this.isNotShowSDKLoginView == false) {
			manager.logOut(this.activity);
			this.switchHanderLuaFunction = 0;
		}
	}
	
	@Override
	public void onRoleCreate(Bundle data)
	{
		// 这个接口的调用要在进入服务器后调用，并且在loginServer后面
		String type = data.getString("type");
		// A missing "type" throws NullPointerException. Only "createRole" triggers the report.
		if (type.equals("createRole"))
		{
			CommonSdkExtendData extendData = new CommonSdkExtendData();
			this.roleName = data.getString("roleName");
			this.serverId = data.getString("serverId");
			this.serverName = data.getString("serverName");
			this.roleId = data.getString("roleId");
			extendData.setRoleId(this.roleId);
			extendData.setRoleName(this.roleName);
			extendData.setRoleLevel(this.roleLevel);
			extendData.setServceId(this.serverId);
			extendData.setServceName(this.serverName);
			extendData.setUserMoney(this.roleJinbi);
			extendData.setVipLevel(this.roleVipLevel);
			// The creation time is sent as current epoch milliseconds in decimal text.
			extendData.setRoleCTime(System.currentTimeMillis() + "");
			manager.sendExtendDataRoleCreate(this.activity, extendData);
		}
	}
	
	@Override
	public void loginGame(Bundle data)
	{
		// 登陆游戏调用接口
	}
	
	@Override
	
	public void onRoleLevelUp(int crtLevel)
	{
		Log.i(logTag, String.format("crtLevel:%d", crtLevel));
		// The level is stored as text, so later reports and charges carry the new value.
		this.roleLevel = String.format("%d", crtLevel);
		CommonSdkExtendData extendData = new CommonSdkExtendData();
		extendData.setRoleId(this.roleId);
		extendData.setRoleName(this.roleName);
		extendData.setRoleLevel(this.roleLevel);
		extendData.setServceId(this.serverId);
		extendData.setServceName(this.serverName);
		extendData.setUserMoney(this.roleJinbi);
		extendData.setVipLevel(this.roleVipLevel);

		manager.sendExtendDataRoleLevelUpdate(this.activity, extendData);
	}
	
	@Override
	public void destroy()
	{
		Log.i(logTag, String.format("destory sendData Level:%s", this.roleLevel));
		manager.DoRelease(this.activity);
		// Ends the process after releasing the SDK.
		System.exit(0);
	}
	
	@Override
	public void resume()
	{
		if (manager != null) {
			// Resume shows the SDK floating view and pause hides it. The null check covers calls
			// made before initialization.
			manager.controlFlowView(this.activity, true);
		}
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent)
	{
		boolean result;
		// The back key is always consumed. If the SDK shows no exit view of its own, the game's
		// exit prompt is used.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			
	        // The return value tells whether the SDK shows its own exit dialog. That dialog
	        // reports back through exitViewOnFinish.
	        boolean isShowExitView = manager.ShowExitView(this.activity);
	        if (!isShowExitView) {
	          GameActivity.getGameActivity().onAskToExitGame();
	        }
			
			result = true;
		} else {
			result = super.onKeyDown(pKeyCode, pKeyEvent);
		}
		return result;
	}
	
	@Override
	public void pause()
	{
		if (manager != null) {
			manager.controlFlowView(this.activity, false);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		 if (manager != null) {
			 manager.onActivityResult(requestCode, resultCode, data);
		 }
	}
	
	@Override
	public void stop()
	{
		if(manager != null)
		{
			manager.onStop(activity);
		}		
	}
	
	 private CommonSdkCallBack sdkCallBack = new CommonSdkCallBack()
	  {
	    public void ReloginOnFinish(String msg, int code)
	    {
	      Log.d(TAG, "SDKLOG--------------ReloginOnFinish arg1=" + code);
	      // Codes not listed below are ignored.
	      switch (code)
	      {
	      case 1: 
	        Log.d(TAG, "SDKLOG--------------ReloginOnFinish 1 " + switchHanderLuaFunction);
	        // Code 1 always forwards to a registered switch handler. The flag makes the following
	        // showLoginScene reuse the cached login.
	        isNotShowSDKLoginView = true;
	        if (switchHanderLuaFunction != 0) {
	          HashMap<String, String> data = new HashMap<String, String>();
	          sendDataToLua((Cocos2dxActivity)activity, switchHanderLuaFunction, data);
	        }
	        break;
	      case 4: 
	        Log.d(TAG, "SDKLOG--------------ReloginOnFinish 4 " + switchHanderLuaFunction);
	        isNotShowSDKLoginView = true;
	        // Code 4 forwards at most once per setSwitchCallback. Otherwise the flag is cleared
	        // again, so the SDK view is used.
	        if ((switchHanderLuaFunction != 0) && (onetime)) {
	          onetime=false;
	          HashMap<String, String> data = new HashMap<String, String>();
	          sendDataToLua((Cocos2dxActivity)activity, switchHanderLuaFunction, data);
	        } else {
	          isNotShowSDKLoginView = false;
	        }
	        break;
	      case 0: 
	      case 3: 
	        Log.d(TAG, "SDKLOG--------------ReloginOnFinish 3 " + switchHanderLuaFunction);
	        // Codes 0 and 3 clear the flag. Without a switch handler, the login scene reopens and
	        // keeps the existing login handler.
	        isNotShowSDKLoginView = false;
	        if (switchHanderLuaFunction != 0) {
	          HashMap<String, String> data = new HashMap<String, String>();
	          sendDataToLua((Cocos2dxActivity)activity, switchHanderLuaFunction, data);
	        } else {
	          showLoginScene(null);
	        }
	      default: 
	        return;
	      
	      }

	      
	    }

		@Override
		public void exitViewOnFinish(String msg, int code) {
			// Only code 0 finishes the activity and exits the process.
			if (code == 0){
				activity.finish();
				System.exit(0);
			}
		}

		@Override
		public void getAdultOnFinish(String msg, int code) {
			
		}

	    public void initOnFinish(String msg, int code)
	    {
	      System.out.println(msg);
	    }

	    public void loginOnFinish(String msg, int code)
	    {
	    	Log.i(logTag, String.format("msg:%s  code:%d", msg, code));
	      // Code 0 is success and code 2 finishes the activity. Any other code hands exit handling
	      // to the game.
	      if (code == 0)
	      {
	        Log.d(TAG, "SDKLOG--------------登陆成功 ");
	        Log.i(logTag, "3kwan_badiudk 登陆成功");
		    try {
		    	JSONObject jsonObj = new JSONObject(msg);
		    	// A missing "statusCode" throws JSONException here, so the cache and ids are not
		    	// updated.
		    	jsonObj.getString("statusCode");
		    	cacheJsonObject = jsonObj;
		    	userId = jsonObj.getString("userId");				
				timestamp = jsonObj.getString("timestamp");
				Log.i("登陆账号：" , userId+",timestamp:"+timestamp);
				// During a relogin the result is only cached. showLoginScene later sends it to Lua
				// from cacheJsonObject.
				if(!isNotShowSDKLoginView)
				 {
				   handleLoginAction(timestamp,"0",userId);
				 }
				CommonSdkManger.getInstance().controlFlowView(activity, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
	      }
	      else if (2 == code) {
	    	  Log.i(logTag, "登陆退出确认");
	          activity.finish();
	      }
	      else
	      {
	    	Log.i(logTag, "3kwan_badiudk 登陆退出取消");
	        GameActivity.getGameActivity().onAskToExitGame();
	      }
	    }

	    public void  logoutOnFinish(String msg, int code)
	    {
	        if(code == 0)
	        {
	          Log.d(TAG, "SDKLOG--------------注销成功"); 
	        }
	    }

		@Override
		public void chargeOnFinish(String msg, int code) {
		}      
	  };

	/**
	 * "openid" and "userName" both get openId. Callers pass (timestamp, "0", userId), so "token"
	 * carries the login timestamp and "timestamp" carries "0".
	 */
	private void handleLoginAction(String token, String ts, String openId) {
		// Resetting the flag means the next showLoginScene opens the SDK view again.
		this.isNotShowSDKLoginView = false;
		System.out.println("........login ok..........");
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("sdktype", String.valueOf(getSDKType()));
		data.put("token", token);
		data.put("timestamp", ts);
		data.put("openid", openId);
		data.put("userName", openId);
		// Retains the Lua function reference through the Cocos2dx bridge before the data is sent
		// to it.
		Cocos2dxLuaJavaBridge.retainLuaFunction(this.loginInfoHanderLuaFunction);
		sendDataToLua((Cocos2dxActivity)this.activity, this.loginInfoHanderLuaFunction, data);
	}
}
