/*
 * Static helpers that record game and ad events through the Umeng analytics SDK, using the Context
 * kept in act. Init configures the SDK with the channel from NativeUtils and must run before any
 * event method. watchAds and unlockLevel also post a console.log line to the Cocos JavaScript
 * side.
 */
package org.xo.libs;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * App内统计事件
 * 通用函数
 * 
 */
public class AnalyticsUtils extends Cocos2dxActivity {	

	/**
	 * Set only by Init, so every event call made before Init passes a null Context to the SDK.
	 */
	static Context act;

	public static void Init(Context activity) {
		act = activity;
		UMConfigure.init(act, "YOUR_UMENG_APPKEY", NativeUtils.getAppStoreChannelID(), 1, "");
		UMGameAgent.init(act);
	}
	
	/**
	 * Repeats Init's SDK setup with the Context Init already stored, so Init must have run first.
	 */
	public static void initalAnalyticsUtils(){
		Log.e("TAGG", "initalAnalyticsUtils");
		UMConfigure.init(act, "YOUR_UMENG_APPKEY", NativeUtils.getAppStoreChannelID(), 1, "");
		UMGameAgent.init(act);
	}
	
	
	/**
	 * Queues the script for the Cocos GL thread, where evalString runs it, instead of running it
	 * on the calling thread.
	 */
	private static void callAnalyticsFunction(final String func) {		
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(func);
			}
		});
	}
	
	public static void watchAds() {
		MobclickAgent.onEvent(act,"Ads");
		Log.e("TAGG", "即将看广告");

		String callFunctionString="console.log(\"Ready to watch Ads!\")";
		callAnalyticsFunction(callFunctionString);
	}

	public static void unlockLevel(int level) {
		// The event id is the level appended to UnlockLevel, e.g. level 3 records UnlockLevel3.
		MobclickAgent.onEvent(act, "UnlockLevel" + level);
		Log.e("TAGG", "解锁场景");

		String callFunctionString="console.log(\"Unlock new level!\")";
		callAnalyticsFunction(callFunctionString);
	}


	public static void startLevel(String level) {
		 UMGameAgent.startLevel(level);
	}
		
	public static void Statistics(String Event_ID) {
		
		MobclickAgent.onEvent(act,Event_ID);
	}
	
	/**
	 * Both ints go out as decimal strings, e.g. round 12 becomes bout=12.
	 */
	public static void GameOver(String Event_ID,String gameResult,String AlliedCountry,int useTime,int round) {

		Map<String, String> map=new HashMap<String,String>();
		map.put("result",gameResult);//游戏结果
		map.put("country",AlliedCountry);//玩家联盟
		map.put("time",Integer.toString(useTime));//游戏用时
		map.put("bout",Integer.toString(round));//游戏回合数
		
		MobclickAgent.onEvent(act,Event_ID,map);
	}

	


}
