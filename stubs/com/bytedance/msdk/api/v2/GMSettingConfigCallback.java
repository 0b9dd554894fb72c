// Stand-in for the GroMore ad SDK (not served by any registry): told when the config has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
