/*
 * Robolectric tests of the mini-program host: the consented launch, the splash controller, and the
 * native events the mini-program sends to the app. Events go through DCUniMPSDK.sendNativeEvent
 * with an AppHost.Replies callback, and the main looper is idled once so posted replies arrive.
 * Tests then check reply types, started intents, requested permissions or preferences. Tests that
 * expect an ad to fail clear the SDK flags, after launch where there is one. Other tests cover the
 * app-scheme entry, the test page and the WeChat entry activities.
 */
package com.obvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obvetia.wxapi.WXEntryActivity;
import com.obvetia.wxapi.WXPayEntryActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {

    /**
     * Collects replies in a fresh Replies; settle idles the main looper once so that callbacks
     * posted there land before the method returns.
     */
    private static AppHost.Replies send(String event, Object data) {
        AppHost.Replies replies = new AppHost.Replies();
        DCUniMPSDK.getInstance().sendNativeEvent(event, data, replies);
        AppHost.settle(() -> true);
        return replies;
    }

    /**
     * Builds the {pmsName: name} payload that the permission events read.
     */
    private static JSONObject pms(String name) {
        return new JSONObject(Collections.singletonMap("pmsName", name));
    }

    @Test
    public void consentedLaunchStartsTheSdksAndOpensTheMiniProgramWithItsSplash() throws Exception {
        // The flags are cleared before launch, so the assertion below shows that launch itself
        // started the SDKs.
        AppHost.stopAdSdks();
        MainActivity activity = AppHost.launch(true);
        assertTrue(TTAdSdk.isInitSuccess());
        // openedMiniPrograms is keyed by app id; the entry for the configured id must exist and
        // report that id.
        assertEquals("YOUR_UNIMP_APP_ID", activity.openedMiniPrograms.get("YOUR_UNIMP_APP_ID").getAppid());
        // A plain launch carries no schemeUrl in the launch extras, unlike a launch from the app
        // link.
        assertTrue(DCUniMPSDK.getInstance().getLaunchExtraData().isNull("schemeUrl"));
        // SplashAdController's layout is on screen, and the splash view it handed the runtime is gone.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).findViewById(R.id.adView) instanceof LinearLayout);
        // The Kuaishou SDK was started too: its reward video plays.
        assertEquals(Arrays.asList("showLoading", "hideLoading", "onVideoReward", "end"), send("ks", null).types());
    }

    @Test
    public void splashShowsTheAdAndLeavesOnceClosedAndEndedInEitherOrder() {
        // TestPageActivity serves only as a host context for the splash view.
        Activity host = Robolectric.setupActivity(TestPageActivity.class);
        DisplayMetrics dm = host.getResources().getDisplayMetrics();
        // The splash is run twice, closed by the runtime before and after the ad finishes, because
        // leaving must wait for both in either order.
        for (boolean closedFirst : new boolean[]{true, false}) {
            SplashAdController splash = new SplashAdController();
            FrameLayout parent = new FrameLayout(host);
            View view = splash.getSplashView(host, "YOUR_UNIMP_APP_ID", null, null);
            parent.addView(view);
            LinearLayout adView = view.findViewById(R.id.adView);
            // The ad area takes 80% and the logo 20% of screen height, cast to int: on a 1000 px
            // screen, 800 and 200.
            assertEquals((int) (dm.heightPixels * 0.8), adView.getLayoutParams().height);
            assertEquals((int) (dm.heightPixels * 0.2), view.findViewById(R.id.logoView).getLayoutParams().height);
            if (closedFirst) {
                // Closing first leaves the view in parent; it stays until the ad is done.
                splash.onCloseSplash(parent);
                assertEquals(parent, view.getParent());
            }
            // Waits for the ad's show-and-close callbacks to set exitReady.
            AppHost.settle(() -> splash.exitReady);
            // The rendered splash view becomes the only child of adView.
            assertEquals(1, adView.getChildCount());
            if (!closedFirst) {
                assertEquals(parent, view.getParent());
                // Once exitReady is set, closing removes the view at once.
                splash.onCloseSplash(parent);
            }
            assertNull(view.getParent());
            // A later ad callback finds the splash gone.
            splash.prepareExit();
            AppHost.settle(() -> true);
        }
    }

    @Test
    public void ksRewardVideoThatCannotLoadClearsLoadingAndEndsWithError() throws Exception {
        AppHost.launch(true);
        // Launch started the SDKs; clearing their flags afterwards makes the Kuaishou load fail.
        AppHost.stopAdSdks();
        AppHost.Replies replies = send("ks", null);
        assertEquals(Arrays.asList("showLoading", "hideLoading", "error"), replies.types());
        assertTrue(replies.ended);
    }

    @Test
    public void testAndShowAdEvents() {
        AppHost.launch(true);
        // The test event answers success once and closes its channel.
        AppHost.Replies test = send("test", null);
        assertEquals(Collections.singletonList("success"), test.types());
        assertTrue(test.ended);
        // showAd sends no reply at all.
        assertTrue(send("showAd", null).messages.isEmpty());
    }

    @Test
    public void checkPermissionAnswersWhetherTheManifestGrantsIt() {
        AppHost.launch(true);
        // A granted permission answers status 1 and any other 0: INTERNET is granted here and
        // CAMERA is not.
        assertEquals(1, ((JSONObject) send("checkPermission", pms(Manifest.permission.INTERNET)).messages.get(0)).get("status"));
        assertEquals(0, ((JSONObject) send("checkPermission", pms(Manifest.permission.CAMERA)).messages.get(0)).get("status"));
    }

    @Test
    public void getPmsRequestsThePermissionAndAnswersTheUsersChoice() {
        String camera = Manifest.permission.CAMERA;
        // Three answers, granted, denied and an empty (interrupted) result, map to status 1, 0 and
        // 0.
        int[][] answers = {{PackageManager.PERMISSION_GRANTED}, {PackageManager.PERMISSION_DENIED}, {}};
        int[] expected = {1, 0, 0};
        for (int i = 0; i < answers.length; i++) {
            // Android answers a second request at once while one is open: each answer gets its own launch.
            MainActivity activity = AppHost.launch(true);
            AppHost.Replies replies = send("getPms", pms(camera));
            // getPms requests the permission with request code 1 and sends no reply until the
            // result arrives.
            assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
            assertEquals(camera, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            assertTrue(replies.messages.isEmpty());
            // An interrupted request passes empty arrays, so a status must still be sent with no
            // grant in it.
            activity.onRequestPermissionsResult(1, answers[i].length == 0 ? new String[0] : new String[]{camera}, answers[i]);
            assertEquals(expected[i], ((JSONObject) replies.messages.get(0)).get("status"));
        }
    }

    @Test
    public void goSettingOpensThisAppsDetails() {
        MainActivity activity = AppHost.launch(true);
        send("goSetting", null);
        // goSetting starts the system details screen for this app's own package.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.obvetia"), intent.getData());
    }

    @Test
    public void goWxMpSendsTheRequestThroughWeChatAndReplies() {
        AppHost.launch(true);
        JSONObject data = new JSONObject();
        data.put("id", "gh_0000000000");
        data.put("path", "pages/index/index");
        data.put("type", 0);
        // The reply is a single plain string, not a JSON object.
        assertEquals(Collections.singletonList("原生APP端收到消息"), send("goWxMp", data).messages);
    }

    @Test
    public void interstitialAdInitOpensDialogActivityWhichShowsAnAdAndFinishes() {
        MainActivity activity = AppHost.launch(true);
        send("interstitialAdInit", null);
        // interstitialAdInit only starts DialogActivity; the ad runs in that activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        // The activity finishes itself once the ad's callbacks report it closed.
        AppHost.settle(dialog::isFinishing);
    }

    @Test
    public void dialogActivityFinishesWhenTheAdCannotLoad() throws Exception {
        AppHost.stopAdSdks();
        // With no launch and the flags cleared, the load fails and the activity finishes on its
        // own.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        AppHost.settle(dialog::isFinishing);
    }

    @Test
    public void obvetiaLinkOpensMainActivityWithTheLink() {
        Uri link = Uri.parse("obvetia://ksAdReturn");
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // A browsable VIEW intent on the app's scheme must resolve to the scheme entry activity.
        assertEquals(scheme.class.getName(), pm.resolveActivity(view, 0).activityInfo.name);
        // The scheme activity forwards to MainActivity with an intent that carries the link.
        scheme entry = Robolectric.buildActivity(scheme.class, view).setup().get();
        Intent main = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Consent is stored first, so MainActivity opens the mini-program instead of the consent
        // dialog.
        AppHost.consent();
        AppHost.start(main);
        // The link reaches the mini-program as schemeUrl in the launch extras.
        assertEquals(link, DCUniMPSDK.getInstance().getLaunchExtraData().opt("schemeUrl"));
    }

    @Test
    public void testPageShowsTextPage() {
        FrameLayout content = Robolectric.setupActivity(TestPageActivity.class).findViewById(android.R.id.content);
        // The page's first child layout holds a TextView reading textPage.
        assertEquals("textPage", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void weChatEntriesAreExportedAndStart() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Class<? extends Activity> entry : Arrays.asList(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Both WeChat entry activities must be exported, so other apps can start them, and
            // must stay open after setup.
            assertTrue(pm.getActivityInfo(new ComponentName("com.obvetia", entry.getName()), 0).exported);
            assertFalse(Robolectric.buildActivity(entry).setup().get().isFinishing());
        }
    }
}
