/*
 * Hosts a uni mini program and bridges its events to native code. onCreate checks a stored consent
 * flag; without it, a dialog with links to the terms and privacy pages is shown, and only
 * agreement, now or earlier, leads to initSdks. initSdks starts two ad SDKs, makes the window
 * fullscreen and initializes the mini-program SDK. When that finishes, it opens the mini program
 * with the launch URI attached, and it registers one event callback. That callback dispatches
 * events by name and answers through the given JS callback; a permission request is answered later
 * from onRequestPermissionsResult via a stored callback.
 */
package com.obvetia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate before any SDK starts; the anonymous listeners below read context
     * and activity to reach this activity.
     */
    Context context;
    Activity activity;
    /**
     * Maps each opened mini program's reported appid to its handle; it is written only in the
     * init-finished callback, one entry per successful open.
     */
    HashMap<String, IUniMP> openedMiniPrograms = new HashMap<>();
    /**
     * Holds the callback of the latest "getPms" event until onRequestPermissionsResult answers it;
     * a second request before that answer replaces the first callback.
     */
    DCUniMPJSCallback permissionCallback;
    /**
     * The consent flag defaults to false, so a first launch always shows the dialog; once consent
     * is stored, the dialog is skipped and initSdks runs directly.
     */
    private void checkPrivacyAndProceed() {
        if (!(Boolean) SharedPrefsUtil.getPreference(this, "sp_privacy", false)) {
            // 隐私弹窗提示
            showPrivacyDialog();
        } else {
            // 继续执行其余逻辑
            initSdks();
        }
    }

    /**
     * 弹出隐私政策弹窗
     * 分别处理 退出/同意 的逻辑
     */
    private void showPrivacyDialog() {
        // 1、自定义dialog
        PrivacyDialog dialog = new PrivacyDialog(this);
        // 2、获取弹窗中的界面载体
        TextView mTv = dialog.findViewById(R.id.tv_privacy_tips);
        // Both buttons live in the dialog's own layout, so they are looked up through the dialog
        // rather than the activity.
        TextView mBtnExit = dialog.findViewById(R.id.btn_exit);
        TextView mBtnEnter = dialog.findViewById(R.id.btn_enter);

        // 3、显示
        dialog.show();

        // 4、mTV处理
        String text = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Only the first occurrence of each key is styled and linked. Both keys must occur in
        // privacy_tips, since indexOf returns -1 for a missing key and setSpan rejects a negative
        // start. Example: in "Read Terms and Policy" with key1 "Terms", start1 is 5 and the spans
        // cover 5 to 10.
        int start1 = text.indexOf(key1);
        int start2 = text.indexOf(key2);
        // 包装一个要显示的文字String
        SpannableString ss = new SpannableString(text);
        // 设置文字的前景色
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 设置字体大小，第一个参数是字体大小，第二个参数true表示单位为dp
        ss.setSpan(new AbsoluteSizeSpan(14, true), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14, true), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 设置点击事件
        ss.setSpan(new ClickableSpan() {
            // Clicking the first key opens TermsActivity; the dialog is not dismissed, so it is
            // still there when the user comes back.
            @Override
            public void onClick(@NonNull View view) {
                // 加载用户协议页面
                Intent intent = new Intent(MainActivity.this, TermsActivity.class);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);   //去掉下划线
            }
        }, start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second key's span opens PrivacyPolicyActivity in the same way as the first.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 加载隐私政策页面
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);   //去掉下划线
            }
        }, start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // 5、mTV属性配置
        // 点击背景透明处理
        mTv.setHighlightColor(Color.TRANSPARENT);
        // 使链接可点击
        mTv.setMovementMethod(LinkMovementMethod.getInstance());
        // 显示
        mTv.setText(ss);

        // 6、dialog属性配置
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The window is sized after show(): centered, 85% of the real screen width, and content
        // height. For example, a 1080 px wide screen gives 918 px after the int cast.
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // 创建一个 Point 对象来存储屏幕尺寸。
        Point size = new Point();
        // 使用 defaultDisplay 的 getRealSize 方法获取真实的屏幕尺寸。
        defaultDisplay.getRealSize(size);
        attrs.gravity = Gravity.CENTER;
        attrs.width = (int) (size.x * 0.85);
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attrs);

        // 7、监听
        mBtnExit.setOnClickListener(new View.OnClickListener() {
            // Declining stores version code 1 and a false consent flag, then finishes the activity
            // without initializing anything, so the next launch shows the dialog again.
            @Override
            public void onClick(View v) {
                // 关闭隐私弹窗
                dialog.dismiss();
                //记录当前版本号（首次），不同意隐私协议
                SharedPrefsUtil.putPreference(MainActivity.this, "sp_version_code", 1);
                SharedPrefsUtil.putPreference(MainActivity.this, "sp_privacy", false);

                finish();
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            // Agreeing stores consent as true, so later launches skip the dialog, and then
            // initializes the SDKs for this session right away.
            @Override
            public void onClick(View v) {
                // 关闭隐私弹窗
                dialog.dismiss();
                //记录当前版本号（首次），同意隐私协议
                SharedPrefsUtil.putPreference(MainActivity.this, "sp_version_code", 1);
                SharedPrefsUtil.putPreference(MainActivity.this, "sp_privacy", true);

                initSdks();
            }
        });
    }

    /**
     * Public wrapper so the anonymous event listener in initSdks can call requestPermissions; the
     * answer arrives in onRequestPermissionsResult with the same requestCode.
     */
    public void requestPermission(String[] permission, int requestCode) {
        requestPermissions(permission, requestCode);
    }

    /**
     * The ad SDKs start first, then the window flags are set, then the mini-program SDK starts.
     * The mini program itself opens asynchronously in onInitFinished, while the event callback is
     * registered as soon as initialize returns.
     */
    public void initSdks() {

        // The init callback only logs, so an init failure here does not stop the rest of initSdks.
        TTAdSdk.init(
                this,
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID") //填写穿山甲官网注册的appid
                        .useTextureView(true) //使用TextureView控件播放视频
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G, TTAdConstant.NETWORK_STATE_4G, TTAdConstant.NETWORK_STATE_5G) //允许直接下载的网络状态集合
                        .supportMultiProcess(true) //是否支持多进程, true支持
                        .needClearTaskReset()
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        System.out.println("广点通SDK初始化失败 =====> fail:  code = " + code + " msg = " + msg);
                    }

                    @Override
                    public void success() {
                        System.out.println("穿山甲SDK初始化成功！ ======> " + TTAdSdk.isInitSuccess());

                    }
                });


        // The load manager of this SDK is used later by the "ks" event to fetch a rewarded video.
        KsAdSDK.init(MainActivity.this, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("蛋蛋惊喜")
                .showNotification(true)
                .build());


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // An alpha of 1 out of 255 makes the status bar almost fully transparent over white.
        getWindow().setStatusBarColor(Color.argb(1, 255, 255, 255));

        // 获取启动的scheme地址
        Intent intent = getIntent();
        // The URI the activity was launched with is captured here, and is null without data; it is
        // passed unchanged to the mini program under "schemeUrl".
        Uri schemeUri = intent.getData();


        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false) // 是否显示胶囊
                .setEnableBackground(false) // 锁屏后是否继续后台运行
                .setUniMPFromRecents(false)
                .setNJS(true) // 是否启用 NJS
                .build();

        // 初始化SDK
        DCUniMPSDK.getInstance().initialize(this, config, new IDCUniMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean b) {
                // The boolean result is not checked, so the open is attempted either way; any
                // exception from opening is printed and swallowed, which leaves openedMiniPrograms
                // empty.
                System.out.println("UniMPSDK初始化完成 ===> 准备打开应用");
                try {
                    System.out.println("uniMp SDK初始化成功! ############################### 准备打开APP ################");
                    UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                    // Registers SplashAdController as the splash class for this open.
                    configuration.splashClass = SplashAdController.class;
                    configuration.extraData.put("schemeUrl", schemeUri);
                    IUniMP uniMp = DCUniMPSDK.getInstance().openUniMP(context, "YOUR_UNIMP_APP_ID", configuration);
                    openedMiniPrograms.put(uniMp.getAppid(), uniMp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // One dispatcher for every event from the mini program, matched by exact name. Unmatched
        // names, "exit", "goSetting", "showAd" and "interstitialAdInit" get no reply; "getPms" is
        // answered later.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(final String appid, final String event, Object data, final DCUniMPJSCallback callback) {
                System.out.println("APP端接收到交互请求, event => " + event);
                System.out.println("data参数 => ");
                System.out.println(data);
                // Replies with type "success" and ignores data.
                if (event.equals("test")) {
                    callback.invoke(new JSONObject() {
                        {
                            put("type", "success");
                        }
                    });
                } else if (event.equals("exit")) {
                    // Finishes the activity and then ends the whole process with System.exit(0),
                    // so nothing after it runs and no reply is sent.
                    activity.finish();
                    System.exit(0);
                } else if (event.equals("goWxMp")) {
                    // data is converted with JSON.toJSON and cast to JSONObject, so the payload
                    // must be map-like. Its "id", "path" and "type" fields fill the launch
                    // request.
                    JSONObject dataObj = (JSONObject) JSON.toJSON(data);

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = dataObj.getString("id"); // 填小程序原始id
                    req.path = dataObj.getString("path"); // 拉起小程序页面的可带参路径
                    req.miniprogramType = dataObj.getInteger("type");// 可选打开 开发版，体验版和正式版
                    // The reply to the mini program is sent right after sendReq returns, not after
                    // the launch completes.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

                    api.sendReq(req);

                    callback.invoke("原生APP端收到消息");
                } else if (event.equals("checkPermission")) {
                    JSONObject dataObj = (JSONObject) JSON.toJSON(data);
                    // Replies with status 1 if the named permission is granted to this package,
                    // otherwise 0; for example, an ungranted camera permission gives status 0.
                    PackageManager pm = getPackageManager();
                    String pmsName = dataObj.getString("pmsName");
                    boolean permission = (pm.checkPermission(pmsName, getPackageName()) == PackageManager.PERMISSION_GRANTED);
                    callback.invoke(new JSONObject() {
                        {
                            put("status", permission ? 1 : 0);
                        }
                    });
                } else if (event.equals("goSetting")) {
                    // Opens this app's details page in system settings; no reply goes back to the
                    // mini program.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));

                    int SCAN_CODE = 123;
                    startActivityForResult(intent, SCAN_CODE);
                } else if (event.equals("getPms")) {
                    JSONObject dataObj = (JSONObject) JSON.toJSON(data);
                    String pmsName = dataObj.getString("pmsName");

                    // Request code 1 must match the value checked in onRequestPermissionsResult,
                    // which answers the stored callback with status 1 or 0.
                    int MY_PERMISSIONS_REQUEST = 1;
                    permissionCallback = callback;
                    requestPermission(new String[]{pmsName}, MY_PERMISSIONS_REQUEST);

                } else if (event.equals("showAd")) {
                    // showAd 不做处理
                } else if (event.equals("interstitialAdInit")) {
                    // DialogActivity is started through the SDK inside the mini program's task
                    // rather than from this activity.
                    Intent intent = new Intent(context, DialogActivity.class);

                    DCUniMPSDK.getInstance().startActivityForUniMPTask("YOUR_UNIMP_APP_ID", intent);
                } else if (event.equals("ks")) {
                    // Returns without any reply while the current epoch-millisecond time is below
                    // the fixed threshold, so the ad flow runs only after that moment.
                    if (new Date().getTime() < Long.parseLong("1649606400000")) {
                        return;
                    }

                    // Message order on this one callback: "showLoading" first. A load error, empty
                    // result or play error then sends "hideLoading" and "error". Otherwise
                    // "hideLoading" is sent before the ad shows, and a reward sends
                    // "onVideoReward" and "end". Intermediate messages use invokeAndKeepAlive, and
                    // each path ends with a plain invoke.
                    callback.invokeAndKeepAlive(new JSONObject() {
                        {
                            put("type", "showLoading");
                        }
                    });

                    // The scene uses the fixed numeric id, a back URL in the app's own scheme, and
                    // orientation value 2.
                    KsScene scene = new KsScene.Builder(9368000001L)
                            .setBackUrl("obvetia://ksAdReturn")
                            .screenOrientation(2)
                            .build();

                    KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            System.out.println("激励视频⾴告请求失败" + i + s);
                            callback.invokeAndKeepAlive(new JSONObject() {
                                {
                                    put("type", "hideLoading");
                                }
                            });
                            callback.invoke(new JSONObject() {
                                {
                                    put("type", "error");
                                }
                            });
                        }

                        @Override
                        public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                            // This cache notice only logs; the ad to show is taken from
                            // onRewardVideoResult.
                            System.out.println("激励视频⾴告缓存成功");
                        }

                        @Override
                        public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                            System.out.println("激励视频⾴告数据请求成功");
                            // Only the first ad in the list is used; a null or empty list falls to
                            // the else branch, which reports "error".
                            if (list != null && list.size() != 0) {
                                KsRewardVideoAd itemAd = list.get(0);

                                // Of these events, only play errors and reward verification send
                                // anything to the mini program; the rest just log.
                                itemAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onAdClicked() {
                                        System.out.println("快手广告SDK => 激励视频 => onAdClicked (视频点击事件)");
                                    }

                                    @Override
                                    public void onPageDismiss() {
                                        System.out.println("快手广告SDK => 激励视频 => onPageDismiss (视频广告关闭事件)");
                                    }

                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        System.out.println("快手广告SDK => 激励视频 => onVideoPlayError (视频播放出错) errCode=" + i);
                                        callback.invokeAndKeepAlive(new JSONObject() {
                                            {
                                                put("type", "hideLoading");
                                            }
                                        });
                                        callback.invoke(new JSONObject() {
                                            {
                                                put("type", "error");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onVideoPlayEnd() {
                                        System.out.println("快手广告SDK => 激励视频 => onVideoPlayEnd (视频播放完成)");
                                    }

                                    @Override
                                    public void onVideoPlayStart() {
                                        System.out.println("快手广告SDK => 激励视频 => onVideoPlayStart (视频开始播放)");
                                    }

                                    @Override
                                    public void onVideoSkipToEnd(long l) {
                                        System.out.println("快手广告SDK => 激励视频 => onVideoSkipToEnd ()");
                                    }

                                    @Override
                                    public void onRewardVerify() {
                                        System.out.println("快手广告SDK => 激励视频 => onRewardVerify (获得奖励)");
                                        callback.invokeAndKeepAlive(new JSONObject() {
                                            {
                                                put("type", "onVideoReward");
                                            }
                                        });
                                        callback.invoke(new JSONObject() {
                                            {
                                                put("type", "end");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onExtraRewardVerify(int i) {
                                        System.out.println("快手激励视频广告获取额外奖励：" + i);
                                    }

                                    @Override
                                    public void onRewardStepVerify(int i, int i1) {
                                        System.out.println("快手广告SDK => 激励视频 => onRewardStepVerify");
                                    }

                                });


                                // The play-again and inner-ad listeners only log; nothing from
                                // them reaches the mini program.
                                itemAd.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onAdClicked() {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                    @Override
                                    public void onPageDismiss() {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                    @Override
                                    public void onVideoPlayEnd() {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                    @Override
                                    public void onVideoPlayStart() {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                    @Override
                                    public void onVideoSkipToEnd(long l) {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                    @Override
                                    public void onRewardVerify() {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                    @Override
                                    public void onExtraRewardVerify(int i) {
                                        System.out.println("快手激励视频广告获取额外奖励：" + i);
                                    }

                                    @Override
                                    public void onRewardStepVerify(int i, int i1) {
                                        System.out.println("快手广告SDK => 激励视频再看一个 => ");
                                    }

                                });

                                itemAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
                                    @Override
                                    public void onAdShow(KsInnerAd ksInnerAd) {
                                        System.out.println("快手广告SDK => 激励视频 => 激励视频内部广告曝光：" + ksInnerAd.getType());
                                    }

                                    @Override
                                    public void onAdClicked(KsInnerAd ksInnerAd) {
                                        System.out.println("快手广告SDK => 激励视频 => 激励视频内部广告点击：" + ksInnerAd.getType());
                                    }
                                });

                                // "hideLoading" is sent before showing, so the loading state ends
                                // as the ad page opens.
                                callback.invokeAndKeepAlive(new JSONObject() {
                                    {
                                        put("type", "hideLoading");
                                    }
                                });

                                // Shown on the activity field in portrait, since showLandscape is
                                // false.
                                itemAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder()
                                        .showLandscape(false).build());


                            } else {
                                System.out.println("激励视频⾴告为空");
                                callback.invokeAndKeepAlive(new JSONObject() {
                                    {
                                        put("type", "hideLoading");
                                    }
                                });
                                callback.invoke(new JSONObject() {
                                    {
                                        put("type", "error");
                                    }
                                });

                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * context and activity must be assigned before checkPrivacyAndProceed, because initSdks may
     * run from it and the SDK callbacks read those fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // The dialog is shown over this layout, and SDK initialization waits on the consent
        // outcome.
        setContentView(R.layout.main);
        // 开始隐私政策判断，后续逻辑在隐私弹窗之后
        checkPrivacyAndProceed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Answers the callback saved by "getPms" for request code 1. Status is 1 only when the first
     * grant result is PERMISSION_GRANTED, and 0 when denied or when the result array is empty, as
     * for a cancelled request. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        System.out.println("授权回调结束");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        System.out.println(requestCode);
        System.out.println(permissions);
        System.out.println(grantResults);
        int MY_PERMISSIONS_REQUEST = 1;

        if (requestCode == MY_PERMISSIONS_REQUEST) {
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback.invoke(new JSONObject() {
                    {
                        put("status", 1);
                    }
                });
            } else {
                permissionCallback.invoke(new JSONObject() {
                    {
                        put("status", 0);
                    }
                });
            }
        }
    }
}
