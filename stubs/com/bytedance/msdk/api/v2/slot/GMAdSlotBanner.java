// Stand-in for the GroMore ad SDK (not served by any registry): banner slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public static class Builder {
        public Builder setBannerSize(int size) { return this; }

        public Builder setRefreshTime(int seconds) { return this; }

        public Builder setAllowShowCloseBtn(boolean allow) { return this; }

        public GMAdSlotBanner build() { return new GMAdSlotBanner(); }
    }
}
