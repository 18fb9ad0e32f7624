// Stand-in for the GDT (Tencent) ad SDK, which is not rebuilt: init starts it, and loads made before
// it report their error. Callbacks are posted to the main thread.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public class GDTAdSdk {
    private static boolean started;

    public static void init(Context context, String appId) {
        started = true;
    }

    /** Posts a load's result, or its error when init has not run. */
    public static void postLoad(Runnable onLoaded, Consumer<AdError> onError) {
        post(() -> {
            if (started) {
                onLoaded.run();
            } else {
                onError.accept(new AdError(5005, "GDT SDK is not started: call GDTAdSdk.init first"));
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
