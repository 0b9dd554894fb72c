/*
 * Static facade for event statistics: every public method is synchronized on the class and, except
 * reportError, forwards to the AnalyticsDispatcher singleton, which passes each call on to its
 * listeners. init must run first, because the dispatcher drops page and event calls until its
 * onInit has completed. Listeners that need onInit should be added before init. eventWithArgs,
 * eventSimple and eventName all end up in eventDuration, and profile sign-in and sign-off go to
 * the dispatcher's profile tracker.
 */
package com.dalnotra.easyuse.analytics;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.analytics.config.AnalyticsConfig;
import com.dalnotra.easyuse.analytics.listener.AnalyticsListener;
import com.dalnotra.easyuse.analytics.util.ArgsMapper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * <p>
 * 事件统计入口<br/>
 * 使用前需要先调用init()初始化</p>
 *
 */
public class Analytics {
    // 不允许实例化
    private Analytics() {
    }

    /**
     * 初始化跟踪器,这个是最基础的
     *
     * @param context 安卓上下文
     * @param config  跟踪者相关配置
     */
    public static synchronized void init(Context context, AnalyticsConfig config) {
        // Sets the dispatcher's initialized flag after all current listeners have run onInit;
        // calling it again reruns onInit on every listener.
        AnalyticsDispatcher.getInstance().onInit(context, config);
    }

    public static synchronized void pageEnd(Activity activity) {
        AnalyticsDispatcher.getInstance().onPageEnd(activity);
    }

    public static synchronized void eventStart(Context context, String id) {
        AnalyticsDispatcher.getInstance().onEventStart(context, id);
    }

    public static synchronized void reportError(Context context, String error) {
        // Calls the Umeng agent directly, so it skips the dispatcher's listeners and its
        // initialized check.
        MobclickAgent.reportError(context, error);
    }

    public static synchronized void flush(Context context) {
        AnalyticsDispatcher.getInstance().onFlush(context);
    }

    public static synchronized void eventEnd(Context context, String id) {
        AnalyticsDispatcher.getInstance().onEventEnd(context, id);
    }

    public static synchronized void event(final Context context, String id, String label, Map value) {
        AnalyticsDispatcher.getInstance().onEvent(context, id, label, value);
    }

    /**
     * 添加监听器
     *
     * @param listener 要添加的新的监听者
     */
    public static synchronized void addListener(AnalyticsListener listener) {
        AnalyticsDispatcher.getInstance().addListener(listener);
    }

    public static synchronized void eventValue(Context context, String id, String label, Map value) {
        AnalyticsDispatcher.getInstance().onEventValue(context, id, label, value);
    }

    public static synchronized void pageStart(Activity activity) {
        AnalyticsDispatcher.getInstance().onPageStart(activity);
    }

    public static synchronized void eventDuration(final Context context, String id, String label, Map value) {
        AnalyticsDispatcher.getInstance().onEventDuration(context, id, label, value);
    }

    /**
     * 传递参数，后台自动整理成map
     *
     * @param context 上下文
     * @param id      事件ID
     * @param label   事件标签
     * @param args    参数字段,key，value，成对出现
     */
    public static synchronized void eventWithArgs(final Context context, String id, String label, Object... args) {
        // Goes to eventDuration, not event, so listeners receive these arguments through
        // onEventDuration.
        eventDuration(context, id, label, ArgsMapper.toMap(args));
    }

    /**
     * 事件计数（时长）
     */
    public static synchronized void eventSimple(final Context context, String id, String duration) {
        // The duration string is passed in the label slot, and the arguments are one null key and
        // one null value.
        Analytics.eventWithArgs(context, id, duration, null, null);
    }

    /**
     * 事件简单计数
     */
    public static synchronized void eventName(final Context context, String id) {
        // Uses a null event id and passes the given id in the label slot, with the same null key
        // and value pair as eventSimple.
        eventWithArgs(context, null, id, null, null);
    }

    /**
     * 设置用户注册信息
     *
     * @param userId     注册用户ID
     * @param registType 注册类型
     */
    public static synchronized void setProfileSignIn(String userId, String registType) {
        // Works whether or not init has run; the dispatcher creates its profile tracker on first
        // use.
        AnalyticsDispatcher.getInstance().setProfileSignIn(userId, registType);

    }

    /**
     * 设置用户取消登录
     */
    public static synchronized void setProfileSignOff() {
        AnalyticsDispatcher.getInstance().setProfileSignOff();

    }

}
