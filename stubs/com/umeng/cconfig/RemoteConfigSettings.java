// Stand-in for the Umeng remote config SDK (not served by any registry): settings nobody reads.
package com.umeng.cconfig;

public class RemoteConfigSettings {
    public static class Builder {
        public Builder setAutoUpdateModeEnabled(boolean enabled) { return this; }

        public RemoteConfigSettings build() { return new RemoteConfigSettings(); }
    }
}
