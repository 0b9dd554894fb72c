/*
 * Splash wrapper. renderAd builds a new SDK splash ad for the placement with this object as its
 * event listener and loads it with a slot sized to the screen. The load callback shows the ad in
 * the container passed to renderAd. In restricted mode the load also hands the SDK a fixed app id
 * and code id as network request info. destroy releases the splash ad held in the field after the
 * base cleanup.
 */
package cn.evberex.myforecast.base.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.ScreenUtils;

/**
 * Splash wrapper. It shows the ad in the container once loaded and forwards load failure and
 * timeout, exposure, show failure, dismiss and click to the AdListener.
 */
public class SplashAd extends AdBase implements GMSplashAdListener {

    /**
     * Built when the wrapper is created, so the image size is the screen width and height at that
     * moment. It preloads, plays sound at full volume, uses timeout value 3000, and sets button
     * and download type codes to 1.
     */
    private final GMAdSlotSplash slot = new GMAdSlotSplash.Builder()
            .setImageAdSize(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()))
            .setSplashPreLoad(true)
            .setMuted(false)
            .setVolume(1.0f)
            .setTimeOut(3000)
            .setSplashButtonType(1)
            .setDownloadType(1)
            .build();
    private GMSplashAd splashAd;

    public SplashAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    @Override
    protected void renderAd(@Nullable ViewGroup container) {
        //创建开屏广告
        splashAd = new GMSplashAd(getActivity(), placementId);
        //设置开屏广告加载和展示监听器
        splashAd.setAdSplashListener(this);
        // The success handler reads the splashAd field when it fires, so it shows whatever splash
        // ad the field holds at that time.
        GMSplashAdLoadCallback loadCallback = new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                //加载成功后在父容器中显示开屏广告
                splashAd.showAd(container);
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                // Load failure and load timeout both end in onError; the timeout uses the fixed
                // text timeout.
                getListener().onError(adError.message);
            }

            @Override
            public void onAdLoadTimeout() {
                //开屏加载超时回调接口
                getListener().onError("timeout");
            }
        };

        // Restricted mode is checked on every render and decides which loadAd overload is called.
        if (AppInfo.isRestrictedMode()) {
            splashAd.loadAd(slot, new PangleNetworkRequestInfo("YOUR_APP_ID", "YOUR_PANGLE_SPLASH_CODE_ID"), loadCallback);
        } else {
            splashAd.loadAd(slot, loadCallback);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }


    @Override
    public void onAdShow() {
        getListener().onADExposure();
    }

    @Override
    public void onAdShowFail(@NonNull AdError adError) {
        //渲染展示失败回调
        getListener().onError(adError.message);
    }

    /**
     * A skip sends nothing to the listener from here.
     */
    @Override
    public void onAdSkip() {
        //开屏广告跳过

    }

    @Override
    public void onAdDismiss() {
        //开屏广告关闭
        getListener().onADDismissed();
    }

    @Override
    public void onAdClicked() {
        //开屏广告点击
        getListener().onADClicked();
    }
}
