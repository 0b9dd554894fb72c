// Stand-in for the GroMore ad SDK (not served by any registry): a loaded native ad (none ever loads).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

public interface GMNativeAd {
    GMAdEcpmInfo getShowEcpm();

    void setNativeAdListener(GMNativeExpressAdListener listener);

    View getExpressView();

    void render();

    void setDislikeCallback(Activity activity, GMDislikeCallback callback);
}
