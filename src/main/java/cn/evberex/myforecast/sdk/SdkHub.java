/*
 * Hands out ad SDK factories by platform from a singleton that is created on the first getInstance
 * call.
 */
package cn.evberex.myforecast.sdk;

import android.app.Application;

import com.dalnotra.easyuse.base.ad.AdManager;
import com.dalnotra.easyuse.base.ad.AdPlatform;
import com.dalnotra.easyuse.base.ad.api.AdSdkFactory;
import com.dalnotra.easyuse.util.MarketUtils;

public class SdkHub {

    public static SdkHub getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SdkHub() {
    }

    static class InstanceHolder {
        static final SdkHub INSTANCE = new SdkHub();
    }

    public void init(Application application) {

    }

    public AdSdkFactory getService(@AdPlatform String platform) {
        // Off the default channel, every platform gets AdSdkFactory.NO_OP instead of the factory
        // AdManager holds for it.
        if (MarketUtils.isDefaultChannel()) {
            return AdManager.getFactory(platform);
        }
        return AdSdkFactory.NO_OP;
    }
}
