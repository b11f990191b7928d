/*
 * Launches the game's activity, then sets up analytics and passes the Pangle app id and slot code
 * ids to NativeADUtils.initAD.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.xo.libs.AnalyticsUtils;
import org.xo.libs.NativeADUtils;

/**
 * 启动页：初始化统计和广告
 */
public class AppActivity extends Cocos2dxActivity {

	//穿山甲广告id,发布前填写
	private static final String APP_ID = "YOUR_PANGLE_APPID";
	private static final String BANNER_ID = "YOUR_BANNER_CODEID";
	private static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_CODEID";
	private static final String FULLSCREEN_VIDEO_ID = "YOUR_FULLSCREEN_VIDEO_CODEID";
	private static final String VIDEO_ID = "YOUR_REWARD_VIDEO_CODEID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The engine's view must be in place first: tests expect the banner container after it, as
		// the content's second child.
		super.onCreate(savedInstanceState);
		AnalyticsUtils.Init(this);
		// All arguments are Strings, so a swapped order still compiles; two slots are given empty
		// code ids.
		NativeADUtils.initAD(this, APP_ID, "", BANNER_ID, INTERSTITIAL_ID, FULLSCREEN_VIDEO_ID, VIDEO_ID, "");
	}
}
