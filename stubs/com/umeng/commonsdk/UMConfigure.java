// Small replacement for Umeng's analytics setup (the SDK is not served here): keeps the app key and channel,
// and records each event in the log in place of sending it to the analytics server.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
	private static final String TAG = "UMeng";
	private static String appKey;
	private static String channel;

	public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
		UMConfigure.appKey = appKey;
		UMConfigure.channel = channel;
		Log.i(TAG, "init " + appKey + " channel=" + channel);
	}

	/** Records an event; one that comes before init, or with no context, is dropped. */
	public static void record(Context context, String event) {
		if (context == null || appKey == null) {
			Log.e(TAG, "dropped, analytics not initialised: " + event);
			return;
		}
		Log.i(TAG, event + " channel=" + channel);
	}
}
