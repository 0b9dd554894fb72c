package com.dalnotra.easyuse.analytics.listener;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.analytics.config.AnalyticsConfig;

import java.util.Map;

/**
 * 事件统计监听器
 */
public interface AnalyticsListener {
    /**
     * @param context 上下文
     * @param config  分析器配置
     */
    void onInit(Context context, AnalyticsConfig config);

    /**
     * 记录Activity启动
     *
     * @param activity 启动的活动
     */
    void onPageStart(Activity activity);

    /**
     * 刷新数据
     *
     * @param context 上下文
     */
    void onFlush(Context context);

    /**
     * 事件开始
     *
     * @param context 上下文
     * @param id      事件ID
     */
    void onEventStart(Context context, String id);

    /**
     * 计数（简单）
     *
     * @param context 上下文
     * @param id      事件ID
     * @param label   标签
     * @param value   参数
     */
    void onEvent(Context context, String id, String label, Map value);

    /**
     * 结束活动
     *
     * @param activity 结束的活动
     */
    void onPageEnd(Activity activity);

    /**
     * 事件结束
     *
     * @param context 上下文
     * @param id      事件ID
     */
    void onEventEnd(Context context, String id);

    /**
     * 计时（某个时间假设是时长）
     *
     * @param context  上下文
     * @param id       事件ID
     * @param label    描述
     * @param duration 时间
     */
    void onEventDuration(Context context, String id, String label, Map duration);

    /**
     * 事件分类统计（例如:分级）
     *
     * @param context 上下文
     * @param id      事件ID
     * @param label   描述
     * @param value   参数
     */
    void onEventValue(Context context, String id, String label, Map value);

}
