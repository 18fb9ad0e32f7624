// Stand-in for the Kuaishou ad SDK, which is not rebuilt: init reports success, and loads made
// before it report their error. Callbacks are posted to the main thread.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

public class KsAdSDK {
    private static boolean started;

    public static boolean init(Context context, SdkConfig config) {
        started = true;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Posts a load's result, or its error when init has not run. */
    static void postLoad(Runnable onLoaded, BiConsumer<Integer, String> onError) {
        post(() -> {
            if (started) {
                onLoaded.run();
            } else {
                onError.accept(40001, "Kuaishou SDK is not started: call KsAdSDK.init first");
            }
        });
    }
}
