// Stand-in for the Pangle ad SDK, which is not rebuilt: init reports success, and loads made
// before it report their error. Callbacks are posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

public class TTAdSdk {
    private static boolean initSuccess;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = true;
        post(callback::success);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Posts a load's result, or its error when init has not run. */
    static void postLoad(Runnable onLoaded, BiConsumer<Integer, String> onError) {
        post(() -> {
            if (initSuccess) {
                onLoaded.run();
            } else {
                onError.accept(4000, "Pangle SDK is not initialised: call TTAdSdk.init first");
            }
        });
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
