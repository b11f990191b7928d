// Small replacement for Umeng's game analytics (the SDK is not served here): level starts are recorded by UMConfigure.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMGameAgent {
	private static Context context;

	public static void init(Context context) {
		UMGameAgent.context = context;
	}

	public static void startLevel(String level) {
		UMConfigure.record(context, "startLevel " + level);
	}
}
