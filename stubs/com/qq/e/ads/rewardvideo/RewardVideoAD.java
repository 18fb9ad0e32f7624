// Stand-in for the GDT (Tencent) ad SDK, which is not rebuilt: a reward video. Each loadAD fetches one
// placeholder ad; showing it reports shown, reward, play ended and closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Collections;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.postLoad(() -> {
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        }, listener::onError);
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        GDTAdSdk.post(() -> {
            listener.onADShow();
            listener.onReward(Collections.singletonMap("posId", posId));
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
