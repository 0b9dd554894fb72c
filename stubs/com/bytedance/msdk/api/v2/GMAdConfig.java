// Stand-in for the GroMore ad SDK (not served by any registry): init settings (kept by nobody).
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public static class Builder {
        public Builder setAppId(String appId) { return this; }

        public Builder setAppName(String appName) { return this; }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) { return this; }

        public Builder setDebug(boolean debug) { return this; }

        public GMAdConfig build() { return new GMAdConfig(); }
    }
}
