// Stand-in for the GroMore ad SDK (not served by any registry): price info of a loaded ad (no ad ever loads).
package com.bytedance.msdk.api;

public interface GMAdEcpmInfo {
    String getAdNetworkPlatformName();

    String getCustomAdNetworkPlatformName();

    String getAdNetworkRitId();

    String getPreEcpm();
}
