/*
 * Connects a WeatherFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id and stores it in one of the fragment's fields, and unbind later nulls those
 * same fields. The binding holds the fragment reference between the two calls, so unbind works
 * once per binding, and a second call finds the reference already cleared and throws.
 */
package cn.evberex.myforecast.main.sub.index.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;

public class WeatherFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private WeatherFragment fragment;

    /**
     * Must run on the UI thread with the fragment's root view. Butter Knife's findRequiredView and
     * findRequiredViewAsType throw IllegalStateException when an id is absent from the layout, and
     * the AsType variant also casts. A layout that lacks any of these ids or uses an incompatible
     * widget type therefore fails here, not later at first use.
     */
    @UiThread
    public WeatherFragment_ViewBinding(WeatherFragment fragment, View view) {
        this.fragment = fragment;

        fragment.mTvTemperature = Utils.findRequiredViewAsType(view, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
        fragment.mIvDegree = Utils.findRequiredViewAsType(view, R.id.iv_degree, "field 'mIvDegree'", ImageView.class);
        fragment.mTvWeatherType = Utils.findRequiredViewAsType(view, R.id.tv_main_weather_type, "field 'mTvWeatherType'", TextView.class);
        fragment.mLlAirTop = Utils.findRequiredViewAsType(view, R.id.ll_air_top, "field 'mLlAirTop'", ViewGroup.class);
        // Bound as a plain View, so the layout can use any widget type for this id.
        fragment.mViewAirStatus = Utils.findRequiredView(view, R.id.view_pm_status, "field 'mViewAirStatus'");
        fragment.mTvPm = Utils.findRequiredViewAsType(view, R.id.tv_pm, "field 'mTvPm'", TextView.class);
        fragment.mLlAirLevel = Utils.findRequiredViewAsType(view, R.id.ll_air_level, "field 'mLlAirLevel'", ViewGroup.class);
        fragment.mSwipeLayout = Utils.findRequiredViewAsType(view, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        fragment.mRlPanelRoot = Utils.findRequiredViewAsType(view, R.id.rl_panel_root, "field 'mRlPanelRoot'", RelativeLayout.class);
        fragment.mLlDayForecast = Utils.findRequiredViewAsType(view, R.id.ll_day_forecast, "field 'mLlDayForecast'", ViewGroup.class);
        fragment.mIvTypeBigIcon = Utils.findRequiredViewAsType(view, R.id.iv_type_big_icon, "field 'mIvTypeBigIcon'", ImageView.class);
        fragment.mFlAdContainer = Utils.findRequiredViewAsType(view, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
        fragment.mLlRightTips = Utils.findRequiredViewAsType(view, R.id.ll_right_tips, "field 'mLlRightTips'", LinearLayout.class);
        fragment.mNsScrollView = Utils.findRequiredViewAsType(view, R.id.ns_scroll_view, "field 'mNsScrollView'", NestedScrollView.class);
        fragment.mFlAdContainer2 = Utils.findRequiredViewAsType(view, R.id.fl_ad_container2, "field 'mFlAdContainer2'", FrameLayout.class);
        fragment.mFlAdContainer3 = Utils.findRequiredViewAsType(view, R.id.fl_ad_container3, "field 'mFlAdContainer3'", FrameLayout.class);
        fragment.mToolEntranceView = Utils.findRequiredView(view, R.id.iv_tool_entrance, "field 'mToolEntranceView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the fragment's view fields are
        // cleared.
        WeatherFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind call fail the check above.
        this.fragment = null;

        // Every field set in the constructor is nulled here, so the fragment keeps no views after
        // its layout is released; a field added to the constructor needs a matching line here.
        fragment.mTvTemperature = null;
        fragment.mIvDegree = null;
        fragment.mTvWeatherType = null;
        fragment.mLlAirTop = null;
        fragment.mViewAirStatus = null;
        fragment.mTvPm = null;
        fragment.mLlAirLevel = null;
        fragment.mSwipeLayout = null;
        fragment.mRlPanelRoot = null;
        fragment.mLlDayForecast = null;
        fragment.mIvTypeBigIcon = null;
        fragment.mFlAdContainer = null;
        fragment.mLlRightTips = null;
        fragment.mNsScrollView = null;
        fragment.mFlAdContainer2 = null;
        fragment.mFlAdContainer3 = null;
        fragment.mToolEntranceView = null;
    }
}
