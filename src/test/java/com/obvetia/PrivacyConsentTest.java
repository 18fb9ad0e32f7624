/*
 * Robolectric tests of first-launch privacy consent. Without stored consent, MainActivity shows a
 * PrivacyDialog whose tips text styles two key phrases as links. Helpers launch without consent,
 * take the latest dialog and check each key's spans. They can also click a key and follow the
 * started page to the URL its WebView loads. The other tests press exit or enter and read the
 * share_data preferences to see what was stored and whether the mini-program opened.
 */
package com.obvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    private MainActivity activity;
    private Dialog dialog;

    private void firstLaunch() {
        activity = AppHost.launch(false);
        // ShadowDialog records every dialog shown, so the latest one is the consent dialog.
        dialog = ShadowDialog.getLatestDialog();
    }

    /**
     * Each key phrase must carry exactly one colour span, one size span and one clickable span,
     * each starting and ending exactly at the phrase.
     */
    private void assertKey(Spanned tips, int keyId) {
        String key = activity.getString(keyId);
        // indexOf finds the first occurrence, so the spans are checked where the phrase first
        // appears.
        int start = tips.toString().indexOf(key);
        for (Class<?> type : new Class<?>[]{ForegroundColorSpan.class, AbsoluteSizeSpan.class, ClickableSpan.class}) {
            Object[] spans = tips.getSpans(start, start + key.length(), type);
            assertEquals(type.getSimpleName(), 1, spans.length);
            assertEquals(start, tips.getSpanStart(spans[0]));
            assertEquals(start + key.length(), tips.getSpanEnd(spans[0]));
        }
        // At the phrase's start the colour is colorBlue and the size is 14 in dip units.
        assertEquals(activity.getColor(R.color.colorBlue), tips.getSpans(start, start, ForegroundColorSpan.class)[0].getForegroundColor());
        AbsoluteSizeSpan size = tips.getSpans(start, start, AbsoluteSizeSpan.class)[0];
        assertEquals(14, size.getSize());
        assertTrue(size.getDip());
    }

    private String openKey(int keyId, Class<? extends Activity> page) {
        firstLaunch();
        Spanned tips = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
        int start = tips.toString().indexOf(activity.getString(keyId));
        // Clicking the span at the key's start should start the page for that key.
        tips.getSpans(start, start, ClickableSpan.class)[0].onClick(dialog.findViewById(R.id.tv_privacy_tips));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(page, intent).setup().get();
        FrameLayout container = opened.findViewById(R.id.web_view_container);
        // The WebView is the container's first child; the shadow reports the last URL it loaded.
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void firstLaunchShowsConsentWithBothKeysAt85PercentOfTheRealWidth() {
        firstLaunch();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        assertEquals(activity.getString(R.string.privacy_tips), tips.getText().toString());
        assertKey((Spanned) tips.getText(), R.string.privacy_tips_key1);
        assertKey((Spanned) tips.getText(), R.string.privacy_tips_key2);
        Point real = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        // The dialog is 85% of the display's real width, cast to int: 1080 px gives 918.
        assertEquals((int) (real.x * 0.85), dialog.getWindow().getAttributes().width);
    }

    @Test
    public void key1OpensTheUserAgreement() {
        assertEquals("https://docs.example/userAgreement.html", openKey(R.string.privacy_tips_key1, TermsActivity.class));
    }

    @Test
    public void key2OpensThePrivacyPolicy() {
        assertEquals("https://docs.example/oppoPrivacy.html", openKey(R.string.privacy_tips_key2, PrivacyPolicyActivity.class));
    }

    @Test
    public void declineStoresNoConsentAndFinishes() {
        firstLaunch();
        dialog.findViewById(R.id.btn_exit).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("share_data", 0);
        assertFalse(prefs.getBoolean("sp_privacy", true));
        // Even on decline, version code 1 is stored alongside the false consent.
        assertEquals(1, prefs.getInt("sp_version_code", 0));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Declining finishes MainActivity without opening any mini-program.
        assertTrue(activity.openedMiniPrograms.isEmpty());
    }

    @Test
    public void acceptStoresConsentOpensTheMiniProgramAndLaterLaunchesSkipTheDialog() {
        firstLaunch();
        dialog.findViewById(R.id.btn_enter).performClick();
        assertTrue(activity.getSharedPreferences("share_data", 0).getBoolean("sp_privacy", false));
        // The mini-program opens after the click returns, so the test waits for it.
        AppHost.settle(() -> activity.openedMiniPrograms.containsKey("YOUR_UNIMP_APP_ID"));
        // Clears the dialog records so the next check sees only dialogs the later launch shows.
        ShadowDialog.reset();
        MainActivity later = AppHost.launch(true);
        // Stored consent makes a later launch skip the dialog and open the mini-program directly.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(later.openedMiniPrograms.containsKey("YOUR_UNIMP_APP_ID"));
    }
}
