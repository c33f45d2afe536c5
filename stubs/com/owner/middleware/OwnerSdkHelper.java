package com.owner.middleware;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.owner.sdk.OwnerSDK;
import com.owner.sdk.OwnerSDKEventsListener;

import java.util.UUID;

/**
 * Stand-in for the own SDK, a sign-in and billing service that can't be had here. It logs what it
 * gets and dispatches its results on the main looper, as the SDK does after its own screen. The
 * system property owner.open says whether the publisher has switched it on; its login signs in the
 * account named by owner.user, and with none set the player closed it. It never takes a payment.
 */
public class OwnerSdkHelper {
	private static final String TAG = "OwnerSdkHelper";
	private static OwnerSDKEventsListener listener = null;

	public static void init(Activity activity, String appid, String appkey, String channel, OwnerSDKEventsListener eventsListener) {
		Log.i(TAG, "init " + appid + " " + appkey + " " + channel);
		listener = eventsListener;
	}

	public static boolean isShowChangeUser() {
		return Boolean.getBoolean("owner.open");
	}

	private static void dispatch(final int eventId, final Intent data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onEventDispatch(eventId, data);
			}
		});
	}

	public static void showChangeUser() {
		String user = System.getProperty("owner.user", "");
		Log.i(TAG, "showChangeUser " + user);
		if (!user.isEmpty()) {
			dispatch(OwnerSDK.LOGIN_ACTION_CODE, new Intent()
					.putExtra("token", UUID.randomUUID().toString())
					.putExtra("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
					.putExtra("open_id", user));
		}
	}

	public static void pay(String serverCode, String roleName, int amount, String productCode) {
		Log.i(TAG, "pay " + serverCode + " " + roleName + " " + amount + " " + productCode);
		dispatch(OwnerSDK.PAY_ACTION_CODE, new Intent().putExtra("status", "unpaid"));
	}

	public static void record(String packageName, String channelId, String serverCode, String roleName,
			String userId, String level, String loginType, String custom) {
		Log.i(TAG, "record " + packageName + " " + channelId + " " + serverCode + " " + roleName + " "
				+ userId + " " + level + " " + loginType + " " + custom);
	}
}
