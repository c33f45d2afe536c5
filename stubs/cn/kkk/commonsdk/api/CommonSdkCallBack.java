package cn.kkk.commonsdk.api;

/**
 * Stand-in for the KKK common SDK's callback interface, which can't be had here: the SDK answers
 * each of its views through these, with a message and a result code.
 */
public interface CommonSdkCallBack {

	void initOnFinish(String msg, int code);

	void loginOnFinish(String msg, int code);

	void logoutOnFinish(String msg, int code);

	void ReloginOnFinish(String msg, int code);

	void chargeOnFinish(String msg, int code);

	void exitViewOnFinish(String msg, int code);

	void getAdultOnFinish(String msg, int code);
}
