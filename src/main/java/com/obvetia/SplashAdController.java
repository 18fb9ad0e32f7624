/*
 * Supplies the splash view for the IDCUniMPAppSplashView host and fills its upper part with a
 * TTAdSdk splash ad, which is loaded from a background thread. Removing the view needs two events:
 * the ad side finishing, and the host calling onCloseSplash. The ad side finishes through
 * prepareExit, reached on init, load or render failure, a null ad, the ad closing, or the time
 * check. Two synchronized flags, closed and exitReady, record which event has happened. Whichever
 * event arrives second removes splashView from its parent, and onCloseSplash stores the parent
 * when it comes first.
 */
package com.obvetia;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

import java.util.Date;

public class SplashAdController implements IDCUniMPAppSplashView{

  /**
   * Set by onCloseSplash; tells prepareExit that the parent is already stored.
   */
  Boolean closed = false;
  /**
   * Set by prepareExit; tells onCloseSplash it may remove the view straight away.
   */
  Boolean exitReady = false;
  RelativeLayout layout;
  LinearLayout adContainer;
  View splashView;
  ViewGroup parent;
  Window window;

  /**
   * Called from the start-up thread and from SDK callbacks, possibly more than once. It is
   * synchronized with onCloseSplash so the two flags change together.
   */
  public synchronized void prepareExit() {
    exitReady = true;
    System.out.println("]]]] 准备退出启动图 ");
    // onCloseSplash has already run and stored the parent, so the view is removed here, on the
    // main thread that owns it.
    if(closed) {
      if (this.parent != null) {
        this.window.getDecorView().post(() -> {
          this.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
          this.parent.removeView(this.splashView);
        });
      }
    }
  }

  /**
   * Initialises the SDK and, on success, requests one splash ad sized to the screen. Every failure
   * path calls prepareExit so the splash can still close.
   */
  public void initAndLoadAd(Context context, RelativeLayout layout) {
    System.out.println("穿山甲广告 => 测试");
    TTAdSdk.init(context,
            new TTAdConfig.Builder()
                    .appId("YOUR_APP_ID")
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G, TTAdConstant.NETWORK_STATE_4G, TTAdConstant.NETWORK_STATE_5G)
                    .supportMultiProcess(true)
                    .needClearTaskReset()
                    .build(), new TTAdSdk.InitCallback(){
              @Override
              public void success() {
                System.out.println("穿山甲SDK初始化成功！ ======> "+TTAdSdk.isInitSuccess());
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                System.out.println("穿山甲SDK初始化 => 3");
                windowManager.getDefaultDisplay().getMetrics(dm);
                System.out.println("穿山甲SDK初始化 => 4");
                System.out.println("穿山甲SDK初始化 => 5");
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                float density = dm.density;
                // Converts pixels to dp and keeps 80% of the height to match the ad container:
                // 1080x2400 at density 3 gives 360 wide and 800 high, then 640.
                int width = (int)(screenWidth/density);
                int height = (int)(screenHeight/density);
                height = (int)(height*0.8);
                System.out.println("穿山甲广告高宽 => " + height + " - " + width);
                System.out.println("穿山甲SDK初始化 => 2");
                TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(new AdSlot.Builder()
                        .setCodeId("YOUR_AD_CODE_ID")
                        .setExpressViewAcceptedSize(width,height)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(), new TTAdNative.CSJSplashAdListener(){

                  @Override
                  public void onSplashLoadSuccess() {
                    System.out.println("穿山甲开屏广告 onSplashLoadSuccess");
                  }

                  @Override
                  public void onSplashLoadFail(CSJAdError csjAdError) {
                    prepareExit();
                  }

                  @Override
                  public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    // A null ad is handled like a failure so the splash is not left waiting.
                    if (csjSplashAd == null) {
                      prepareExit();
                      return;
                    }
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                      @Override
                      public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        System.out.println("穿山甲开屏广告展示事件 -> onSplashAdShow");
                      }

                      @Override
                      public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        System.out.println("穿山甲开屏广告点击跳过按钮事件");
                        // Closing the ad ends the splash in the same way a failure does.
                        prepareExit();
                      }

                      @Override
                      public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        System.out.println("穿山甲开屏广告监听器触发 => onSplashAdClick");
                      }
                    });
                    View splashView = csjSplashAd.getSplashView();
                    // adContainer is set in getSplashView, which starts this whole chain, so it
                    // already exists here.
                    adContainer.addView(splashView);
                    System.out.println("穿山甲开屏广告加载成功!");
                  }

                  @Override
                  public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    prepareExit();
                  }
                }, 5);

              }

              @Override
              public void fail(int i, String s) {
                System.out.println("穿山甲SDK初始化失败 =====> fail:  code = "+i+" msg = "+s);
                prepareExit();
              }
            });
  }

  @Override
  public View getSplashView(Context context, String title, String subtitle, String icon) {
    System.out.println(" ------------------findViewById--- 开始展示启动图 -------------------");
    // Assumes the host passes an Activity; any other Context throws ClassCastException here.
    Activity activity = (Activity)context;
    // The same layout is also set as the activity content. The view returned below is a second,
    // separately inflated copy.
    activity.setContentView(R.layout.activity_splash2);
    this.window = activity.getWindow();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(dm);
    // 屏幕高度
    int screenHeight = dm.heightPixels;
    LayoutInflater inflater = (LayoutInflater) activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    splashView = inflater.inflate(R.layout.activity_splash2, null);
    adContainer = splashView.findViewById(R.id.adView);
    ViewGroup.LayoutParams adParams = adContainer.getLayoutParams();
    // The ad area takes 80% of the screen height and the logo 20%: on a 2400-pixel screen that is
    // 1920 and 480.
    adParams.height = (int)(screenHeight*0.8);
    adContainer.setLayoutParams(adParams);

    LinearLayout logoView = splashView.findViewById(R.id.logoView);
    ViewGroup.LayoutParams logoParams = logoView.getLayoutParams();
    logoParams.height = (int)(screenHeight*0.2);
    logoView.setLayoutParams(logoParams);
    // Hides the status bar while the splash shows. prepareExit and onCloseSplash later switch to
    // the layout-fullscreen flag.
    this.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    // The ad work runs off the calling thread so the view can be returned at once.
    new Thread(new Runnable(){
      @Override
      public void run() {
        SystemClock.sleep(1);
        Date time = new Date();
        long now = time.getTime();
        // Before this fixed epoch-millisecond threshold no ad is requested, and the splash is only
        // marked ready to close.
        if(now < 1687046400000l){
          prepareExit();
          return;
        }
        initAndLoadAd(context,layout);
      }
    }).start();
    return splashView;
  }

  @Override
  public synchronized void onCloseSplash(ViewGroup parent) {
    System.out.println("启动图结束? => ");
    this.closed = true;
    if(this.exitReady) {
      if(parent != null) {
        parent.removeView(this.splashView);
      }
    }else{
      this.parent = parent;
    }
    this.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

  }
}
