// Stand-in for the GroMore ad SDK (not served by any registry): network request info passed with a splash load.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    /**
     * Both ids are dropped here, unlike the SDK object, which carries them to the splash load.
     */
    public PangleNetworkRequestInfo(String appId, String codeId) {
    }
}
