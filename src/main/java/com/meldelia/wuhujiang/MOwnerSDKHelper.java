/*
 * Routes game login, payment and role recording either through the in-house SDK wrapped by
 * OwnerSdkHelper or to a fallback channel SDK. The constructor registers an event listener with
 * OwnerSdkHelper. Login events come back through loginAction, which tags the open id and sends it,
 * with the token and timestamp, to Lua through the parent SDKAbstract. Each public do method first
 * checks getOpenState, which asks OwnerSdkHelper.isShowChangeUser, and then either acts through
 * OwnerSdkHelper or runs the caller's callback for the channel SDK. doLogin must run before a
 * login event so that the stored Lua callback id is the right one.
 */
package com.meldelia.wuhujiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelia.wuhujiang.platform.SDKAbstract;
import com.owner.middleware.OwnerSdkHelper;
import com.owner.sdk.OwnerSDK;
import com.owner.sdk.OwnerSDKEventsListener;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MOwnerSDKHelper {
	
	/**
	 * Lua function handle set by doLogin or by the setter. loginAction sends login data to it, so
	 * it stays 0 until one of those runs.
	 */
	private int loginInfoHanderLuaFunction = 0;
	
	/**
	 * loginAction checks for these suffixes on open ids and appends them. OWN_SDK_TAG also ends
	 * every key that getLoginKeyId builds.
	 */
	private final String OWN_SDK_TAG = "OWNSDK";
	private final String YA_SDK_TAG = "YASDK";
	
	private SDKAbstract mParentInstance;
	private Activity mActivityInstance = null;
	//渠道识别码
	private String mSdkType;
	
	/**
	 * Set from the record bundle's openid in doRecord and empty until then, so with package "a.b"
	 * an early getLoginKeyId returns "a.b__OWNSDK".
	 */
	private String m_ChannelUid = "";
	private String m_KeyId = "";
	

	private OwnerSDKChannelInfo ownerSDKChannelInfo = null;
	/** 自有sdk openid */
	private String m_OwnSdkOpenId = "";

    public MOwnerSDKHelper(SDKAbstract parentInstance,final Activity _activity, int sdkType, OwnerSDKChannelInfo _channelInfo)
	{
		mActivityInstance = _activity;
		mSdkType = String.valueOf(sdkType);
		mParentInstance = parentInstance;
		ownerSDKChannelInfo = _channelInfo;
		init();
	}
    
    /**
     * The constructor calls this, so each new helper registers its own listener. Only the login
     * and pay event codes are routed, and any other id is ignored.
     */
    public void init(){
    	OwnerSdkHelper.init(mActivityInstance, ownerSDKChannelInfo.m_Appid, ownerSDKChannelInfo.m_Appkey, 
    			ownerSDKChannelInfo.m_Channel, new OwnerSDKEventsListener() {
					@Override
					public void onEventDispatch(int eventId, Intent data) {
						if(eventId == OwnerSDK.LOGIN_ACTION_CODE){
							loginAction(data);
						}else if(eventId == OwnerSDK.PAY_ACTION_CODE){
							payAction(data);
						}
					}
		});
    }
    
    
    public void doSwitchAccount(OwnerSdkSwitchAccountCallBack ownerSdkSwitchAccountCallBack){
    	// When the in-house SDK is active, nothing happens here. The channel switch runs only when
    	// it is not.
    	if(!getOpenState()){
    		ownerSdkSwitchAccountCallBack.callChannelSdkSwitchAccount();
    	} 
    }
    
    public void doLogin(Bundle values,OwnerSdkLoginCallBack ownerSdkLoginCallBack){
    	// Stored before branching so that loginAction later answers the Lua function that asked
    	// for this login.
    	loginInfoHanderLuaFunction = values.getInt("luaCallbackFunction", 0);
    	if(getOpenState()){
    		OwnerSdkHelper.showChangeUser();
		}else{
			ownerSdkLoginCallBack.callChannelSdkLogin();
		}
    }
    
    public void doPay(Bundle values,OwnerSdkPayCallBack ownerSdkPayCallBack){
    	if(getOpenState()){
    		String serverCode = values.getString("serverId");
    		String roleName =values.getString("roleName");
    		String str  = values.getString("amount");
    		int amount;
    		// A null or empty amount falls back to 10. Any other value must parse as an int, or
    		// parseInt throws NumberFormatException.
    		if(!"".equals(str)&&str!=null){
    			amount = Integer.parseInt(str);
    		}else{
    			amount = 10;
    		}
    		final String payCode = values.getString("payCode");
    		// The channel type is appended to the pay code: payCode "gem60" with SDK type 3 gives
    		// "gem60_3".
    		final String productCode =  payCode+"_"+mSdkType;
    		OwnerSdkHelper.pay(serverCode,roleName, amount,productCode);
    	}else{
    		ownerSdkPayCallBack.callChannelSdkPay();
    	}
    }
    
    public void doRecord(Bundle values){
    	String channelId = mSdkType;
		String openId = values.getString("openid");
		// Must run before getLoginKeyId below, which builds the package-name key from this uid.
		setChannelUid(openId);
		String serverCode =values.getString("serverId");
		String userId =values.getString("roleId");
		String roleName =values.getString("roleName");
		String  level =values.getString("roleLevel");
		String packageName = getLoginKeyId();
		String loginType = "1";
		String Custom = "无"; 
		// Recording happens only when the in-house SDK is not active, which is the reverse of
		// login and pay.
		if(!getOpenState()){
			OwnerSdkHelper.record(packageName, channelId,serverCode, roleName, userId, level, loginType,Custom);
		} 
    	
    }
	
    /**
     * 自有唯一标识
     */
    public String getLoginKeyId() {
		return this.mActivityInstance.getPackageName() + "_" + m_ChannelUid + "_" + OWN_SDK_TAG;
	}
    
    /**
     * 设置渠道唯一标识
     */
    public void setChannelUid(String uid){
    	m_ChannelUid = uid;
    }
	
	public void setLoginInfoHanderLuaFunction(int loginInfoHanderLuaFunction) {
		this.loginInfoHanderLuaFunction = loginInfoHanderLuaFunction;
	}
	 /**
     *  自有登陆，登陆回调，处理lua，提供给OwnerSdkHelper的回调调用
     */
	public void loginAction(Intent ownSdkData){
		String token = ownSdkData.getStringExtra("token");
	    String timestamp = ownSdkData.getStringExtra("timestamp");
		m_OwnSdkOpenId = ownSdkData.getStringExtra("open_id");
		// If the last underscore segment of the open id is not OWNSDK, _YASDK is appended:
		// "u42_OWNSDK" stays as it is, while "u42" becomes "u42_YASDK".
		String[] infos = m_OwnSdkOpenId.split("_");
		if(!infos[infos.length-1].equals(this.OWN_SDK_TAG)){
			m_OwnSdkOpenId = m_OwnSdkOpenId+"_"+this.YA_SDK_TAG;
		}
		HashMap<String,String> mdata = new HashMap<String, String>();
		mdata.put("sdktype", mSdkType);
		mdata.put("token", token);
		mdata.put("timestamp", timestamp);
		mdata.put("other", m_OwnSdkOpenId);
		// The activity must be a Cocos2dxActivity, or this cast throws ClassCastException.
		this.mParentInstance.sendDataToLua((Cocos2dxActivity) mActivityInstance, loginInfoHanderLuaFunction, mdata);
	}
	
	/**
     *  自有支付回调，目前不做处理
     */
	public void payAction(Intent ownSdkData){
	}

    
	
	static public class OwnerSDKChannelInfo
	{
		public OwnerSDKChannelInfo(String appid, String appkey, String channelid)
		{
			m_Appid = appid;
			m_Appkey = appkey;
			m_Channel = channelid;
		}
		
		public String m_Appid = "";
		public String m_Appkey = "";
		public String m_Channel = "";
	}
	
	/**
     *自有支付
     */
	
	public interface OwnerSdkPayCallBack{
		void callChannelSdkPay();
	}
	
	/**
     * 自有登录
     */
	
	public interface OwnerSdkLoginCallBack{
		void callChannelSdkLogin();
	}
	
	 /**
     * 自有切换账号
     */
	public interface OwnerSdkSwitchAccountCallBack{
		void callChannelSdkSwitchAccount();
	}
	/**
     * 记录登陆状态： 是否启用自有SDK
     */
    public boolean getOpenState() {
        // Queried fresh on every call. The result is also cached in the static isOpen, which all
        // instances share.
        isOpen = OwnerSdkHelper.isShowChangeUser();
      return isOpen;
    }
  
    public static boolean isOpen = false;
}
