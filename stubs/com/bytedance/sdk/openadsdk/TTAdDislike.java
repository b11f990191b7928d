// Stand-in for the Pangle ad SDK (no ad service here): the callback of an ad's close ("dislike") dialog.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
	interface DislikeInteractionCallback {
		void onShow();

		void onSelected(int position, String value, boolean enforce);

		void onCancel();
	}
}
