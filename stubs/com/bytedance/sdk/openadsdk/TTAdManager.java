// Stand-in for the Pangle ad SDK (no ad service here): hands out the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
	public TTAdNative createAdNative(Context context) {
		return new TTAdNative(context);
	}

	/** There is no device to ask for permissions. */
	public void requestPermissionIfNecessary(Context context) {
	}
}
