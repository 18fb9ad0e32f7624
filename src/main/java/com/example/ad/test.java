/*
 * Connects a uni-app page to the GDTAdSdk, TTAdSdk and KsAdSDK ad libraries. JS methods exposed
 * through UniJSMethod initialise the three libraries, show rewarded videos and interstitials, and
 * save a splash-ad setting. showRewardVideoAd and showAdInterstitial store the page context and
 * the caller's UniJSCallback in fields, then choose a loader from the "type" option. The SDK
 * listeners read those fields later, when their events fire. Progress messages such as
 * showLoading, hideLoading, onAdDisplay and onVideoReward go through invokeAndKeepAlive; a final
 * message (error, end, onAdFailed or onAdClosed) goes through invoke, which ends that callback.
 */
package com.example.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One module instance serves a page; mWXSDKInstance, inherited from UniModule, supplies the page
 * context that the JS methods read.
 */
public class test extends UniModule {
    /**
     * Created once by loadTXRewardVideo and then reused; its listener reads this field in onADLoad
     * to show the loaded ad.
     */
    RewardVideoAD rewardVideoAD;
    /**
     * Replaced on each showTXAdInterstitial call; onADReceive shows whatever instance this field
     * holds when the event fires.
     */
    UnifiedInterstitialAD unifiedInterstitialAD;
    /**
     * Assigned only by showAdInterstitial and showRewardVideoAd; loadTTRewardVideo,
     * showKSAdInterstitial and loadKSRewardVideo read it and cast it to Activity, so one of the
     * two assigning methods has to run first.
     */
    Context context;
    /**
     * Every interstitial listener reports through this field, reading it when an event fires
     * rather than when the ad was requested; each showAdInterstitial call overwrites it.
     */
    UniJSCallback adInterstitialCallback;
    /**
     * Shared by all rewarded-video listeners and by sendKSRewardVideoError; adShow and
     * showRewardVideoAd overwrite it before starting a load, and the listeners read it when an
     * event fires.
     */
    UniJSCallback adVideoCallback;
    /**
     * Guards the one-time creation of rewardVideoAD in loadTXRewardVideo; it becomes true after
     * the first call and nothing in this class resets it.
     */
    public Boolean isAdVideoInit=false;


    /**
     * Each double goes through Double.toString, which keeps its shortest decimal form, so
     * mathAdd(0.1, 0.2) gives exactly 0.3 instead of 0.30000000000000004; NaN or infinite input
     * makes the BigDecimal constructor throw NumberFormatException.
     */
    public static BigDecimal mathAdd(double b1, double b2) {
           return new BigDecimal(Double.toString(b1))
                   .add(new BigDecimal(Double.toString(b2)));
       }

       //math减法
       public static BigDecimal mathSub(double b1, double b2) {
           // mathSub(1.0, 0.9) gives exactly 0.1, where plain double subtraction gives
           // 0.09999999999999998.
           return new BigDecimal(Double.toString(b1))
                   .subtract(new BigDecimal(Double.toString(b2)));
       }

       //math乘法
       public static BigDecimal mathMul(double b1, double b2) {
           // No rounding takes place: the product's scale is the sum of both scales, so
           // mathMul(1.1, 1.1) is 1.21 with scale 2.
           return new BigDecimal(Double.toString(b1))
                   .multiply(new BigDecimal(Double.toString(b2)));
       }

       //math除法
       public static BigDecimal mathDiv(double b1, double b2, int fix) {
           // The quotient is rounded to fix decimal places, with ties away from zero, so
           // mathDiv(2, 3, 2) is 0.67 and mathDiv(1, 8, 2) is 0.13; a b2 of 0 makes divide throw
           // ArithmeticException.
           return new BigDecimal(Double.toString(b1))
                   .divide(new BigDecimal(Double.toString(b2)), fix, BigDecimal.ROUND_HALF_UP);
       }


    /**
     * 初始化SDK
     *
     * @param options
     * @param callback
     */
    @UniJSMethod
    public void adLoad(JSONObject options, UniJSCallback callback) {
        // This local shadows the context field, and adLoad leaves the field unassigned.
        Context context = mWXSDKInstance.getContext();
        System.out.println("初始化广告SDK开始 ===============> START");

        /**
         * 广点通SDK初始化
         */
        String gdtAPPID = "YOUR_GDT_APP_ID";
        GDTAdSdk.init(context, gdtAPPID);

        /**
         * 穿山甲SDK初始化
         */
        String csjAPPID = "YOUR_CSJ_APP_ID";
        // TTAdSdk reports its init result asynchronously to the callback below, which only logs
        // it; direct downloads are allowed on Wi-Fi, 3G, 4G and 5G networks.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(csjAPPID)
                .useTextureView(true)
                .allowShowNotify(true)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G, TTAdConstant.NETWORK_STATE_4G, TTAdConstant.NETWORK_STATE_5G)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                System.out.println("穿山甲SDK" + "初始化成功！ ======> " + TTAdSdk.isInitSuccess());
            }

            @Override
            public void fail(int code, String msg) {
                System.out.println("穿山甲SDK" + "初始化失败 =====> fail:  code = " + code + " msg = " + msg);
            }
        });

        /**
         * 快手AD
         */
        SdkConfig config = new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("示例应用")
                .showNotification(true)
                .build();
        // KsAdSDK is initialised with a config that has a fixed app name and notifications turned
        // on.
        KsAdSDK.init(context,config);


        System.out.println("初始化广告SDK结束 ===============> END");
        // Status 1 is sent as soon as the three init calls return, without waiting for the TTAdSdk
        // callback, so it does not show that every library initialised.
        JSONObject obj = new JSONObject() {{
            put("status", 1);
        }};
        callback.invoke(obj);
    }

    /**
     * UniApp 调用此方法显示激励视频
     */
    @UniJSMethod
    public void adShow(JSONObject pram, final UniJSCallback callback) {
        // adShow uses the loadTXRewardVideo path on every call; unlike showRewardVideoAd, it
        // applies no time cutoff and does not assign the context field.
        JSONObject data = new JSONObject() {{
            put("type", "showLoading");
        }};
        // showLoading is sent with keep-alive so that the same callback can later carry
        // hideLoading, onVideoReward and the final error.
        callback.invokeAndKeepAlive(data);
        // Stored before loading starts, because the reward listeners read adVideoCallback only
        // when their events fire.
        adVideoCallback = callback;
        loadTXRewardVideo();
    }


    /**
     * 参数测试
     *
     * @param pram
     * @param callback
     */
    @UniJSMethod
    public void demo(JSONObject pram, final UniJSCallback callback) {
        // fastjson's getString returns null when key a is absent, and that null is echoed back
        // under a.
        String a= pram.getString("a");
        JSONObject data = new JSONObject() {{
            put("code", 1);
            put("a", a);
        }};
        callback.invoke(data);
    }

    /**
     * js调用安卓方法 ===== 返回实例
     *
     * @param callback
     */
    @UniJSMethod
    public void jsCallTest(JSONObject pram, final UniJSCallback callback) {
        // Replies once with type success and ignores pram.
        JSONObject data = new JSONObject() {{
            put("type", "success");
        }};
        callback.invoke(data);
    }


    /**
     * 加载穿山甲 - 激励视频
     */
    public void loadTTRewardVideo() {
        // Uses the context field, not the page context, so it relies on the field value set by
        // showRewardVideoAd.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The express size is requested in dp by dividing pixels by density and truncating; for
        // example, 1080 by 2340 pixels at density 3.0 gives 360 by 780 dp.
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float density = metrics.density;
        AdSlot adSlot = new AdSlot.Builder()
                //设置广告位id
                .setCodeId("948132793")
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                //设置期望个性化模板广告view的size,单位dp
                .setExpressViewAcceptedSize((int) (widthPixels / density), (int) (heightPixels / density))
                .build();


        // Of the four load callbacks, only onError and the onRewardVideoCached overload that
        // receives the ad send messages; the other two only log.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            // 广告加载失败
            @Override
            public void onError(int code, String message) {
                System.out.println("穿山甲->激励视频->onError => Callback --> onError: " + code + ", " + message);
                JSONObject obj = new JSONObject() {{
                    put("type", "error");
                }};
                // A load failure ends the callback with error, without sending hideLoading first.
                adVideoCallback.invoke(obj);
            }

            // 广告加载成功
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                System.out.println("穿山甲->激励视频->onRewardVideoAdLoad => 广告类型 ： " + ad.getRewardVideoAdType());
            }

            // 广告加载成功 1
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // 激励视频广告加载完成,在合适的时机展示广告
                System.out.println("穿山甲->激励视频->onRewardVideoCached _ 准备执行广告开启操作");
                System.out.println(ad);
                // The interaction listener is attached before showRewardVideoAd is called, so
                // events from playback reach it.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // 广告关闭
                    @Override
                    public void onAdClose() {
                        System.out.println("setRewardAdInteractionListener -->onAdClose");
                    }

                    // 广告展示
                    @Override
                    public void onAdShow() {
                        System.out.println("setRewardAdInteractionListener --> Callback --> rewardVideoAd show");
                    }

                    // 广告的下载bar点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        System.out.println("setRewardAdInteractionListener -->onAdVideoBarClick");
                    }

                    // 奖励发放回调
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        System.out.println("setRewardAdInteractionListener --> onRewardArrived");
                    }

                    // 广告达到激励条件回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        System.out.println("setRewardAdInteractionListener -->onRewardVerify");
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        System.out.println("setRewardAdInteractionListener -->onRewardVerify LOG -> " + logString);
                        // A verified reward sends onVideoReward and keeps the callback alive, then
                        // a final message of type "error" ends the callback.
                        if (rewardVerify) {
                            JSONObject obj = new JSONObject() {{
                                put("type", "onVideoReward");
                            }};
                            adVideoCallback.invokeAndKeepAlive(obj);
                        }
                        JSONObject data = new JSONObject() {{
                            put("type", "error");
                        }};
                        adVideoCallback.invoke(data);
                    }

                    // 激励视频的错误回调
                    @Override
                    public void onVideoError() {
                        System.out.println("setRewardAdInteractionListener -->onVideoError");
                        JSONObject data = new JSONObject() {{
                            put("type", "error");
                        }};
                        // A playback error ends the callback with a final error message.
                        adVideoCallback.invoke(data);
                    }

                    // 广告跳过的回调
                    public void onSkippedVideo() {
                        System.out.println("setRewardAdInteractionListener --> onSkippedVideo");
                    }

                    // 广告播放完成回调
                    public void onVideoComplete() {
                        System.out.println("setRewardAdInteractionListener -->onVideoComplete");
                    }
                });
                JSONObject data = new JSONObject() {{
                    put("type", "hideLoading");
                }};
                // hideLoading goes out with keep-alive just before the ad is shown, which leaves
                // the callback open for onRewardVerify or onVideoError.
                adVideoCallback.invokeAndKeepAlive(data);
                // The cast requires the context field to hold an Activity.
                ad.showRewardVideoAd((Activity) context);
                System.out.println("执行showRewardVideoAd结束！");
            }

            // 广告加载成功 2
            @Override
            public void onRewardVideoCached() {

                System.out.println("穿山甲 -> 激励视频->onRewardVideoCached  2");

            }
        });
    }

    /**
     * 加载腾讯 - 激励视频
     */
    public void loadTXRewardVideo() {
        /**
         * RewardVideoAD 实例只创建一次，之后每次调用都重新加载广告
         */
        if(!isAdVideoInit){
            // This page context is local to the block and is used only to construct the ad object.
            Context context = mWXSDKInstance.getContext();
            String txRewardAdId = "1003423416649625";
            // The listener reads adVideoCallback at event time, so later calls that reassign the
            // field receive the events of the same reused ad object.
            RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // hideLoading is sent with keep-alive before showAD, so the callback stays
                    // open for the reward.
                    JSONObject obj = new JSONObject() {{
                        put("type", "hideLoading");
                    }};
                    adVideoCallback.invokeAndKeepAlive(obj);

                    /**
                     * 注意 - 需要判断广告是否加载出来
                     */
                    if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
                        // hasShown prevents a second showAD on an ad object that has already
                        // played.
                        rewardVideoAD.showAD();
                    }
                }

                @Override
                public void onVideoCached() {
                    System.out.println("AD回调 -----------------> onVideoCached");
                }

                @Override
                public void onADShow() {
                    System.out.println("AD回调 ---------------------------> onAdShow");
                }

                @Override
                public void onADExpose() {
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    Log.i("RewardVideoActivity", "onVideoReward");
                    System.out.println("AD回调 -------------------------------> onVideoReward ； 返回参数 map => ");
                    System.out.println(map);
                    // The reward sends onVideoReward and then the final error message, the same
                    // pair the TTAdSdk path sends on a verified reward.
                    JSONObject obj = new JSONObject() {{
                        put("type", "onVideoReward");
                    }};
                    adVideoCallback.invokeAndKeepAlive(obj);
                    JSONObject data = new JSONObject() {{
                        put("type", "error");
                    }};
                    adVideoCallback.invoke(data);
                }

                @Override
                public void onADClick() {
                    System.out.println("AD回调 -------------------------------> onAdClick");
                }

                @Override
                public void onVideoComplete() {
                    System.out.println("AD回调 ----------------------------------> onVideoCompleted");
                }

                @Override
                public void onADClose() {
                    System.out.println("AD回调 -----------------------------> onAdClose");
                }

                @Override
                public void onError(com.qq.e.comm.util.AdError error) {
                    System.out.println("AD回调 ----------------------------> onAdFailed");
                    System.out.println(error.getErrorMsg());
                    // On failure, hideLoading goes first, then a final error that carries the
                    // SDK's errMsg.
                    JSONObject obj = new JSONObject() {{
                        put("type", "hideLoading");
                    }};
                    adVideoCallback.invokeAndKeepAlive(obj);
                    JSONObject data = new JSONObject() {{
                        put("type", "error");
                        put("errMsg", error.getErrorMsg());
                    }};
                    adVideoCallback.invoke(data);
                }
            };
            // rewardVideoAD is assigned here, before loadAD runs, so the null check in onADLoad
            // passes.
            rewardVideoAD = new RewardVideoAD(context, txRewardAdId, rewardVideoADListener);
            isAdVideoInit=true;
        }

        // Runs on the first call and every later one; the ad is shown from onADLoad, not here.
        rewardVideoAD.loadAD();
    }


    /**
     * 设置test开屏广告类型 ：
     *
     * @param pram
     * @param callback
     */
    @UniJSMethod
    public void setSplashAdType(JSONObject pram, final UniJSCallback callback) {
        Context context = mWXSDKInstance.getContext();
        String splashAdType = pram.getString("splashAdType");
        // The value goes into the private adSetting preferences file under the splashAdType key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("adSetting", Context.MODE_PRIVATE);
        // putString with a null value removes the entry, which happens when splashAdType is
        // missing from pram; apply writes to disk asynchronously, and no reply is sent through
        // callback.
        sharedPreferences.edit().putString("splashAdType", splashAdType).apply();
    }

    /**
     * 显示插屏广告
     *
     * @param pram
     * @param callback
     */
    @UniJSMethod
    public void showAdInterstitial(JSONObject pram, final UniJSCallback callback) {
        Date currentTime = new Date();
        // 该时间点之前不展示广告
        long adStartTime = 1649606400000L;
       // Before the fixed epoch-millisecond cutoff, the method returns without invoking the
       // callback.
       if(currentTime.getTime()<adStartTime){
           return;
       }

        // Both fields are set before dispatch, because the chosen loader's listeners read them
        // later.
        context = mWXSDKInstance.getContext();
        adInterstitialCallback = callback;
        // A null or empty type takes the showTXAdInterstitial path, the same as gdt; csj uses the
        // express path in showTTOldInterstitial and ks the KsAdSDK path; any other value loads no
        // ad.
        String adType = pram.getString("type");
        System.out.println("测试插屏广告 => ");
//处理插屏广告
        if (adType == null || adType.equals("") || adType.equals("gdt")) {
            // 广点通
            showTXAdInterstitial();
        } else if (adType.equals("csj")) {
            // 穿山甲
            showTTOldInterstitial();
        } else if (adType.equals("ks")) {
            // 快手
            showKSAdInterstitial();
        }
    }

    /**
     * 加载快手AD
     */
    public void showKSAdInterstitial() {
        // Reads the context field when showing, so this relies on showAdInterstitial having
        // assigned it.
        KsScene scene = new KsScene.Builder(9368000003L)
                .setBackUrl("demoapp://ksAdReturn")
                .build();

        System.out.println("快手插屏广告 => showKSAdInterstitial");

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                System.out.println("快手插屏广告 => onError => "+msg);
                JSONObject data = new JSONObject() {{
                    put("type", "onAdFailed");
                }};
                // A load error ends the callback with onAdFailed.
                adInterstitialCallback.invoke(data);
            }

            // 请求结果回调
            @Override
            public void onRequestResult(int i) {
                System.out.println("快手插屏广告 => onRequestResult");
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // An empty or null result ends the callback with onAdFailed.
                if (null == list || list.size() == 0) {
                    adInterstitialCallback.invoke(new JSONObject() {{
                        put("type", "onAdFailed");
                    }});
                    return;
                }
                // Only the first ad in the list is used.
                KsInterstitialAd ksInterstitialAd = list.get(0);
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().
                        build();
                // The listener is attached before showInterstitialAd, so exposure and close events
                // reach adInterstitialCallback.
                ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        System.out.println("快手插屏广告 => 插屏广告曝光");
                        JSONObject obj = new JSONObject() {{
                            put("type", "onAdDisplay");
                        }};
                        // Exposure sends onAdDisplay and keeps the callback open.
                        adInterstitialCallback.invokeAndKeepAlive(obj);
                    }

                    @Override
                    public void onPageDismiss() {
                        System.out.println("快手插屏广告 => 插屏广告关闭");
                        JSONObject data = new JSONObject() {{
                            put("type", "onAdClosed");
                        }};
                        // Page dismissal ends the callback with onAdClosed, as the close-button
                        // event below also does.
                        adInterstitialCallback.invoke(data);
                    }

                    @Override
                    public void onSkippedAd() {
                        System.out.println("快手插屏广告 => 插屏广告播放跳过");
                    }

                    @Override
                    public void onVideoPlayStart() {
                        System.out.println("快手插屏广告 => 插屏广告播放开始");
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        System.out.println("快手插屏广告 => 插屏广告播放完成");
                        JSONObject obj = new JSONObject() {{
                            put("type", "onAdDisplay");
                        }};
                        // The end of playback sends another onAdDisplay with keep-alive, so the
                        // page can receive onAdDisplay twice for one ad.
                        adInterstitialCallback.invokeAndKeepAlive(obj);
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        System.out.println("快手插屏广告 => 插屏广告播放出错 " + " code=>" + code);
                        JSONObject data = new JSONObject() {{
                            put("type", "onAdFailed");
                        }};
                        // A playback error ends the callback with onAdFailed.
                        adInterstitialCallback.invoke(data);
                    }

                    @Override
                    public void onAdClicked() {
                        System.out.println("快手插屏广告 => 插屏广告点击");
                    }

                    @Override
                    public void onAdClosed() {
                        System.out.println("快手插屏广告 => 用户点击插屏关闭按钮");
                        JSONObject data = new JSONObject() {{
                            put("type", "onAdClosed");
                        }};
                        adInterstitialCallback.invoke(data);
                    }
                });
                // The cast requires the context field to hold an Activity.
                ksInterstitialAd.showInterstitialAd((Activity) context, playConfig);
            }
        });
    }



    /**
     * show激励视频
     */
    @UniJSMethod
    public void showRewardVideoAd(final JSONObject options, final UniJSCallback callback) {
        Date currentTime = new Date();
        // 该时间点之前不展示广告
        long adStartTime = 1649606400000L;
        // Applies the same epoch-millisecond cutoff as showAdInterstitial; before it, the callback
        // receives nothing.
        if(currentTime.getTime()<adStartTime){
            return;
        }
        // The field is assigned here because loadTTRewardVideo and loadKSRewardVideo read it
        // instead of fetching the page context.
        context = mWXSDKInstance.getContext();
        JSONObject data = new JSONObject() {{
            put("type", "showLoading");
        }};
        // showLoading keeps the callback open for hideLoading, the reward and the final message.
        callback.invokeAndKeepAlive(data);
        adVideoCallback = callback;
        String type = options.getString("type");
        // gdt reuses the single RewardVideoAD object, while csj and ks build a new request on each
        // call.
        if (type.equals("gdt")) {
            // 广点通
            loadTXRewardVideo();
        }else if (type.equals("csj")){
            // 穿山甲
            loadTTRewardVideo();
        }else if (type.equals("ks")){
            // 快手
            loadKSRewardVideo();
        }
    }

    /**
     * 加载快手AD
     */
    public void loadKSRewardVideo() {
        // Uses the context field cast to Activity, which showRewardVideoAd assigns first.
        KsScene scene = new KsScene.Builder(9368000001L)
                .setBackUrl("demoapp://ksAdReturn")
                .screenOrientation(2)
                .build();

        // onRewardVideoAdLoad only logs; the ad that is shown comes from onRewardVideoResult.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                System.out.println("快手激励视频 => onError => " + msg);
                sendKSRewardVideoError();
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                System.out.println("快手激励视频 => onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // An empty or null result clears loading and ends the callback with error.
                if (null == list || list.size() == 0) {
                    sendKSRewardVideoError();
                    return;
                }
                // Only the first ad in the list is used.
                KsRewardVideoAd ksRewardVideoAd = list.get(0);
                // The listener is attached before showRewardVideoAd, so the reward and error
                // events reach adVideoCallback.
                ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onPageDismiss() {
                        System.out.println("快手激励视频 => onPageDismiss");
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        System.out.println("快手激励视频 => onVideoPlayError " + " code=>" + code);
                        // A playback error goes through sendKSRewardVideoError, which sends
                        // hideLoading and then a final error.
                        sendKSRewardVideoError();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                    }

                    @Override
                    public void onVideoPlayStart() {
                    }

                    @Override
                    public void onVideoSkipToEnd(long l) {
                    }

                    @Override
                    public void onRewardVerify() {
                        System.out.println("快手激励视频 => onRewardVerify");
                        // A verified reward sends onVideoReward and then ends with type end, where
                        // the GDTAdSdk and TTAdSdk reward paths end with error.
                        JSONObject obj = new JSONObject() {{
                            put("type", "onVideoReward");
                        }};
                        adVideoCallback.invokeAndKeepAlive(obj);
                        JSONObject data = new JSONObject() {{
                            put("type", "end");
                        }};
                        adVideoCallback.invoke(data);
                    }

                    @Override
                    public void onExtraRewardVerify(int i) {
                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {
                    }
                });
                // Loading is cleared before the ad is shown over the page.
                JSONObject data = new JSONObject() {{
                    put("type", "hideLoading");
                }};
                adVideoCallback.invokeAndKeepAlive(data);
                // showLandscape(false) turns landscape display off; the cast requires the context
                // field to hold an Activity.
                ksRewardVideoAd.showRewardVideoAd((Activity) context, new KsVideoPlayConfig.Builder()
                        .showLandscape(false).build());
            }
        });
    }


    /**
     * 快手激励视频失败：先隐藏加载，再以 error 结束回调
     */
    private void sendKSRewardVideoError() {
        // The load error, the empty result and the playback error all share this path.
        JSONObject obj = new JSONObject() {{
            put("type", "hideLoading");
        }};
        adVideoCallback.invokeAndKeepAlive(obj);
        JSONObject data = new JSONObject() {{
            put("type", "error");
        }};
        adVideoCallback.invoke(data);
    }

    /**
     * 穿山甲 插屏广告
     *
     */
    public void showTTAdInterstitial() {
        //step1:获取TTAdManager
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:创建TTAdNative对象
        Context context = mWXSDKInstance.getContext();
        // Uses the page context directly rather than the context field, and casts it once so the
        // cached callback can show over it.
        Activity activity = (Activity) context;
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        // LOAD requests the ad in real time, unlike the PRELOAD used by loadTTRewardVideo.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("948132790")
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .setAdLoadType(TTAdLoadType.LOAD)//实时加载
                .build();
        //step3:请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("插屏广告加载失败！ ====> code:" + code + " Message:" + message);
                JSONObject data = new JSONObject() {{
                    put("type", "onAdFailed");
                }};
                adInterstitialCallback.invoke(data);
            }

            // Only the cached overload that receives the ad shows anything; the other two load
            // callbacks do nothing.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }
            @Override
            public void onFullScreenVideoCached() {}

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The listener is attached before showFullScreenVideoAd, so onAdShow and onAdClose
                // reach adInterstitialCallback.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        System.out.println("穿山甲插屏广告回调 => onAdShow");
                        JSONObject obj = new JSONObject() {{
                            put("type", "onAdDisplay");
                        }};
                        // Display sends onAdDisplay with keep-alive; closing then ends the
                        // callback with onAdClosed.
                        adInterstitialCallback.invokeAndKeepAlive(obj);
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        System.out.println("穿山甲插屏广告回调 => onAdVideoBarClick");
                    }
                    @Override
                    public void onAdClose() {
                        System.out.println("穿山甲插屏广告回调 => onAdClose");
                        JSONObject data = new JSONObject() {{
                            put("type", "onAdClosed");
                        }};
                        adInterstitialCallback.invoke(data);
                    }
                    @Override
                    public void onVideoComplete() {
                        System.out.println("穿山甲插屏广告回调 => onVideoComplete");
                    }
                    @Override
                    public void onSkippedVideo() {
                        System.out.println("穿山甲插屏广告回调 => onSkippedVideo");
                    }
                });

                // Shown with the GAME_GIFT_BONUS scene and no extra scene string.
                ad.showFullScreenVideoAd(activity,TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
                System.out.println("穿山甲插屏广告展示成功！");

            }
        });
    }

    /**
     * 穿山甲 旧插屏广告（模版2.0）
     *
     */
    public void showTTOldInterstitial() {
        /**
         * step1:获取TTAdManager
         */
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        /**
         * step2:创建TTAdNative对象
         */
        Context context = mWXSDKInstance.getContext();
        // The Activity is captured here and used later in onRenderSuccess to show the ad.
        Activity activity = (Activity) context;
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        /**
         * step3:创建广告请求参数AdSlot
         * TTAdLoadType.LOAD 实时加载
         * TTAdLoadType.PRELOAD 预加载
         */
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("948280928")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        /**
         * step4:请求广告，对请求回调的广告作渲染处理
         */
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("广告加载失败！ => code=" + code + " msg=" + message);
                JSONObject data = new JSONObject() {{
                    put("type", "onAdFailed");
                }};
                adInterstitialCallback.invoke(data);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                System.out.println("穿山甲旧插屏广告请求成功 => ");
                // Only the first ad of the returned list is used.
                TTNativeExpressAd expressAd = ads.get(0);
                // The ad is shown from onRenderSuccess, so this listener must be attached before
                // render() is called below.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        JSONObject obj = new JSONObject() {{
                            put("type", "onAdDisplay");
                        }};
                        // Display sends onAdDisplay and keeps the callback open.
                        adInterstitialCallback.invokeAndKeepAlive(obj);
                    }

                    @Override
                    public void onAdDismiss() {
                        JSONObject data = new JSONObject() {{
                            put("type", "onAdClosed");
                        }};
                        // Dismissal ends the callback with onAdClosed.
                        adInterstitialCallback.invoke(data);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        System.out.println("插屏广告渲染失败！");
                        JSONObject data = new JSONObject() {{
                            put("type", "onAdFailed");
                        }};
                        // A render failure ends the callback with onAdFailed, and the ad is not
                        // shown.
                        adInterstitialCallback.invoke(data);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Showing waits for a successful render; this is the only call that
                        // displays the express ad.
                        expressAd.showInteractionExpressAd(activity);
                    }
                });


                //渲染广告
                expressAd.render();
                System.out.println("插屏广告 => render()");
            }
        });
    }


    /**
     * 广点通 常规插屏广告
     */
    public void showTXAdInterstitial() {
        // The page context is cast directly to Activity; each call builds a new ad object and
        // replaces the field.
        Activity interstitialContext = (Activity) mWXSDKInstance.getContext();
        // The listener refers to the unifiedInterstitialAD field, so onADReceive shows the
        // instance stored there when it fires.
        unifiedInterstitialAD = new UnifiedInterstitialAD(interstitialContext, "4052592356969921", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // 请求成功时回调
                System.out.println("请求成功时回调 => onADReceive");
                // 广告请求成功，展示插屏广告
                try {
                    // Any Error thrown while showing is printed and swallowed, so this path sends
                    // no message to the callback.
                    unifiedInterstitialAD.show();
                } catch (Error e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError error) {
                // 广告请求失败（如无广告填充）时回调
                System.out.println("没广告时回调 => onAdFailed");
                System.out.println(error.getErrorMsg());
                JSONObject data = new JSONObject() {{
                    put("type", "onAdFailed");
                }};
                // No fill or another request failure ends the callback with onAdFailed.
                adInterstitialCallback.invoke(data);
            }

            @Override
            public void onADOpened() {
                // 广告页面打开时回调
                System.out.println("广告展示时回调 => onAdDisplay");
                JSONObject obj = new JSONObject() {{
                    put("type", "onAdDisplay");
                }};
                // Opening sends onAdDisplay with keep-alive; onADClosed later ends the callback.
                adInterstitialCallback.invokeAndKeepAlive(obj);

            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                // 广告点击的回调
                System.out.println("广告被点击时回调 => onADClicked");
            }

            @Override
            public void onADLeftApplication() {
            }


            /**
             * 插屏广告已经关闭时回调
             */
            @Override
            public void onADClosed() {
                System.out.println("广告关闭时回调 => onAdClosed");
                JSONObject data = new JSONObject() {{
                    put("type", "onAdClosed");
                }};
                // Closing ends the callback with onAdClosed.
                adInterstitialCallback.invoke(data);
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // 插屏广告渲染失败
                System.out.println("广告渲染失败 => onRenderFail");
                JSONObject data = new JSONObject() {{
                    put("type", "onAdClosed");
                }};
                adInterstitialCallback.invoke(data);
            }
        });
        // loadAD starts the request after the field is assigned, so onADReceive finds the instance
        // set.
        unifiedInterstitialAD.loadAD();
    }
}
