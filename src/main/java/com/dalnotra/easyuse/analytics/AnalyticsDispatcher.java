/*
 * Singleton that passes each analytics call to a set of AnalyticsListener instances and forwards
 * profile calls to a lazily created ProfileTracker. The constructor seeds the set with a
 * DefaultAnalyticsListener, and addListener adds more. onInit calls onInit on each current member
 * before setting the initialized flag. Every other listener callback is skipped while that flag is
 * false, so calls made before init are lost rather than queued. Profile calls do not check the
 * flag.
 */
package com.dalnotra.easyuse.analytics;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.analytics.config.AnalyticsConfig;
import com.dalnotra.easyuse.analytics.impl.DefaultAnalyticsListener;
import com.dalnotra.easyuse.analytics.listener.AnalyticsListener;
import com.dalnotra.easyuse.analytics.profile.DefaultProfileTracker;
import com.dalnotra.easyuse.analytics.profile.ProfileTracker;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App事件统计
 */
class AnalyticsDispatcher implements AnalyticsListener, ProfileTracker {
    /**
     * Volatile so the double-checked locking in getInstance never hands a partly constructed
     * object to another thread.
     */
    private static volatile AnalyticsDispatcher instance;
    // 实际的事件处理器
    private Set<AnalyticsListener> listeners = new HashSet<>(2);
    // 用户信息管理器
    private ProfileTracker profileTracker = null;
    // 标记是否已经初始化
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private AnalyticsDispatcher() {
        // 默认的事件处理器
        listeners.add(new DefaultAnalyticsListener());
    }

    public static AnalyticsDispatcher getInstance() {
        if (instance == null) {
            synchronized (AnalyticsDispatcher.class) {
                if (instance == null) {
                    instance = new AnalyticsDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void onInit(Context context, AnalyticsConfig config) {
        for (AnalyticsListener listener : listeners) {
            listener.onInit(context, config);
        }
        // Set after the loop, so a listener whose onInit throws leaves the flag false and every
        // other callback disabled.
        initialized.set(true);
    }

    @Override
    public void onEventValue(Context context, String id, String label, Map value) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onEventValue(context, id, label, value);
            }
        }
    }

    @Override
    public void onFlush(Context context) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onFlush(context);
            }
        }
    }

    @Override
    public void onPageEnd(Activity activity) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onPageEnd(activity);
            }
        }
    }

    @Override
    public void onPageStart(Activity activity) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onPageStart(activity);
            }
        }
    }

    @Override
    public void onEventEnd(Context context, String id) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onEventEnd(context, id);
            }
        }
    }

    @Override
    public void onEventStart(Context context, String id) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onEventStart(context, id);
            }
        }
    }

    @Override
    public void onEventDuration(Context context, String id, String label, Map value) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onEventDuration(context, id, label, value);
            }
        }
    }

    @Override
    public void onEvent(Context context, String id, String label, Map value) {
        if (initialized.get()) {
            for (AnalyticsListener listener : listeners) {
                listener.onEvent(context, id, label, value);
            }
        }
    }

    /**
     * 为事件分析设置处理器
     *
     * @param listener 事件处理器
     */
    public void addListener(AnalyticsListener listener) {
        // A listener added after onInit has run never receives onInit, yet it still gets later
        // callbacks because the flag is already true.
        listeners.add(listener);
    }

    @Override
    public void setProfileSignIn(String userId, String registType) {
        // Created on the first profile call and reused afterwards, so sign-in and sign-off share
        // the same tracker.
        if (profileTracker == null) {
            profileTracker = new DefaultProfileTracker();
        }
        profileTracker.setProfileSignIn(userId, registType);
    }

    @Override
    public void setProfileSignOff() {
        if (profileTracker == null) {
            profileTracker = new DefaultProfileTracker();
        }
        profileTracker.setProfileSignOff();
    }
}
