/*
 * Ad wrapper whose renderAd does nothing, so creating or rendering it never requests or shows an
 * ad. The factory uses it for interstitials.
 */
package cn.evberex.myforecast.base.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.api.AdListener;

public class PlaceholderAd extends AdBase {

    public PlaceholderAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    @Override
    protected void renderAd(@Nullable ViewGroup container) {
    }
}
