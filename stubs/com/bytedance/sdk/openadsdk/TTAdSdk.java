// Stand-in for the Pangle ad SDK (no ad service here): init answers by whether an app id is given; callbacks come later on the main looper, as the real service's do.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {
	public interface InitCallback {
		void success();

		void fail(int code, String msg);
	}

	private static final TTAdManager adManager = new TTAdManager();

	public static void init(Context context, TTAdConfig config, InitCallback callback) {
		post(() -> {
			if (TextUtils.isEmpty(config.appId)) {
				callback.fail(4000, "empty app id");
			} else {
				callback.success();
			}
		});
	}

	public static TTAdManager getAdManager() {
		return adManager;
	}

	static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
