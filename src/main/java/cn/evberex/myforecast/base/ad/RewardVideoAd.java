/*
 * Reward-video wrapper. renderAd builds a new SDK reward ad for the placement, registers this
 * object as its listener and loads it with a shared slot. As soon as the load reports the ad
 * ready, it shows the ad over the activity, so the container argument is not used. Clicks, close
 * and exposure go to the AdListener. Show failures, skips and playback errors all arrive as
 * onError, carrying the SDK message or a fixed text. Load failures are only logged; caching,
 * completion and reward verification do nothing.
 */
package cn.evberex.myforecast.base.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.util.LogUtils;

public class RewardVideoAd extends AdBase implements GMRewardedAdListener {

    /**
     * Reused slot: muted at volume 0, reward named 金币 with amount 3, a fixed user id, orientation
     * code 1, and default option objects for two networks.
     */
    private GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo.Builder()
            .setMuted(true)
            .setVolume(0f)
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            //用户id
            .setUserID("user123")
            //激励视频广告使用方屏幕方向
            .setOrientation(1)
            .build();
    private GMRewardAd rewardAd;

    public RewardVideoAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override
    protected void renderAd(@Nullable ViewGroup group) {
        rewardAd = new GMRewardAd(getActivity(), placementId);
        rewardAd.setRewardAdListener(this);
        //加载广告
        rewardAd.loadAd(slot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                //广告加载成功后直接展示
                if (rewardAd != null && rewardAd.isReady()) {
                    // The field, not a captured local, is read here. If a later render has
                    // replaced it, this callback checks and shows the newer ad.
                    rewardAd.showRewardAd(getActivity());
                }

            }

            @Override
            public void onRewardVideoCached() {
                //视频缓存成功
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                //ad在加载过程中失败
                LogUtils.debug(TAG, "#onRewardVideoLoadFail,%s", adError.message);
            }
        });
    }

    @Override
    public void onRewardClick() {
        getListener().onADClicked();
    }

    @Override
    public void onSkippedVideo() {
        // A skipped video is reported as an error with the text skipvideo, not as a dismissal.
        getListener().onError("skipvideo");
    }

    @Override
    public void onRewardedAdClosed() {
        getListener().onADDismissed();
    }

    @Override
    public void onRewardedAdShow() {
        getListener().onADExposure();
    }

    @Override
    public void onRewardedAdShowFail(@NonNull AdError adError) {
        //ad展示时的错误回调
        getListener().onError(adError.message);
    }

    @Override
    public void onVideoComplete() {
        //视频播放完毕回调方法
    }

    @Override
    public void onVideoError() {
        // Playback errors carry only the fixed text error, without SDK details.
        getListener().onError("error");
        //视频播放出错回调方法
    }

    /**
     * Nothing is granted or forwarded when the reward is verified.
     */
    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        //发放奖励回调
    }
}
