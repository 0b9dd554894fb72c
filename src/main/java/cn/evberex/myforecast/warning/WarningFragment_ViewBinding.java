/*
 * Binds WarningFragment's five view fields from the given root view and clears them on unbind. It
 * implements Unbinder itself with no base binding, so unbind has no super call. mViewBgColor uses
 * findRequiredView because the field is a plain View; the others are checked against their types,
 * and a missing id throws.
 */
package cn.evberex.myforecast.warning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;

public class WarningFragment_ViewBinding implements Unbinder {
    private WarningFragment target;

    @UiThread
    public WarningFragment_ViewBinding(WarningFragment target, View source) {
        this.target = target;

        target.mViewBgColor = Utils.findRequiredView(source, R.id.view_bg_color, "field 'mViewBgColor'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningFragment target = this.target;
        // Nulling target before the fields makes any second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewBgColor = null;
        target.mTvTitle = null;
        target.mTvSubtitle = null;
        target.mContainer = null;
        target.mFlAdContainer = null;
    }
}
