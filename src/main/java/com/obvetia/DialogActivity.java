/*
 * Loads one Kuaishou interstitial ad and shows it over this page. The page is finished on a load
 * error, an empty result, dismissal, close or a video error. onCreate builds a scene with a back
 * URL and asks the SDK's load manager for interstitials. The load listener takes the first ad,
 * attaches an interaction listener and shows it with this activity as host. Request-result, show,
 * skip, play start, play end and click callbacks only log or do nothing.
 */
package com.obvetia;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * 小程序之上的插屏广告：加载一条快手插屏广告并展示在本页面之上，广告关闭、出错或无广告时结束页面。
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back URL uses the app's own scheme, which the manifest resolves to the scheme entry
        // activity; that activity forwards to MainActivity.
        KsScene scene = new KsScene.Builder(9368000003L)
                .setBackUrl("obvetia://ksAdReturn")
                .build();

        // Loading is asynchronous, so onCreate returns at once and the page stays up with nothing
        // on it until a listener callback shows an ad or finishes it.
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                System.out.println("快手插屏广告 => onError => " + msg);
                // With no ad to show, the page closes; a test with the SDK flags cleared waits for
                // exactly this.
                finish();
            }

            @Override
            public void onRequestResult(int i) {
                System.out.println("快手插屏广告 => onRequestResult");
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // A null or empty list counts as no ad and closes the page, the same as an error.
                if (null == list || list.size() == 0) {
                    finish();
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                KsInterstitialAd ksInterstitialAd = list.get(0);
                // The listener is set before showInterstitialAd so that dismissal, close and
                // play-error callbacks can reach finish().
                ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        System.out.println("快手插屏广告 => 插屏广告曝光");
                    }

                    @Override
                    public void onPageDismiss() {
                        // Dismissing the ad page ends this activity too, so the user returns to
                        // whatever was under it.
                        finish();
                    }

                    @Override
                    public void onSkippedAd() {
                    }

                    @Override
                    public void onVideoPlayStart() {
                    }

                    @Override
                    public void onVideoPlayEnd() {
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        // A video that cannot play leaves nothing on screen, so the page closes
                        // rather than waiting for a close callback.
                        finish();
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
                // Passing this activity as host places the ad over this page; the play config is
                // the builder's default.
                ksInterstitialAd.showInterstitialAd(DialogActivity.this, new KsVideoPlayConfig.Builder().build());
            }
        });
    }
}
