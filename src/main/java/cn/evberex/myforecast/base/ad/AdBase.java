/*
 * Defers ad rendering until the mediation SDK's config has loaded. showIn renders straight away
 * when GMMediationAdSdk reports the config as loaded. Otherwise it keeps the container and
 * registers configCallback, whose configLoad later renders into that saved container. Subclasses
 * supply renderAd, and destroy unregisters the callback. getListener hands out a do-nothing
 * listener when none was given.
 */
package cn.evberex.myforecast.base.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.base.ad.api.BaseAd;

abstract class AdBase extends BaseAd {
    protected static final String TAG = "MyBaseAd-Sub";
    private ViewGroup container;

    public AdBase(Activity activity,
                  String placementId,
                  AdListener listener) {
        super(activity, placementId, listener);
    }

    @Override
    public void destroy() {
        // Unregistering means a config load that arrives after destroy no longer triggers a render
        // into the saved container.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Reads the container field when it fires, so the container from the last showIn call made
     * before the load is the one used.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            renderAd(container);
        }
    };

    @Override
    public AdHandle showIn(@Nullable ViewGroup container) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            renderAd(container);
        } else {
            // 配置未就绪时，等配置加载完成后再渲染
            this.container = container;
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
        return this;
    }

    /**
     * Can receive null, because showIn accepts a null container and passes it through.
     */
    protected abstract void renderAd(@Nullable ViewGroup container);

    private static class NoOpAdListener implements AdListener {
        @Override
        public void onError(String msg) {

        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADDismissed() {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADTick(long millisUntilFinished) {

        }
    }

    @NonNull
    protected AdListener getListener() {
        // A fresh NoOpAdListener is built on each call when listener is null, so subclasses can
        // fire callbacks without null checks.
        return listener != null ? listener : new NoOpAdListener();
    }
}
