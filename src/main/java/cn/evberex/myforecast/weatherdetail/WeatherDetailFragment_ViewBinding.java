/*
 * Connects the views of a WeatherDetailFragment to its fields and later releases them. The
 * constructor looks up each view by id in the given source view and assigns it directly into the
 * fragment's fields. unbind clears those same fields and drops the fragment reference, so each
 * instance can be unbound only once.
 */
package cn.evberex.myforecast.weatherdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.widget.SunriseView;

public class WeatherDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks that the bindings were
     * cleared.
     */
    private WeatherDetailFragment target;

    @UiThread
    public WeatherDetailFragment_ViewBinding(WeatherDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when an id is missing or its
        // view has another class, so the fragment's layout must contain all eight ids with these
        // view types.
        target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
        target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
        target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
        target.mLlLineInfo = Utils.findRequiredViewAsType(source, R.id.ll_line_info, "field 'mLlLineInfo'", LinearLayout.class);
        target.mLlLineInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_line_info2, "field 'mLlLineInfo2'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.mSunriseView = Utils.findRequiredViewAsType(source, R.id.sv_sun, "field 'mSunriseView'", SunriseView.class);
        target.mFlBannerAd = Utils.findRequiredViewAsType(source, R.id.fl_banner_ad,"field 'mFlBannerAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call throws instead of repeating the work.
        this.target = null;

        target.mIvWeather = null;
        target.mTvWeather = null;
        target.mTvTemperature = null;
        target.mLlLineInfo = null;
        target.mLlLineInfo2 = null;
        target.tvTip = null;
        target.mSunriseView = null;
        target.mFlBannerAd = null;
    }
}
