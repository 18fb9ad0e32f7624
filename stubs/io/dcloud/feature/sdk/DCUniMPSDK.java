// Stand-in for DCloud's UniMP runtime, which is not rebuilt: it opens a mini-program in the host
// activity, shows its splash, carries its events to the host and resolves its native plugins from
// assets/dcloud_uniplugins.json. The methods under "mini-program side" are what a mini-program's
// script would do. Callbacks are posted to the main thread.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.common.UniSDKInstance;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private String uniMPAppid;
    private Context uniMPContext;
    private UniMPOpenConfiguration openConfiguration;
    private IOnUniMPEventCallBack eventCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        post(() -> callback.onInitFinished(true));
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        uniMPAppid = appid;
        uniMPContext = context;
        openConfiguration = configuration;
        IDCUniMPAppSplashView splash = (IDCUniMPAppSplashView) configuration.splashClass.getDeclaredConstructor().newInstance();
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(splash.getSplashView(context, appid, null, null));
        // The mini-program has loaded: the runtime closes its splash.
        post(() -> splash.onCloseSplash(content));
        return () -> appid;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void startActivityForUniMPTask(String appid, Intent intent) {
        uniMPContext.startActivity(intent);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---- mini-program side ----

    /** The extraData the host opened the mini-program with. */
    public JSONObject getLaunchExtraData() {
        return openConfiguration.extraData;
    }

    /** Sends an event to the host, as uni.sendNativeEvent does. */
    public void sendNativeEvent(String event, Object data, DCUniMPJSCallback callback) {
        eventCallBack.onUniMPEventReceive(uniMPAppid, event, data, callback);
    }

    /** Creates the module registered under name in assets/dcloud_uniplugins.json, or null. */
    public UniModule requireNativePlugin(String name) throws Exception {
        try (InputStream in = uniMPContext.getAssets().open("dcloud_uniplugins.json")) {
            JSONArray groups = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("nativePlugins");
            for (int i = 0; i < groups.length(); i++) {
                JSONArray plugins = groups.getJSONObject(i).getJSONArray("plugins");
                for (int j = 0; j < plugins.length(); j++) {
                    JSONObject plugin = plugins.getJSONObject(j);
                    if ("module".equals(plugin.optString("type")) && name.equals(plugin.getString("name"))) {
                        UniModule module = (UniModule) Class.forName(plugin.getString("class")).getDeclaredConstructor().newInstance();
                        module.mWXSDKInstance = new UniSDKInstance(uniMPContext);
                        return module;
                    }
                }
            }
        }
        return null;
    }
}
