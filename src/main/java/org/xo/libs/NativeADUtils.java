/*
 * Drives the TT ad SDK for a Cocos game: banner, interstitial, rewarded video and full-screen
 * video, with results reported back to JavaScript. initAD must run first; it stores the Activity
 * and slot ids, derives the screen width in dp, starts the SDK asynchronously and adds a
 * bottom-centred banner container. Rewarded and full-screen videos are kept loaded in static
 * fields: the rewarded one is reloaded right after it is shown, the full-screen one after it
 * closes. Banners and interstitials are requested on each call and shown once rendered. Public
 * show methods post their work to the UI thread, and every JavaScript callback goes to the Cocos
 * GL thread through callNativeFunction.
 */
package org.xo.libs;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvonor.hgd.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 穿山甲广告管理
 * 通用函数
 * 
 */
public class NativeADUtils  {
	/**
	 * Slot ids stay empty until initPosID sets them; an empty bannerId makes showBannerAD only
	 * store its flag, and an empty fullscreenVideoId makes loadFullscreenAD return without a
	 * request.
	 */
	private static String splashVideoId = "";
	private static String bannerId = "";
	private static String interstitialId = "";
	private static String videoId = "";//填写本地流程穿山甲激励视频申请的代码位id
	private static String appId= "";
	private static String GDTvideoId = "";
	private static String fullscreenVideoId = "";
	private static String PACKAGE_ID="PACKAGE_ID";
	/**
	 * Set by initAD and used for every SDK request and UI-thread post, so initAD has to run before
	 * the show methods.
	 */
	private static Activity activity;
	private static final int AD_TIME_OUT = 5000;
	
	/**
	 * True only once the stored rewarded video is cached; showVideoAD needs it together with a
	 * non-null mttRewardVideoAd.
	 */
	static boolean rewardVideoIsLoaded=false;
	/**
	 * Set when the full-screen video is cached and cleared when it closes; showFullscreenVideo
	 * checks only mttFullVideoAd.
	 */
	static boolean rewardFullscreenVideoIsLoaded=false;
	private static FrameLayout mSplashContainer;
	/**
	 * Created in initAD, so banner calls made before initAD would hit null.
	 */
	private static FrameLayout bannerViewContainer;

	//--穿山甲
	private static  TTNativeExpressAd mttInteractionAd;
	/**
	 * Banner ad whose view currently sits in the container.
	 */
	private static TTNativeExpressAd mttBannerAd;
	/**
	 * Rewarded video ready to show; null between being shown and the next load callback.
	 */
	private static TTRewardVideoAd mttRewardVideoAd;
	/**
	 * Full-screen video ready to show; null after it closes until the next load callback.
	 */
	private static TTFullScreenVideoAd mttFullVideoAd;
	
	//--banner显示管理
	static boolean showBannerFlag=false;

	//--屏幕适配 宽 dp
	private static int screenWidth;

	/**
	 * 穿山甲方案
	 * 初始化所有广告sdk
	 **/
	public static void initAD(Activity activity,
							  String appID ,
							  String splashVideoID ,
							  String bannerID ,
							  String interstitialID ,
							  String fullscreenVideoID ,
							  String videoID ,
							  String gdtvideoId
	) {
		// The Activity is stored first because initAD reads it for screen metrics, SDK init and
		// the banner container.
		NativeADUtils.activity=activity;
		initPosID(appID, splashVideoID, bannerID, interstitialID, fullscreenVideoID, videoID, gdtvideoId);
		initAD();
	}

	/**
	 * 穿山甲方案
	 * 初始化广告位id
	 **/
	private static void initPosID(String appID,String splashVideoID,String bannerID,String interstitialID,String fullscreenVideoID,String videoID,String gdtvideoId) {
		appId=appID;
		splashVideoId=splashVideoID;
		bannerId = bannerID;
		interstitialId=interstitialID;
		videoId=videoID;
		fullscreenVideoId = fullscreenVideoID;
		GDTvideoId = gdtvideoId;
	}

	/**
	 * 穿山甲方案
	 * 穿山甲广告初始化
	 **/
	private static void initAD() {

		//适配全面屏宽度
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		int width=  displayMetrics.widthPixels;
		float density = displayMetrics.density;
		// The cast truncates; for example 1080 px at density 3.0 gives 360 dp, so banners are
		// requested at 360 x 56 dp (36000/640 in integer division) and interstitials at 360 x 540
		// dp.
		screenWidth = (int) (width / density);  // 根据缩放比,转成 dp

		//sdk初始化
		TTAdSdk.init(activity,new TTAdConfig.Builder().appId(appId)
				.useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
				.appName(activity.getString(R.string.app_name))
				.titleBarTheme(1)
				.allowShowNotify(true) //是否允许sdk展示通知栏提示
				.debug(false) //测试阶段打开，可以通过日志排查问题
				.directDownloadNetworkType(4) //允许直接下载的网络状态集合
				.supportMultiProcess(false)//是否支持多进程
				.asyncInit(true) //是否异步初始化sdk
				.build(),new TTAdSdk.InitCallback() {
			@Override
			public void success() {
				// The first reward and full-screen videos are requested only after the SDK reports
				// success; on failure nothing is loaded and showVideoAD reports no video.
				loadVideoAD();
				loadFullscreenAD();
			}

			@Override
			public void fail(int code, String msg) {

			}
		});

		TTAdManager ttAdManager = TTAdSdk.getAdManager();

		//调用TTAdManager的createAdNative函数可以获取TTAdNative接口对象
		TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

		//申请部分权限
		TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

		//初始化banner容器
		FrameLayout.LayoutParams layoutParams  = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;	//居中对齐+底部对齐
		bannerViewContainer = new FrameLayout(activity);
		// addContentView layers the container over the existing content rather than replacing it,
		// so the game keeps drawing underneath.
		activity.addContentView(bannerViewContainer,layoutParams);
	}

	/**
	 * 穿山甲方案
	 * 本地流程原生banner广告&个性化模板banner广告
	 **/
	private static void loadBanner(){
		//创建广告请求参数AdSlot,具体参数含义参考文档
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(bannerId)//广告位id
				.setSupportDeepLink(true)
				.setExpressViewAcceptedSize(screenWidth, screenWidth*100/640) //期望模板广告view的size,单位dp
				.setImageAcceptedSize(640, 100 )
				.setAdCount(3) //请求广告数量
				.build();
		//3.创建TTAdNative对象,用于调用广告请求接口
		TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
		//banner广告加载
		mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			// A failed banner load empties the container, so the previous banner disappears
			// instead of staying on screen.
			@Override
			public void onError(int code, String message) {
				bannerViewContainer.removeAllViews();
			}
			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// A null or empty result leaves the current banner in place.
				if (ads == null || ads.size() == 0){
					return;
				}
				// Only the first of up to three returned ads is used.
				TTNativeExpressAd mTTAd = ads.get(0);
				mTTAd.setSlideIntervalTime(30 * 1000);//设置广告轮播时间
				// The listener is bound before render() so onRenderSuccess is in place to install
				// the view.
				bindAdListener(mTTAd);
				mTTAd.render();//调用render方法后才会回调模板广告渲染成功事件和模板广告渲染失败事件
			}
		});
	}
	/**
	 * 穿山甲方案 - banner广告样式设置
	 * 将模板广告或原生广告view传递给媒体渲染
	 **/
	private static void bindAdListener(TTNativeExpressAd ad) {
		// Each banner gets a listener that captures that same ad, so onRenderSuccess stores
		// exactly the ad that rendered.
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
			}
			@Override
			public void onAdShow(View view, int type) {
			}
			@Override
			public void onRenderFail(View view, String msg, int code) {
			}
			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// Old views are cleared and the old banner ad destroyed first so only one banner
				// is ever in the container.
				bannerViewContainer.removeAllViews();
				if (mttBannerAd != null) { mttBannerAd.destroy(); }
				mttBannerAd = ad;
				bannerViewContainer.addView(view);

				// Visibility follows showBannerFlag at render time, so a hide request made while
				// the banner was still loading keeps it GONE.
				if(showBannerFlag){
					bannerViewContainer.setVisibility(View.VISIBLE);
				}else{
					bannerViewContainer.setVisibility(View.GONE);
				}
			}
		});
		//dislike设置
		bindDislike(ad);
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			return;
		}
	}
	/**
	 * 穿山甲方案 - banner不喜欢回调
	 **/
	private static void bindDislike(TTNativeExpressAd ad) {
		ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onShow() {
			}
			@Override
			public void onSelected(int position, String value, boolean enforce) {
				//用户选择不喜欢原因后，移除广告展示
				bannerViewContainer.removeAllViews();
			}
			@Override
			public void onCancel() {
			}
		});
	}
	/**
	 * 穿山甲方案
	 * bannerAD - 展示/隐藏功能
	 **/
	public static void showBannerAD(boolean flag){
		// The flag is stored even when bannerId is empty, and onRenderSuccess reads it later to
		// decide visibility.
		showBannerFlag=flag;

		if("".equalsIgnoreCase(bannerId)){
			return;
		}

		// Each show request loads a fresh banner; the container only becomes visible when that
		// banner renders.
		if(flag){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					loadBanner();
				}
			});
		}else{
			//隐藏banner
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerViewContainer.removeAllViews();
					bannerViewContainer.setVisibility(View.GONE);
				}
			});
		}
	}







	/**
	 * 穿山甲方案
	 * interstitialAD - 不考虑冷却时间直接弹出型插屏（续命插屏）
	 **/
	public static void showNoCooldownInterstitialAD(){
		// Same work as showInterstitialAD: a new ad is fetched on every call and shown when
		// rendered, with no cooldown check in either.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				showLocalInterstitialAD(interstitialId);
			}
		});
	}

	/**
	 * 穿山甲方案
	 * interstitialAD -
	 **/
	public static void showInterstitialAD(){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				showLocalInterstitialAD(interstitialId);
			}
		});
	}

	/**
	 * 穿山甲方案
	 * interstitialAD - 本地流程插屏
	 **/
	public static void showLocalInterstitialAD(String codeId){
		// Runs on the calling thread; the two public wrappers post it to the UI thread first.
		loadInteractionAd(codeId);
	}

	/**
	 * Requests one interstitial sized screenWidth by 1.5 times that in dp; nothing is preloaded,
	 * so the ad appears only after the load and render callbacks.
	 */
	private static void loadInteractionAd(String codeId) {

		//个性化模板广告需要传入期望广告view的宽、高，单位dp
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setSupportDeepLink(true)
				.setAdCount(1) //请求广告数量
				.setExpressViewAcceptedSize(screenWidth, screenWidth*1.5f) //期望模板广告view的size,单位dp
				.setImageAcceptedSize(600, 900)
				.build();
		//3.创建TTAdNative对象,用于调用广告请求接口
		TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
		//5.调用load广告请求接口
		mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0){
					return;
				}
				// Every load overwrites this field, and the render callback below shows whatever
				// it holds.
				mttInteractionAd = ads.get(0);
				bindInteractAdListener(mttInteractionAd);
				mttInteractionAd.render();
			}
		});
	}

	private static void bindInteractAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
			}

			@Override
			public void onAdShow(View view, int type) {
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
			}

			// Showing waits for render success; a load error or render failure shows nothing and
			// tells JavaScript nothing.
			@Override
			public void onRenderSuccess(View view, float width, float height) {
				//返回view的宽高 单位 对应的是dp
				mttInteractionAd.showInteractionExpressAd(activity);
			}
		});
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			return;
		}
	}

	/**
	 * 穿山甲方案
	 * rewardVideoAD - 初始化视频广告
	 **/
	private static void loadVideoAD(){
		//创建广告请求参数AdSlot,具体参数含义参考文档
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(videoId) //广告代码位ID
				.setSupportDeepLink(true)
				.setAdCount(2) //请求广告数量
				.setImageAcceptedSize(1080, 1920)
				.setExpressViewAcceptedSize(1080, 1920)
				.setRewardName("REWARD_VIDEO") //奖励的名称
				.setRewardAmount(1)	 //奖励的数量
				.setUserID("REWARD_VIDEO")	 //用户id
				.setOrientation(TTAdConstant.VERTICAL) //设置期望的视频播放页方向
				.setMediaExtra("media_extra") //用户扩展信息
				.build();
		//3.创建TTAdNative对象,用于调用广告请求接口
		TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
		//4.调用load广告请求接口
		mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			// A load error leaves mttRewardVideoAd null, so showVideoAD reports noVideoToShow.
			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
				// The ad is stored at once, but showVideoAD still waits for onRewardVideoCached to
				// set rewardVideoIsLoaded.
				mttRewardVideoAd=ttRewardVideoAd;
				//设置广告互动监听回调
				mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
					@Override
					public void onAdShow() {
					}
					@Override
					public void onAdVideoBarClick() {
					}
					@Override
					public void onAdClose() {
						// showVideoAD already cleared this ad and requested the next one; state is
						// cleared and a video requested here only while this ad is still current.
						if (mttRewardVideoAd != ttRewardVideoAd) { return; }
						mttRewardVideoAd = null;
						rewardVideoIsLoaded=false;
						loadVideoAD();
					}
					@Override
					public void onVideoComplete() {
					}
					@Override
					public void onVideoError() {
					}
					// Only a verified reward triggers the JavaScript success callback; a failed
					// verification sends nothing.
					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
						//看过后向前端传递视频播放结束
						if(rewardVerify){
							videoHasPlayed();
						}
					}
					@Override
					public void onSkippedVideo() {
					}
				});
			}
			//视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
			@Override
			public void onRewardVideoCached() {
				rewardVideoIsLoaded=true;

			}
			@Override
			public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

			}
		});
	}
	/**
	 * 穿山甲方案 back call to JS 视频播放后动作回调
	 */
	private static void videoHasPlayed() {
		// Runs the named JavaScript function on the GL thread once a reward is verified.
		callNativeFunction("cc.xo.adUtils.showVideoCallBack()");
	}

	/**
	 * 穿山甲方案
	 * 「激励视频」 - 播放视频
	 **/
	public static void showVideoAD(){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if(mttRewardVideoAd != null && rewardVideoIsLoaded){
					Log.e("TAGG","不空");
					mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
					// The field and flag are cleared and a new load is started right after
					// showing, so a second call during playback reports no video instead of
					// replaying this ad.
					mttRewardVideoAd = null;
					rewardVideoIsLoaded=false;
					//重新加载下一条广告
					loadVideoAD();
					Log.e("TAGG","已经展示了激励视频");
				}
				else{
					//通知JS无广告可播放
					callNativeFunction("cc.xo.adUtils.noVideoToShow()");
					// The log separates an ad that loaded but is not yet cached from no ad at all;
					// JavaScript gets the same noVideoToShow in both cases.
					if(mttRewardVideoAd != null && !rewardVideoIsLoaded){
						Log.e("TAGG", "穿山甲广告还没有缓存到本地");
					}
				}
			}
		});
	}


	/**
	 * Requests a landscape 1920 x 1080 full-screen video into mttFullVideoAd; it runs after SDK
	 * init succeeds and again after each close.
	 */
	private static void loadFullscreenAD() {
		// An empty id skips the request and leaves mttFullVideoAd null, so showFullscreenVideo
		// then does nothing.
		if( "".equals(fullscreenVideoId) ){ return; }
		//创建广告请求参数AdSlot,具体参数含义参考文档
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(fullscreenVideoId) //广告代码位ID
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1920, 1080) //根据广告平台选择的尺寸，传相应尺寸
				.setExpressViewAcceptedSize(1920, 1080)
				.setOrientation(TTAdConstant.HORIZONTAL)
				.build();
		//3.创建TTAdNative对象,用于调用广告请求接口
		TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
		//4.调用load广告请求接口
		mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				mttFullVideoAd=ad;
				//设置广告互动监听回调
				mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdShow() {
					}

					@Override
					public void onAdVideoBarClick() {

					}

					@Override
					public void onAdClose() {
						// The field is cleared before reloading so the load callback can store the
						// next ad; JavaScript hears of every close, since onSkippedVideo and
						// onVideoComplete send nothing.
						mttFullVideoAd=null;
						rewardFullscreenVideoIsLoaded=false;
						loadFullscreenAD();
						callNativeFunction("cc.xo.adUtils.showFullscreenVideoCallBack()");
					}

					@Override
					public void onVideoComplete() {

					}

					@Override
					public void onSkippedVideo() {

					}
				});
			}

			@Override
			public void onFullScreenVideoCached() {
				rewardFullscreenVideoIsLoaded=true;
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

			}
		});
	}

	/**
	 * 穿山甲方案
	 * 「激励全屏视频」 - 播放视频
	 **/
	public static void showFullscreenVideo(){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// With no stored ad the call does nothing and JavaScript gets no callback, unlike
				// showVideoAD.
				if(mttFullVideoAd != null){
					mttFullVideoAd.showFullScreenVideoAd(activity);
				}
			}
		});
	}






	/**
	 * 穿山甲方案
	 * back call to JS 远程调用函数
	 **/

	private static void callNativeFunction(final String func) {
		// Callers run on the UI thread or in SDK callbacks, so the script is posted to the GL
		// thread where the Cocos JavaScript engine runs.
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(func);
			}
		});
	}

}
