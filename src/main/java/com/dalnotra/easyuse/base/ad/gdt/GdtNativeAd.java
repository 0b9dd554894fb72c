/*
 * Native express ad handle that loads ads in batches and hands them out to containers one at a
 * time. The constructor requests PRELOAD_COUNT ads at once. showIn queues each container, and
 * renderNextAd pairs the oldest waiting container with the oldest loaded ad. The loading flag
 * stops a second batch request while one is pending, and the load, render, exposure and no-ad
 * callbacks clear it. Rendered ads are tracked weakly so destroy can release them together with
 * any still queued.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.base.ad.api.AdSdkConfig;
import com.dalnotra.easyuse.base.ad.api.BaseAd;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class GdtNativeAd extends BaseAd implements AdHandle, NativeExpressAD.NativeExpressADListener {

    private static final String TAG = AdSdkConfig.TAG + "/GdtNativeAd";
    /**
     * Ads requested per loadAD call, so one batch can fill up to five containers before another
     * request is needed.
     */
    private static final int PRELOAD_COUNT = 5;

    private NativeExpressAD nativeExpressAd;
    /**
     * Loaded ads waiting for a container, in arrival order.
     */
    private final Queue<NativeExpressADView> adViews = new ArrayDeque<>();
    /**
     * Containers from showIn waiting for an ad, oldest first.
     */
    private final Queue<ViewGroup> pendingContainers = new ArrayDeque<>();
    /**
     * Held weakly so that ads dropped elsewhere can be collected; destroy releases whichever are
     * still reachable.
     */
    private final List<WeakReference<NativeExpressADView>> renderedViews = new ArrayList<>();
    /**
     * True from a loadAD call until a load, render, exposure or no-ad callback clears it.
     */
    private boolean loading;

    public GdtNativeAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nativeExpressAd = new NativeExpressAD(activity, adSize, placementId, this);
        nativeExpressAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // 视频广告播放时长上限，单位秒
        nativeExpressAd.setMaxVideoDuration(60);
        // Loading starts in the constructor, so ads may already be queued by the time showIn is
        // first called.
        nativeExpressAd.loadAD(PRELOAD_COUNT);
        loading = true;
    }

    @Override
    public AdHandle showIn(@Nullable ViewGroup container) {
        if (null == container) return this;
        // The container is queued before any branch, so one arriving during a load is picked up
        // later by onADLoaded.
        pendingContainers.offer(container);
        // 正在加载广告时，直接返回
        if (loading) {
            // The container stays hidden until an ad is rendered into it; renderNextAd shows it
            // again.
            ViewGroupUtils.hide(container);
            return this;
        }
        // 没有广告可显示时，需要主动拉取一次广告
        if (CollectionUtils.isEmpty(adViews)) {
            ViewGroupUtils.hide(container);
            loading = true;
            // Example: the first batch of five is used up after five showIn calls, so the sixth
            // hides its container and requests five more.
            nativeExpressAd.loadAD(PRELOAD_COUNT);
        } else {
            renderNextAd();
        }
        return this;
    }

    @Override
    public void destroy() {
        super.destroy();
        // 释放已经渲染过的广告
        if (!CollectionUtils.isEmpty(renderedViews)) {
            for (WeakReference<NativeExpressADView> weakReference : renderedViews) {
                // Entries whose view was already collected are skipped; only views still reachable
                // are destroyed.
                if (weakReference == null || weakReference.get() == null) continue;
                weakReference.get().destroy();
            }
            renderedViews.clear();
        }
        // Loaded ads never rendered are released too.
        for (NativeExpressADView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
        // The SDK loader is dropped and the waiting containers are discarded, so no later ad is
        // rendered into them.
        nativeExpressAd = null;
        pendingContainers.clear();
        loading = false;
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtils.log(TAG, "#onADClicked");
        if (listener != null) {
            listener.onADClicked();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        LogUtils.log(TAG, "#onADClosed");
        if (listener != null) {
            listener.onADDismissed();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.log(TAG, "#onADExposure");
        loading = false;
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        LogUtils.log(TAG, "#onADLeftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        LogUtils.log(TAG, "#onADLoaded");
        if (!CollectionUtils.isEmpty(adList)) {
            adViews.addAll(adList);
        }
        LogUtils.log(TAG, "#onADLoaded,size=" + CollectionUtils.size(adList));
        // Only one ad is rendered per load callback. Example: with two containers waiting and five
        // ads arriving, the first container is filled and four ads stay queued. The next showIn
        // then renders into the second container while the newest one waits.
        renderNextAd();
        loading = false;
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.log(TAG, "#onNoAD,msg=" + error.getErrorMsg());
        // loading is cleared so that the next showIn with no queued ads requests a new batch.
        // Otherwise showIn would keep returning early on the stale flag.
        loading = false;
        if (listener != null) {
            // 如果加载广告失败
            listener.onError("onNoAD," + error.getErrorMsg());
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtils.log(TAG, "#onRenderFail");
        loading = false;
        if (listener != null) {
            // 如果渲染广告失败
            listener.onError("onRenderFail");
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        LogUtils.log(TAG, "#onRenderSuccess");
        loading = false;
    }

    private void renderNextAd() {
        // Returns when there is nothing to pair. poll yields null on an empty queue, and the null
        // check after it covers that case as well.
        if (CollectionUtils.isEmpty(adViews, pendingContainers)) return;
        NativeExpressADView adView = adViews.poll();
        ViewGroup container = pendingContainers.poll();
        if (CollectionUtils.isAnyNull(adView, container)) return;
        WeakReference<Activity> ref = activityRef;
        // activityRef is null after destroy and empty once the activity is collected; in either
        // case nothing is attached.
        if (ref == null || ref.get() == null) return;
        // The container was hidden while waiting, so it is shown before the ad view is added and
        // rendered.
        ViewGroupUtils.show(container);
        container.removeAllViewsInLayout();
        container.addView(adView);
        adView.render();
        // 添加到已经渲染的列表里面
        renderedViews.add(new WeakReference<>(adView));
    }
}
