/*
 * Robolectric tests that drive the native module the mini-program registers as test. They call its
 * script-facing methods by reflection with a JSON options object and record replies through
 * AppHost.Replies. Before each test the app is launched with consent, the ad SDKs' started flags
 * are cleared and the module is looked up from the runtime. Ads therefore fail until a test calls
 * adLoad. The checks cover reply type sequences for reward videos and interstitials, failures
 * before loading, the echo and settings methods, and the decimal math helpers.
 */
package com.example.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obvetia.AppHost;
import com.obvetia.MainActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginModuleTest {
    /**
     * Expected order of reply types for a GDT or CSJ reward video: the reward message is followed
     * by error, while Kuaishou ends with end.
     */
    private static final List<String> GDT_OR_CSJ_REWARD = Arrays.asList("showLoading", "hideLoading", "onVideoReward", "error");

    private MainActivity miniProgram;
    private test module;

    @Before
    public void resolveTheModuleFromTheMiniProgram() throws Exception {
        // A consented launch opens the mini-program, which creates the module with MainActivity as
        // its context.
        miniProgram = AppHost.launch(true);
        // Clearing the flags after launch undoes the SDK start that launch performed, so each test
        // starts with no SDK running.
        AppHost.stopAdSdks();
        module = (test) DCUniMPSDK.getInstance().requireNativePlugin("test");
    }

    /** Calls a module method by name, as the mini-program's script does. */
    private AppHost.Replies call(String method, Object... options) throws Exception {
        JSONObject json = new JSONObject();
        // Options come as name/value pairs: call("showRewardVideoAd", "type", "ks") puts type=ks
        // into the JSON.
        for (int i = 0; i < options.length; i += 2) {
            json.put((String) options[i], options[i + 1]);
        }
        // getMethod finds only a public method taking exactly a JSONObject and a UniJSCallback;
        // the annotation check then confirms the script side may call it.
        Method js = test.class.getMethod(method, JSONObject.class, UniJSCallback.class);
        assertNotNull(method, js.getAnnotation(UniJSMethod.class));
        AppHost.Replies replies = new AppHost.Replies();
        js.invoke(module, json, replies);
        // An always-true condition makes settle idle the main looper once, so replies posted to
        // the main thread arrive before the caller reads them.
        AppHost.settle(() -> true);
        return replies;
    }

    @Test
    public void adLoadStartsTheSdksAndEveryRewardVideoRunsToItsLastMessage() throws Exception {
        // The module's SDK instance must report the launched activity as its context.
        assertSame(miniProgram, module.mWXSDKInstance.getContext());
        AppHost.Replies load = call("adLoad");
        // Status 1 in the first reply marks a successful load; ended shows that adLoad closed its
        // channel with invoke.
        assertEquals(1, ((JSONObject) load.messages.get(0)).get("status"));
        assertTrue(load.ended && TTAdSdk.isInitSuccess());
        // adShow and showRewardVideoAd with type gdt or csj all give the same four reply types.
        assertEquals(GDT_OR_CSJ_REWARD, call("adShow").types());
        assertEquals(GDT_OR_CSJ_REWARD, call("showRewardVideoAd", "type", "gdt").types());
        assertEquals(GDT_OR_CSJ_REWARD, call("showRewardVideoAd", "type", "csj").types());
        AppHost.Replies ks = call("showRewardVideoAd", "type", "ks");
        assertEquals(Arrays.asList("showLoading", "hideLoading", "onVideoReward", "end"), ks.types());
        assertTrue(ks.ended);
    }

    /** A Pangle reward video whose reward the ad server does not verify. */
    @Implements(TTRewardVideoAd.class)
    public static class ShadowUnverifiedRewardVideoAd {
        /**
         * Keeps the listener the code under test registers, so the shadowed show can call it back.
         */
        private TTRewardVideoAd.RewardAdInteractionListener listener;

        @Implementation
        protected void setRewardAdInteractionListener(TTRewardVideoAd.RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void showRewardVideoAd(Activity activity) {
            // Reports the reward as not verified, with an amount of 0, an error code and a
            // message, so no onVideoReward may be sent.
            listener.onRewardVerify(false, 0, "", 20001, "reward not verified");
        }
    }

    @Test
    @Config(shadows = ShadowUnverifiedRewardVideoAd.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void anUnverifiedCsjRewardIsNotGranted() throws Exception {
        call("adLoad");
        // An unverified reward gives no onVideoReward between hideLoading and error.
        assertEquals(Arrays.asList("showLoading", "hideLoading", "error"), call("showRewardVideoAd", "type", "csj").types());
    }

    @Test
    public void adShowBeforeAdLoadReportsTheSdkError() throws Exception {
        // With the SDK flags cleared and no adLoad, the show fails after the loading overlay is
        // cleared.
        AppHost.Replies replies = call("adShow");
        assertEquals(Arrays.asList("showLoading", "hideLoading", "error"), replies.types());
        // The message at index 2 is the error; its errMsg must carry some text from the failure.
        assertFalse(((JSONObject) replies.messages.get(2)).getString("errMsg").isEmpty());
        assertTrue(replies.ended);
        // The Kuaishou path fails the same way and also closes its channel.
        AppHost.Replies ks = call("showRewardVideoAd", "type", "ks");
        assertEquals(Arrays.asList("showLoading", "hideLoading", "error"), ks.types());
        assertTrue(ks.ended);
    }

    @Test
    public void everyInterstitialShowsThenCloses() throws Exception {
        call("adLoad");
        List<String> shownThenClosed = Arrays.asList("onAdDisplay", "onAdClosed");
        assertEquals(shownThenClosed, call("showAdInterstitial", "type", "gdt").types());
        // A missing type and an empty type still show and then close an interstitial.
        assertEquals(shownThenClosed, call("showAdInterstitial").types());
        assertEquals(shownThenClosed, call("showAdInterstitial", "type", "").types());
        assertEquals(shownThenClosed, call("showAdInterstitial", "type", "csj").types());
        // The Kuaishou listener sends onAdDisplay again when the video ends.
        AppHost.Replies ks = call("showAdInterstitial", "type", "ks");
        assertEquals(Arrays.asList("onAdDisplay", "onAdDisplay", "onAdClosed"), ks.types());
        // ended is true, so onAdClosed was sent with invoke as the last message.
        assertTrue(ks.ended);
    }

    @Test
    public void interstitialBeforeAdLoadFails() throws Exception {
        // Before adLoad, every ad type answers with a single onAdFailed.
        assertEquals(Arrays.asList("onAdFailed"), call("showAdInterstitial", "type", "gdt").types());
        assertEquals(Arrays.asList("onAdFailed"), call("showAdInterstitial", "type", "csj").types());
        assertEquals(Arrays.asList("onAdFailed"), call("showAdInterstitial", "type", "ks").types());
    }

    @Test
    public void demoEchoesA() throws Exception {
        // demo replies with code 1 and echoes option a; without a, the reply's a is null.
        JSONObject echo = (JSONObject) call("demo", "a", "x").messages.get(0);
        assertEquals(1, echo.get("code"));
        assertEquals("x", echo.get("a"));
        assertNull(((JSONObject) call("demo").messages.get(0)).get("a"));
    }

    @Test
    public void jsCallTestAnswersSuccess() throws Exception {
        assertEquals(Arrays.asList("success"), call("jsCallTest").types());
    }

    @Test
    public void setSplashAdTypeStoresIt() throws Exception {
        // setSplashAdType sends no reply; it only writes splashAdType into the adSetting
        // preferences.
        assertTrue(call("setSplashAdType", "splashAdType", "csj").messages.isEmpty());
        assertEquals("csj", miniProgram.getSharedPreferences("adSetting", 0).getString("splashAdType", null));
    }

    @Test
    public void mathHelpersGiveExactDecimals() {
        // The helpers return BigDecimal, so 0.1 + 0.2 equals exactly 0.3 rather than the double
        // sum 0.30000000000000004.
        assertEquals(new BigDecimal("0.3"), test.mathAdd(0.1, 0.2));
        assertEquals(new BigDecimal("0.1"), test.mathSub(1.0, 0.9));
        assertEquals(new BigDecimal("0.375"), test.mathMul(1.5, 0.25));
        // 2 / 3 at scale 2 gives 0.67, so the quotient is rounded, not truncated to 0.66.
        assertEquals(new BigDecimal("0.67"), test.mathDiv(2, 3, 2));
        // Dividing by zero throws instead of returning a value.
        assertThrows(ArithmeticException.class, () -> test.mathDiv(1, 0, 2));
    }
}
