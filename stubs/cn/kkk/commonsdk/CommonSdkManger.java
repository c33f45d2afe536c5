package cn.kkk.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the KKK common SDK, a sign-in and billing service that can't be had here. It logs
 * what it gets and answers on the main looper, as the SDK does after its own screen. Its login view
 * signs in the account named by the system property kkk.user; with none set, the player closed
 * it. It never takes a payment.
 */
public class CommonSdkManger {
	private static final String TAG = "CommonSdkManger";
	private static CommonSdkManger instance = null;
	private CommonSdkCallBack callBack = null;

	public static CommonSdkManger getInstance() {
		if (instance == null) {
			instance = new CommonSdkManger();
		}
		return instance;
	}

	private void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo initInfo, final CommonSdkCallBack callBack) {
		Log.i(TAG, "initCommonSdk " + initInfo);
		this.callBack = callBack;
		answer(new Runnable() {
			@Override
			public void run() {
				callBack.initOnFinish("init ok", 0);
			}
		});
	}

	public void showLoginView(Activity activity, Object extra) {
		final String user = System.getProperty("kkk.user", "");
		Log.i(TAG, "showLoginView " + user);
		answer(new Runnable() {
			@Override
			public void run() {
				if (user.isEmpty()) {
					callBack.loginOnFinish("login closed", 1);
					return;
				}
				try {
					JSONObject login = new JSONObject();
					login.put("statusCode", 0);
					login.put("userId", user);
					login.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
					callBack.loginOnFinish(login.toString(), 0);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	public void logOut(Activity activity) {
		Log.i(TAG, "logOut");
		answer(new Runnable() {
			@Override
			public void run() {
				callBack.logoutOnFinish("logout ok", 0);
				callBack.ReloginOnFinish("login again", 0);
			}
		});
	}

	public void showChargeView(Activity activity, CommonSdkChargeInfo chargeInfo) {
		Log.i(TAG, "showChargeView " + chargeInfo);
		answer(new Runnable() {
			@Override
			public void run() {
				callBack.chargeOnFinish("unpaid", 1);
			}
		});
	}

	public void sendExtendData(Activity activity, CommonSdkExtendData extendData) {
		Log.i(TAG, "sendExtendData " + extendData);
	}

	public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData extendData) {
		Log.i(TAG, "sendExtendDataRoleCreate " + extendData);
	}

	public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
		Log.i(TAG, "sendExtendDataRoleLevelUpdate " + extendData);
	}

	/** This SDK has no exit view of its own. */
	public boolean ShowExitView(Activity activity) {
		Log.i(TAG, "ShowExitView");
		return false;
	}

	public void controlFlowView(Activity activity, boolean show) {
		Log.i(TAG, "controlFlowView " + show);
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void DoRelease(Activity activity) {
		Log.i(TAG, "DoRelease");
	}
}
