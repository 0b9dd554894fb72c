// Stand-in for the GroMore ad SDK (not served by any registry): a native load answers "no ad"
// on the main looper.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GMUnifiedNativeAd {
    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadedFail(new AdError("no ad")));
    }

    public void destroy() {
    }
}
