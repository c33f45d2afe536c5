/*
 * Runs game-to-SDK requests on an Android Handler, choosing the work by the message's what code
 * and passing the message's Bundle to the platform SDK returned by SDKGameManager.getSDK(). Login,
 * pay and account-switch requests go first through an MOwnerSDKHelper when one exists, with the
 * channel SDK call wrapped in a callback that the helper may run. Without a helper, they go to the
 * channel SDK directly. OwnSDK_MsgHandle messages create the helper and pass role records to it,
 * so an init message must be handled before the in-house login or pay can apply. A few codes act
 * on the device directly, setting clipboard text or vibrating.
 */
package com.meldelia.wuhujiang.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.ClipboardManager;

import com.meldelia.wuhujiang.GameActivity;
import com.meldelia.wuhujiang.MOwnerSDKHelper;
import com.meldelia.wuhujiang.platform.SDKGameManager;

/**
 * Each public int constant is a what code. A new code must use a value not taken here, and a code
 * with no case falls to default and is dropped.
 */
public class SDKMsgHandler extends Handler {
	public static final int OPEN_PLATFORM_LOGIN_PANEL = 10;
	public static final int OPEN_SDK_PAY = 11;
	public static final int END_LOGIN_PART = 12;
	public static final int Enter_Channel_Center = 13;
	public static final int Upgrad_Versions = 15;
	public static final int CHOOSE_SERVER = 16;
	public static final int Enter_Channel_HomePage = 18;
	public static final int Enter_Channel_BBS_Url = 19;
	public static final int Notify_Role_LevelUp = 20;
	public static final int Notify_Role_Create = 21;
	public static final int Switch_Account = 22;
	public static final int OPEN_PLATFORM_ACCOUNT_CENTER = 23;
	public static final int LOGIN_SERVER = 24;
	public static final int SDK_FANKUI = 26;
	public static final int Anti_Addicted_Message = 27;
	public static final int Real_Name_Status = 28;
	public static final int SET_SDKPARAMS = 29;
	public static final int Enter_Channel_SharePage = 30;//好友小屋
	public static final int Enter_Channel_SharePage_Chouka = 31;
	public static final int Show_Channel_Center_Sprite = 32;//显示渠道中心浮点
	public static final int SET_SWITCH_CALL_BACK = 33;//设置切换账号回调
	public static final int SET_CLIPBOARD_DATA = 34;//设置到剪切板
	public static final int Notify_Vibrate = 35;//震动
	public static final int notifySdkByGameLogic = 36;
	public static final int Notify_Role_SaveUserInfo = 37;
	public static final int NotifyFacebookShare = 38;//notifyFacebookShare
	public static final int Enter_Channel_Obb = 39;//下载Obb
	public static final int Enter_Country = 40;//进入国家战
	public static final int Enter_Clan = 41;//进入宗门战
	public static final int Bet_WAR = 42;//下注
	public static final int Enter_WAR = 43;//进入战斗
	/**
	 * Its Bundle carries an mtype key that callOwnSdk switches on.
	 */
	public static final int OwnSDK_MsgHandle = 44;//自有SDK
	
	
	
	
	/**
	 * Stays null until an OwnSDK_MsgHandle "init" message arrives. Until then login, pay and
	 * account switching go straight to the channel SDK.
	 */
	private MOwnerSDKHelper mOwnerSDKHelper;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void handleMessage(final Message msg){
		super.handleMessage(msg);
		switch (msg.what) {
		case OPEN_PLATFORM_LOGIN_PANEL:
			//延迟100毫秒登陆
			try {
				// The sleep blocks this handler's thread, so every later queued message also
				// waits. An interrupt is only printed, and the login still goes ahead.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(mOwnerSDKHelper != null){
				// The callback re-reads msg.getData(), so the channel login gets the same Bundle
				// that the helper saw.
				mOwnerSDKHelper.doLogin(msg.getData(),new MOwnerSDKHelper.OwnerSdkLoginCallBack() {
					@Override
					public void callChannelSdkLogin() {
						SDKGameManager.getSDK().showLoginScene(msg.getData());
					}
				});
			} else{
				SDKGameManager.getSDK().showLoginScene(msg.getData());
			}
			break;
		case OPEN_SDK_PAY:
			//延迟100毫秒支付
			try {
				// This is the same blocking delay as for login, and the pay request goes ahead
				// even if the thread is interrupted.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} 
			if(mOwnerSDKHelper != null){
				// With a helper present, the channel pay runs only when the helper's open check is
				// false. Otherwise the helper starts the in-house payment itself.
				mOwnerSDKHelper.doPay(msg.getData(),new MOwnerSDKHelper.OwnerSdkPayCallBack() {
					@Override
					public void callChannelSdkPay() {
						SDKGameManager.getSDK().showPayScene(msg.getData());
					}
				});
			}else{
				SDKGameManager.getSDK().showPayScene(msg.getData());
			}
			  break;
		case END_LOGIN_PART:
			SDKGameManager.getSDK().loginGame(msg.getData());
			  break;
		case Enter_Channel_Center:
			SDKGameManager.getSDK().enterChannelCenter(msg.getData());
			break;
		case Upgrad_Versions:
			SDKGameManager.getSDK().upgradVersions(msg.getData());
			break;
		case CHOOSE_SERVER:
			SDKGameManager.getSDK().chooseServer(msg.getData());
			break;
		case Enter_Channel_HomePage:
			SDKGameManager.getSDK().enterChannelHomePage();
			break;
		case Enter_Channel_BBS_Url:
			SDKGameManager.getSDK().enterChannelBBSUrl();
			break; 
		case Notify_Role_LevelUp:
		{
			// The level arrives as a string. A missing or non-numeric value makes parseInt throw
			// NumberFormatException, and then the level-up is not reported. The braces limit the
			// scope of the local variable.
			int level = Integer.parseInt(msg.getData().getString("level"));
			 SDKGameManager.getSDK().onRoleLevelUp(level);
			 break;
		}
			
		case Notify_Role_Create:
			SDKGameManager.getSDK().onRoleCreate(msg.getData());
			break;
		case Switch_Account:
			if(mOwnerSDKHelper != null){
				// If the in-house SDK is active, the helper skips this callback, so no account
				// switch happens at all.
				mOwnerSDKHelper.doSwitchAccount(new MOwnerSDKHelper.OwnerSdkSwitchAccountCallBack() {
					@Override
					public void callChannelSdkSwitchAccount() {
						SDKGameManager.getSDK().switchAccount(msg.getData());
					}
				});
			}else{
				SDKGameManager.getSDK().switchAccount(msg.getData());
			}
			break;
		case OPEN_PLATFORM_ACCOUNT_CENTER:
			SDKGameManager.getSDK().enterChannelAccountCenter();
			break;
		case LOGIN_SERVER:
			SDKGameManager.getSDK().loginServer(msg.getData());
			break;
		case SDK_FANKUI:
			SDKGameManager.getSDK().enterSdkFanKui(msg.getData());
			break;
		case Anti_Addicted_Message:
			SDKGameManager.getSDK().checkAntiAddictedStatus(msg.getData());
			break;
		case Real_Name_Status:
			SDKGameManager.getSDK().gotoRealNameScene();
			  break;
		case SET_SDKPARAMS:
			SDKGameManager.getSDK().setSDKParams(msg.getData());
			break;
        case Enter_Channel_SharePage:
        	SDKGameManager.getSDK().enterChannelSharePage();
			break;
        case Enter_Channel_SharePage_Chouka:
        	
        	//显示抽卡的网页面
        	System.out.println("走到了这里");
         	SDKGameManager.getSDK().enterChannelSharePage_Chouka(msg.getData());
             break;
        case Show_Channel_Center_Sprite:
        	//显示游戏中心的悬浮Sprite 
        	System.out.println("msg.what : Show_Channel_Center_Sprite");
     	SDKGameManager.getSDK().showChannelCenterSprite(msg.getData());
         break;
        case SET_SWITCH_CALL_BACK:
        	// 设置注销账号的消息回调
        	System.out.println("msg.what : SET_SWITCH_CALL_BACK");
     	SDKGameManager.getSDK().setSwitchCallback(msg.getData());
         break;
         case SET_CLIPBOARD_DATA:
         	
         	 String  clipData  = msg.getData().getString("clipData");
     		System.out.println("setClipboardData********" + clipData);
     		// Gets the framework clipboard service through the game activity. setText replaces the
     		// current clipboard content with the given text.
     		ClipboardManager clipboard = (ClipboardManager)GameActivity.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE);
     		clipboard.setText(clipData);
         	break;
         case Notify_Vibrate:
        	 Vibrator vib = (Vibrator)GameActivity.getGameActivity().getSystemService(Context.VIBRATOR_SERVICE);
        	  // The duration is in milliseconds, so this gives a short 100 ms pulse.
        	  vib.vibrate(100);
          	break;  
          case 	notifySdkByGameLogic:
          	SDKGameManager.getSDK().notifySdkByGameLogic(msg.getData());
          	break;  
          case Notify_Role_SaveUserInfo:
        	  SDKGameManager.getSDK().saveUserInfoPath(msg.getData());
        	  break;  
          case 	NotifyFacebookShare:
          	// facebook分享
          	SDKGameManager.getSDK().notifyFacebookShare();
          	break;
          case 	Enter_Channel_Obb://下载obb
        	  SDKGameManager.getSDK().googleObb(msg.getData());
        	  break;
          case 	Enter_Country://国家战(进入)
          	SDKGameManager.getSDK().notifyEnterCountry(msg.getData());
          	break;
          case 	Enter_Clan://宗门战(进入)
        	SDKGameManager.getSDK().notifyEnterClan(msg.getData());
          	break;
          case 	Bet_WAR://战斗(下注)
        	SDKGameManager.getSDK().notifyBetWAR(msg.getData());
          	break;
          case 	Enter_WAR://战斗(进入)
        	SDKGameManager.getSDK().notifyEnterWAR(msg.getData());
          	break;
          case	OwnSDK_MsgHandle:
        	  // Unlike the other cases, this one is handled in this class rather than passed to
        	  // the platform SDK.
        	  callOwnSdk(msg.getData());
        	  break;
		default:
			break;
		}
		
	}
	
	public void callOwnSdk(Bundle msg){
		// mtype must be present, because a null value makes equals throw NullPointerException.
		// Values other than init and record are ignored.
		String mtype = msg.getString("mtype");
		if(mtype.equals("init")){
			String appid = msg.getString("appid");
			String appkey = msg.getString("appkey");
			String channel = msg.getString("channel");
			MOwnerSDKHelper.OwnerSDKChannelInfo ownerInfo = new MOwnerSDKHelper.OwnerSDKChannelInfo(appid, appkey, channel);
			// A second init replaces the earlier helper, and the new helper's constructor
			// registers a fresh OwnerSdkHelper listener. The helper takes the platform SDK's type
			// as its channel code.
			mOwnerSDKHelper = new MOwnerSDKHelper(SDKGameManager.getSDK(),GameActivity.getGameActivity(), SDKGameManager.getSDK().getSDKType(),ownerInfo);
		}else if(mtype.equals("record")){
			// Records that arrive before init are dropped.
			if(mOwnerSDKHelper != null){
				mOwnerSDKHelper.doRecord(msg);
			}
		}
	}
}
