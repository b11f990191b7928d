// Stand-in for the Pangle ad SDK (no ad service here): an express ad renders as a solid placeholder; a click on it stands for closing it through the dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
	public interface ExpressAdInteractionListener {
		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onRenderFail(View view, String msg, int code);

		void onRenderSuccess(View view, float width, float height);
	}

	private final Context context;
	private final AdSlot slot;
	private ExpressAdInteractionListener listener;
	private TTAdDislike.DislikeInteractionCallback dislikeCallback;
	private TextView view;

	TTNativeExpressAd(Context context, AdSlot slot) {
		this.context = context;
		this.slot = slot;
	}

	/**
	 * This is ignored in this stub. The SDK rotates banners at this interval.
	 */
	public void setSlideIntervalTime(int intervalTime) {
	}

	public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
		this.listener = listener;
	}

	public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
		dislikeCallback = callback;
	}

	/** A placeholder opens no download. */
	public int getInteractionType() {
		return 0;
	}

	public void render() {
		TTAdSdk.post(() -> {
			float density = context.getResources().getDisplayMetrics().density;
			view = new TextView(context);
			view.setText("AD");
			view.setGravity(Gravity.CENTER);
			view.setTextColor(Color.WHITE);
			view.setBackgroundColor(Color.rgb(200, 90, 20));
			view.setLayoutParams(new FrameLayout.LayoutParams(
					(int) (slot.expressWidth * density), (int) (slot.expressHeight * density)));
			view.setOnClickListener(v -> {
				if (dislikeCallback != null) {
					dislikeCallback.onSelected(0, "close", false);
				}
			});
			listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
		});
	}

	/** Drops the placeholder and the callbacks, so a destroyed ad reports nothing more. */
	public void destroy() {
		view = null;
		listener = null;
		dislikeCallback = null;
	}

	public void showInteractionExpressAd(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(view, view.getLayoutParams());
		dialog.show();
		TTAdSdk.post(() -> listener.onAdShow(view, getInteractionType()));
	}
}
