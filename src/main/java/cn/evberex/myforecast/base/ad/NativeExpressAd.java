/*
 * Native express-ad wrapper. renderAd requests one native ad for the placement; on load it takes
 * the first ad in the list and logs every ad's show-ecpm data. renderNativeAd then sets a render
 * listener and renders the ad; on success it sizes the express view and puts it alone into the
 * container. Choosing a dislike reason empties the container. Load failures are only logged, and
 * no event from this class reaches the AdListener. destroy frees the native loader held in the
 * field.
 */
package cn.evberex.myforecast.base.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.dalnotra.easyuse.base.ad.api.AdListener;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.List;

public class NativeExpressAd extends AdBase {

    /**
     * One slot reused by every load: style type 1, one ad per request, default option objects for
     * two networks, and image size -1 by -2. Those equal the values of MATCH_PARENT and
     * WRAP_CONTENT, and onRenderSuccess checks for the same pair.
     */
    private final GMAdSlotNative slot = new GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setAdStyleType(1)
            .setImageAdSize(-1, -2)
            .setAdCount(1) //加载广告数量
            .build();
    private GMUnifiedNativeAd nativeAd;

    public NativeExpressAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    @Override
    protected void renderAd(@Nullable ViewGroup container) {
        // Without a container there is nowhere to put the view, so no request is made.
        if (container == null) {
            return;
        }
        //请求原生广告，加载成功后渲染第一个广告
        nativeAd = new GMUnifiedNativeAd(getActivity(), placementId);
        nativeAd.loadAd(slot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                //feed广告请求成功
                LogUtils.debug(TAG, "#onAdLoaded, nativead");
                // With an empty list, target stays null and nothing is rendered.
                GMNativeAd target = null;
                //取第一个广告，并打印每个广告的ecpm信息
                for (GMNativeAd item : list) {
                    if (target == null) {
                        target = item;
                    }
                    GMAdEcpmInfo showEcpm = item.getShowEcpm();
                    if (showEcpm != null) {
                        LogUtils.info(TAG, "adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                                + "  CustomAdNetworkPlatformName" +
                                showEcpm.getCustomAdNetworkPlatformName() + "   adNetworkRitId：" +
                                showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
                    }
                }
                if (target != null) {
                    renderNativeAd(target, container);
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError e) {
                //加载广告失败的回调
                LogUtils.debug(TAG, "#onAdLoadedFail, nativead, %s", e.message);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    private void renderNativeAd(@NonNull final GMNativeAd ad, @NonNull final ViewGroup container) {
        // The activity is read once and reused for the screen width and the dislike callback.
        final Context context = getActivity();
        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onRenderSuccess(float width, float height) {
                View expressView = ad.getExpressView();
                ViewGroup.LayoutParams layoutParams;
                // The pair -1, -2 is taken as match-parent width and wrap-content height. Any
                // other size is scaled to the screen width, keeping the reported aspect ratio.
                if (width == -1f && height == -2f) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // Example: a 1080-pixel-wide screen and a reported 640 by 360 give 1080 * 360
                    // / 640 = 607.5, truncated to a height of 607.
                    int expressViewWidth = UIUtils.getScreenWidth(context);
                    int expressViewHeight = (int) (expressViewWidth * height / width);
                    layoutParams = new ViewGroup.LayoutParams(expressViewWidth, expressViewHeight);
                }
                if (expressView != null) {
                    // The express view may still have an earlier parent, and addView throws for a
                    // child that already has one.
                    UIUtils.removeFromParent(expressView);
                    // Only width and height carry over into the FrameLayout params used when
                    // adding the view.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
                    container.removeAllViews();
                    container.addView(expressView, params);
                }
            }

            // Render failure, show and click are ignored here, so the AdListener hears none of
            // them.
            @Override
            public void onRenderFail(View view, String message, int code) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }
        });
        // Rendering starts after the listener is set, so onRenderSuccess has a receiver when it
        // fires.
        ad.render();
        // Picking any dislike reason removes the ad from the container; cancel, refuse and show do
        // nothing.
        ad.setDislikeCallback(getActivity(), new GMDislikeCallback() {
            @Override
            public void onSelected(int position, @Nullable String value) {
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }

            @Override
            public void onShow() {

            }
        });
    }
}
