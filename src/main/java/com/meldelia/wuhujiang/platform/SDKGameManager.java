package com.meldelia.wuhujiang.platform;

import com.meldelia.wuhujiang.youai.platform.ChannelKKKWanBaiduPlatform;

/**
 * Hands out the one channel adapter of this build.
 */
public class SDKGameManager {
	private static SDKAbstract sdk = null;

	public static SDKAbstract getSDK() {
		if (sdk == null) {
			sdk = new ChannelKKKWanBaiduPlatform();
		}
		return sdk;
	}
}
