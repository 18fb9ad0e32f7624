/*
 * Declares what a refresh component offers its host: attaching to a container, a child view and a
 * listener, taking touches and scroll offsets, drawing onto a canvas, configuring from JSON with a
 * size and scale, and reporting state; OnRefreshListener receives an int type.
 */
package com.gardavex.android.v4.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface RefreshHandler {

    void attach(ViewGroup viewGroup, View view, OnRefreshListener listener);

    boolean canRefresh();

    void drawRefresh(Canvas canvas);

    boolean handleTouch(MotionEvent motionEvent);

    boolean isLoading();

    boolean isRefreshing();

    void onScroll(int x, int y, float ratio);

    void reset();

    void setConfig(JSONObject config, int width, int height, float scale);

    void setRefreshEnable(boolean enable);

    void startRefresh();

    public interface OnRefreshListener {
        void onRefresh(int type);
    }
}
