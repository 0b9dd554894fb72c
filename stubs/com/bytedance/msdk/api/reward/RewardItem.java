// Stand-in for the GroMore ad SDK (not served by any registry): a granted reward (never granted).
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
