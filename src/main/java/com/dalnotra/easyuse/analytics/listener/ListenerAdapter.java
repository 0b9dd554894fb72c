/*
 * Gives empty bodies for flush and the four event callbacks, so a subclass only has to implement
 * onInit, onPageStart, onPageEnd and onEventDuration.
 */
package com.dalnotra.easyuse.analytics.listener;

import android.content.Context;

import java.util.Map;

/**
 * 分析器监听者适配器
 */
public abstract class ListenerAdapter implements AnalyticsListener {

    @Override
    public void onFlush(Context context) {

    }

    @Override
    public void onEvent(Context context, String id, String label, Map value) {

    }

    @Override
    public void onEventStart(Context context, String id) {

    }

    @Override
    public void onEventEnd(Context context, String id) {

    }

    @Override
    public void onEventValue(Context context, String id, String label, Map value) {

    }
}
