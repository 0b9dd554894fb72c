/*
 * Implements every AnalyticsListener callback by writing one log line under the tag Analytics
 * through LogUtils; nothing is sent, buffered or stored. Page callbacks log only the activity's
 * simple class name. Event callbacks log the id and, where given, the label and the map's
 * toString, so a null label or map prints as null. onInit ignores both its context and its config,
 * and onFlush has nothing to flush.
 */
package com.dalnotra.easyuse.analytics.impl;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.analytics.config.AnalyticsConfig;
import com.dalnotra.easyuse.analytics.listener.AnalyticsListener;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.Map;

/**
 * 默认的事件处理器：把每个事件写进日志
 */
public class DefaultAnalyticsListener implements AnalyticsListener {
    private static final String TAG = "Analytics";

    @Override
    public void onInit(Context context, AnalyticsConfig config) {
        LogUtils.log(TAG, "init");
    }

    @Override
    public void onPageStart(Activity activity) {
        // getSimpleName drops the package, so two activities with the same class name in different
        // packages log the same text.
        LogUtils.log(TAG, "pageStart " + activity.getClass().getSimpleName());
    }

    @Override
    public void onFlush(Context context) {
        LogUtils.log(TAG, "flush");
    }

    @Override
    public void onEventStart(Context context, String id) {
        LogUtils.log(TAG, "eventStart " + id);
    }

    @Override
    public void onEvent(Context context, String id, String label, Map value) {
        LogUtils.log(TAG, "event " + id + " " + label + " " + value);
    }

    @Override
    public void onPageEnd(Activity activity) {
        LogUtils.log(TAG, "pageEnd " + activity.getClass().getSimpleName());
    }

    @Override
    public void onEventEnd(Context context, String id) {
        LogUtils.log(TAG, "eventEnd " + id);
    }

    @Override
    public void onEventDuration(Context context, String id, String label, Map duration) {
        LogUtils.log(TAG, "eventDuration " + id + " " + label + " " + duration);
    }

    @Override
    public void onEventValue(Context context, String id, String label, Map value) {
        LogUtils.log(TAG, "eventValue " + id + " " + label + " " + value);
    }
}
