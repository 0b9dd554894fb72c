/*
 * Binds the splash screen's four views by resource id into the activity's fields, and clears them
 * again on unbind. Each lookup is a required one, so a missing id or wrong view type fails at bind
 * time.
 */
package cn.evberex.myforecast.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // With no source view given, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        super(target, source);

        this.target = target;

        // Only the ad container and tip are cast to concrete types. The other two are kept as
        // plain View.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
        target.mTvAdTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_tip, "field 'mTvAdTip'", TextView.class);
        target.mBottomContainer = Utils.findRequiredView(source, R.id.bottom_container, "field 'mBottomContainer'");
        target.mSkip = Utils.findRequiredView(source, R.id.tv_app_skip, "field 'mSkip'");
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // The target is nulled on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdContainer = null;
        target.mTvAdTip = null;
        target.mBottomContainer = null;
        target.mSkip = null;

        super.unbind();
    }
}
