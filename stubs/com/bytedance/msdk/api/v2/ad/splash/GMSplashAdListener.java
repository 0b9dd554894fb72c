// Stand-in for the GroMore ad SDK (not served by any registry): splash events.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdSkip();

    void onAdDismiss();

    void onAdClicked();
}
