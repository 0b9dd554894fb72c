// Stand-in for the GroMore ad SDK (not served by any registry): the privacy answers the app gives.
package com.bytedance.msdk.api.v2;

public interface GMPrivacyConfig {
    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanUseMacAddress();

    boolean isCanUseLocation();

    boolean isCanUsePhoneState();

    boolean isCanUseAndroidId();

    boolean isCanUseOaid();

    boolean isLimitPersonalAds();
}
