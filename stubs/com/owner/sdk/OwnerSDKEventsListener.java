package com.owner.sdk;

import android.content.Intent;

/**
 * Stand-in for the own SDK's listener, which can't be had here: the SDK dispatches each of its
 * results to it by event code.
 */
public interface OwnerSDKEventsListener {

	void onEventDispatch(int eventId, Intent data);
}
