/*
 * Checks what launching AppActivity leaves behind: a banner container under the game view, one
 * analytics init, both video ads loaded, and the ad permission declared and requested in the
 * manifest.
 */
package org.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvonor.hgd.Manifest;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class AppActivityTest extends StartedApp {

	@Before
	@Override
	public void start() {
		// The loaded flags are static, so they are cleared before launching; a value left by
		// another test could otherwise pass the checks without this launch loading anything.
		NativeADUtils.rewardVideoIsLoaded = false;
		NativeADUtils.rewardFullscreenVideoIsLoaded = false;
		super.start();
	}

	@Test
	public void startSetsUpAnalyticsAndAds() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 is the engine's game view; child 1 is the banner container.
		assertEquals(2, content.getChildCount());
		FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, banner.gravity);
		assertEquals(1, logged(ANALYTICS, "init YOUR_UMENG_APPKEY channel=taptap"));
		assertTrue(NativeADUtils.rewardVideoIsLoaded);
		assertTrue(NativeADUtils.rewardFullscreenVideoIsLoaded);
	}

	@Test
	public void manifestDeclaresAndUsesTheAdPermission() throws Exception {
		PackageInfo info = activity.getPackageManager()
				.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
		// Expects the ad permission to be the first one the manifest declares.
		assertEquals(Manifest.permission.TT_PANGOLIN, info.permissions[0].name);
		assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
	}
}
