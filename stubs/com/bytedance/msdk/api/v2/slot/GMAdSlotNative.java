// Stand-in for the GroMore ad SDK (not served by any registry): native slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setAdStyleType(int type) { return this; }

        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setAdCount(int count) { return this; }

        public GMAdSlotNative build() { return new GMAdSlotNative(); }
    }
}
