// Stand-in for the Pangle ad SDK (no ad service here): loads placeholder ads; an empty code id is an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
	private static final int NO_CODE_ID = 40004;

	public interface NativeExpressAdListener {
		void onError(int code, String message);

		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	public interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoAdLoad(TTRewardVideoAd ad);

		void onRewardVideoCached();

		void onRewardVideoCached(TTRewardVideoAd ad);
	}

	public interface FullScreenVideoAdListener {
		void onError(int code, String message);

		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

		void onFullScreenVideoCached();

		void onFullScreenVideoCached(TTFullScreenVideoAd ad);
	}

	private final Context context;

	TTAdNative(Context context) {
		this.context = context;
	}

	public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
		loadExpressAds(slot, listener);
	}

	public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
		loadExpressAds(slot, listener);
	}

	/**
	 * Unlike the real SDK, which requests ads from its service, this stub builds slot.adCount
	 * placeholder ads without any request and answers on a later main-looper turn.
	 */
	private void loadExpressAds(AdSlot slot, NativeExpressAdListener listener) {
		TTAdSdk.post(() -> {
			if (TextUtils.isEmpty(slot.codeId)) {
				listener.onError(NO_CODE_ID, "empty code id");
				return;
			}
			List<TTNativeExpressAd> ads = new ArrayList<>();
			for (int i = 0; i < slot.adCount; i++) {
				ads.add(new TTNativeExpressAd(context, slot));
			}
			listener.onNativeExpressAdLoad(ads);
		});
	}

	public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
		TTAdSdk.post(() -> {
			if (TextUtils.isEmpty(slot.codeId)) {
				listener.onError(NO_CODE_ID, "empty code id");
				return;
			}
			TTRewardVideoAd ad = new TTRewardVideoAd(slot);
			listener.onRewardVideoAdLoad(ad);
			// Cached is reported straight after load here, with no video downloaded.
			listener.onRewardVideoCached();
			listener.onRewardVideoCached(ad);
		});
	}

	public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
		TTAdSdk.post(() -> {
			if (TextUtils.isEmpty(slot.codeId)) {
				listener.onError(NO_CODE_ID, "empty code id");
				return;
			}
			TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
			listener.onFullScreenVideoAdLoad(ad);
			listener.onFullScreenVideoCached();
			listener.onFullScreenVideoCached(ad);
		});
	}
}
