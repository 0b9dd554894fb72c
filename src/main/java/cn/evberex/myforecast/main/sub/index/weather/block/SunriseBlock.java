/*
 * Passes today's sunrise and sunset times from a forecast item to the SunriseView found in
 * initViews.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.ForecastItem;
import cn.evberex.myforecast.base.widget.SunriseView;

import com.dalnotra.easyuse.base.AbsViewBlock;

public class SunriseBlock extends AbsViewBlock {

    private SunriseView sunriseView;

    public SunriseBlock(@NonNull Context context) {
        super(context);
    }

    /**
     * The item is dereferenced directly, so it must not be null, and initViews must have run
     * first.
     */
    public void bindForecast(ForecastItem today) {
        sunriseView.setTimes(today.sunrise, today.sunset);
    }

    @Override protected void initViews() {
        sunriseView = findView(R.id.sv_sun);
    }

    @Override
    protected void bindData() {

    }

}
