// Stand-in for the Pangle ad SDK, which is not rebuilt: a loaded express (template) interstitial,
// a plain solid view. render() reports render success; showing it reports shown, then dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdSdk.post(() -> listener.onRenderSuccess(view, 300, 300));
    }

    public void showInteractionExpressAd(Activity activity) {
        TTAdSdk.post(() -> {
            listener.onAdShow(view, 0);
            listener.onAdDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
