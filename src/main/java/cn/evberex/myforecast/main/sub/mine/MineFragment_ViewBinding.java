/*
 * Connects MineFragment's annotated view fields to the inflated layout and later releases them.
 * The constructor looks up each id under source and assigns it, failing if a view is missing or of
 * the wrong type. unbind clears the stored target and nulls every field again, and it may run only
 * once per binding.
 */
package cn.evberex.myforecast.main.sub.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.widget.status.LoadStatusView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null marks the bindings as cleared.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the given class, and the quoted field name goes into that error message.
        target.tvCityManager = Utils.findRequiredViewAsType(source, R.id.tv_city_manager, "field 'tvCityManager'", TextView.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
        target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
        target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);
        target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            // A second unbind call, or any call after the target is cleared, fails here instead of
            // silently nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are nulled, so the check above trips
        // on any later call.
        this.target = null;

        // Nulls the same fourteen fields the constructor assigned, so the fragment holds no view
        // references after unbind.
        target.tvCityManager = null;
        target.flAdContainer = null;
        target.tvFeedback = null;
        target.llTop = null;
        target.tvMarket = null;
        target.tvInvite = null;
        target.tvCheckUpdate = null;
        target.tvCleanCache = null;
        target.tvTool = null;
        target.tvFavorite = null;
        target.tvSetting = null;
        target.tvAboutUs = null;
        target.nsvContent = null;
        target.loadStatusView = null;
    }
}
