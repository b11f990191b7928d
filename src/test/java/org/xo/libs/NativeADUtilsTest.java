/*
 * Calls each NativeADUtils entry point as the game's script does and checks the views, dialog and
 * script callbacks that the ad stubs produce. Ads load, render and report on later main-looper
 * turns, so tests call idle() before checking. Banner state is read from the container at index 1
 * of the content view.
 */
package org.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NativeADUtilsTest extends StartedApp {

	private ViewGroup bannerContainer() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(1);
	}

	@Test
	public void bannerShowsAtTheSlotSizeAndHides() {
		NativeADUtils.showBannerAD(true);
		idle();
		ViewGroup container = bannerContainer();
		assertEquals(1, container.getChildCount());
		assertEquals(View.VISIBLE, container.getVisibility());
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Expected size, worked through: 1080 px at density 3 gives 360 dp wide, so the banner is
		// 1080 px; its height is 360*100/640 = 56 dp after integer division, so 168 px.
		int widthDp = (int) (metrics.widthPixels / metrics.density);
		ViewGroup.LayoutParams banner = container.getChildAt(0).getLayoutParams();
		assertEquals((int) (widthDp * metrics.density), banner.width);
		assertEquals((int) (widthDp * 100 / 640 * metrics.density), banner.height);

		NativeADUtils.showBannerAD(false);
		assertEquals(0, container.getChildCount());
		assertEquals(View.GONE, container.getVisibility());
	}

	@Test
	public void bannerRenderedAfterAHideStaysHidden() {
		NativeADUtils.showBannerAD(true);
		// The hide comes before the render callback runs, so the late render must not show the
		// banner again.
		NativeADUtils.showBannerAD(false);
		idle();
		assertEquals(View.GONE, bannerContainer().getVisibility());
	}

	@Test
	public void dislikedBannerIsRemoved() {
		NativeADUtils.showBannerAD(true);
		idle();
		// In the ad stub, a click stands for closing the ad through its dislike dialog.
		bannerContainer().getChildAt(0).performClick();
		assertEquals(0, bannerContainer().getChildCount());
	}

	@Test
	public void interstitialShowsInADialog() {
		NativeADUtils.showInterstitialAD();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void rewardVideoPlaysOnceThenTheNextIsReady() {
		NativeADUtils.showVideoAD();
		// The second call comes before the first video has played and been replaced, so the game
		// is told that no video is ready.
		NativeADUtils.showVideoAD();
		idle();
		assertEquals(1, logged(SCRIPT, "cc.xo.adUtils.showVideoCallBack()"));
		assertEquals(1, logged(SCRIPT, "cc.xo.adUtils.noVideoToShow()"));

		// The replacement video loaded during the previous idle(), so this call plays again.
		NativeADUtils.showVideoAD();
		idle();
		assertEquals(2, logged(SCRIPT, "cc.xo.adUtils.showVideoCallBack()"));
	}

	@Test
	public void fullscreenVideoPlaysAndLoadsTheNext() {
		NativeADUtils.showFullscreenVideo();
		idle();
		assertEquals(1, logged(SCRIPT, "cc.xo.adUtils.showFullscreenVideoCallBack()"));

		// A second full-screen video must already have loaded after the first one closed.
		NativeADUtils.showFullscreenVideo();
		idle();
		assertEquals(2, logged(SCRIPT, "cc.xo.adUtils.showFullscreenVideoCallBack()"));
	}
}
