package com.meldelia.wuhujiang.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * The base of every channel adapter. SDKMsgHandler calls these methods for the Lua messages; a
 * channel without a feature keeps the default, which does nothing.
 */
public abstract class SDKAbstract {

	public abstract int getSDKType();

	public abstract void initSDK(Context context);

	public abstract void setSwitchCallback(Bundle data);

	public abstract void showLoginScene(Bundle data);

	public abstract void loginServer(Bundle data);

	public abstract void showPayScene(Bundle data);

	public abstract void switchAccount(Bundle data);

	public abstract void onRoleCreate(Bundle data);

	public abstract void loginGame(Bundle data);

	public abstract void onRoleLevelUp(int crtLevel);

	public abstract void destroy();

	public abstract void resume();

	public abstract void pause();

	public abstract void stop();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * Answers whether the SDK consumed the key. By default it leaves every key to the activity.
	 */
	public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
		return false;
	}

	public void enterChannelCenter(Bundle data) {
	}

	public void upgradVersions(Bundle data) {
	}

	public void chooseServer(Bundle data) {
	}

	public void enterChannelHomePage() {
	}

	public void enterChannelBBSUrl() {
	}

	public void enterChannelAccountCenter() {
	}

	public void enterSdkFanKui(Bundle data) {
	}

	public void checkAntiAddictedStatus(Bundle data) {
	}

	public void gotoRealNameScene() {
	}

	public void setSDKParams(Bundle data) {
	}

	public void enterChannelSharePage() {
	}

	public void enterChannelSharePage_Chouka(Bundle data) {
	}

	public void showChannelCenterSprite(Bundle data) {
	}

	public void notifySdkByGameLogic(Bundle data) {
	}

	public void saveUserInfoPath(Bundle data) {
	}

	public void notifyFacebookShare() {
	}

	public void googleObb(Bundle data) {
	}

	public void notifyEnterCountry(Bundle data) {
	}

	public void notifyEnterClan(Bundle data) {
	}

	public void notifyBetWAR(Bundle data) {
	}

	public void notifyEnterWAR(Bundle data) {
	}

	/**
	 * Hands data to the Lua function as a JSON object string, on the engine's GL thread. The
	 * function is not released here.
	 */
	public void sendDataToLua(Cocos2dxActivity activity, final int luaFunction, HashMap<String, String> data) {
		final String value = new JSONObject(data).toString();
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, value);
			}
		});
	}
}
