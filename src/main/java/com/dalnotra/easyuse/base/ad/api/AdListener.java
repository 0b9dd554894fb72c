/*
 * Callbacks an ad reports back to the app: exposure, click, dismissal, load errors and countdown
 * ticks.
 */
package com.dalnotra.easyuse.base.ad.api;

public interface AdListener {
    /**
     * 展示
     */
    void onADExposure();

    /**
     * 广告被点击
     */
    void onADClicked();

    /**
     * 广告关闭
     */
    void onADDismissed();

    /**
     * 广告加载出错
     */
    void onError(String msg);

    /**
     * 剩余时间
     */
    void onADTick(long millisUntilFinished);
}
