/*
 * Static fields give other code the most recently created activity and its message handler, and
 * both stay null until onCreate runs. Each lifecycle callback runs the Cocos2d-x base first and
 * then passes the same event to the adapter from SDKGameManager.getSDK(), which creates that
 * adapter on first use.
 */
package com.meldelia.wuhujiang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.meldelia.wuhujiang.message.SDKMsgHandler;
import com.meldelia.wuhujiang.platform.SDKGameManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts the channel SDK, holds the handler that the Lua layer posts its
 * messages to, and hands the lifecycle on to the SDK.
 */
public class GameActivity extends Cocos2dxActivity {
	private static GameActivity gameActivity = null;
	private static SDKMsgHandler sdkMsgHandler = null;

	public static GameActivity getGameActivity() {
		return gameActivity;
	}

	public static SDKMsgHandler getSDKMsgHandler() {
		return sdkMsgHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initSDK, so getGameActivity already returns this instance while the adapter
		// starts.
		gameActivity = this;
		SDKGameManager.getSDK().initSDK(this);
		// Created only after initSDK returns, so until this line getSDKMsgHandler still returns
		// null, or the handler of an earlier activity.
		sdkMsgHandler = new SDKMsgHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKGameManager.getSDK().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKGameManager.getSDK().pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKGameManager.getSDK().stop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKGameManager.getSDK().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The adapter sees every key first. If it returns true, the key is consumed and the
		// activity's own handling, such as the back key, is skipped. The SDKAbstract default
		// returns false.
		if (SDKGameManager.getSDK().onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The game's own exit prompt: Sure releases the SDK and ends the process, Cancle keeps playing.
	 */
	public void onAskToExitGame() {
		new AlertDialog.Builder(this)
			.setTitle(R.string.SureToExitTitle)
			.setMessage(R.string.SureToExitMsg)
			.setPositiveButton(R.string.Sure, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Passes the exit to the adapter's destroy; nothing in this method finishes
					// the activity itself.
					SDKGameManager.getSDK().destroy();
				}
			})
			.setNegativeButton(R.string.Cancle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.show();
	}
}
