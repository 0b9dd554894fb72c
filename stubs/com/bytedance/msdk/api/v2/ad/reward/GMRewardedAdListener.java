// Stand-in for the GroMore ad SDK (not served by any registry): reward video events.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardClick();

    void onSkippedVideo();

    void onRewardedAdClosed();

    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError error);

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem item);
}
