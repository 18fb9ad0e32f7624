package com.obvetia;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Plays the launcher and the mini-program side for the tests. */
public final class AppHost {

    /** Starts MainActivity as the launcher does, for a new user or one who consented before. */
    public static MainActivity launch(boolean consented) {
        Application app = RuntimeEnvironment.getApplication();
        if (consented) {
            consent();
        }
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Stores the consent an earlier launch asked for. */
    public static void consent() {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putBoolean("sp_privacy", true).commit();
    }

    /** Starts MainActivity; once it opened the mini-program, waits until the splash is gone. */
    public static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        if (SharedPrefsUtil.getPreference(activity, "sp_privacy", false).equals(true)) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            settle(() -> !activity.openedMiniPrograms.isEmpty() && content.getChildCount() == 1);
        }
        return activity;
    }

    /** Runs the main thread's posted work until done holds, while the splash's own thread runs. */
    public static void settle(BooleanSupplier done) {
        long until = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.yield();
        } while (System.currentTimeMillis() < until);
        throw new AssertionError("not settled in 5 s");
    }

    /** A new process: none of the three ad SDKs started. */
    public static void stopAdSdks() throws Exception {
        String[][] flags = {{"com.qq.e.comm.managers.GDTAdSdk", "started"}, {"com.kwad.sdk.api.KsAdSDK", "started"},
                {"com.bytedance.sdk.openadsdk.TTAdSdk", "initSuccess"}};
        for (String[] flag : flags) {
            Field field = Class.forName(flag[0]).getDeclaredField(flag[1]);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
    }

    /** The mini-program side's reply channel; nothing may follow the last message. */
    public static class Replies implements DCUniMPJSCallback, UniJSCallback {
        public final List<Object> messages = new ArrayList<>();
        public boolean ended;

        @Override
        public void invoke(Object data) {
            invokeAndKeepAlive(data);
            ended = true;
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            assertFalse("a message after the last: " + data, ended);
            messages.add(data);
        }

        public List<String> types() {
            List<String> types = new ArrayList<>();
            for (Object message : messages) {
                types.add(((JSONObject) message).getString("type"));
            }
            return types;
        }
    }
}
