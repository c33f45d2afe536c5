package com.owner.sdk;

/**
 * Stand-in for the own SDK's event codes; the SDK itself can't be had here.
 */
public class OwnerSDK {
	public static final int LOGIN_ACTION_CODE = 1;
	public static final int PAY_ACTION_CODE = 2;
}
