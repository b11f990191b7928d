// Small replacement for Umeng's event API (the SDK is not served here): events are recorded by UMConfigure.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
		UMConfigure.record(context, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		UMConfigure.record(context, "event " + eventId + " " + attributes);
	}
}
