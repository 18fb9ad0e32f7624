// Stand-in for the GDT (Tencent) ad SDK, which is not rebuilt: an interstitial. loadAD fetches one
// placeholder ad; showing it reports opened, then closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.postLoad(listener::onADReceive, listener::onNoAD);
    }

    public void show() {
        GDTAdSdk.post(() -> {
            listener.onADOpened();
            listener.onADClosed();
        });
    }
}
