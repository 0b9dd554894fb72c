/*
 * Renders one day's forecast card with a date label, weather icon, type text and temperature
 * range. Tapping the card opens WeatherDetailActivity on the page for today or for the next day.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.base.model.ForecastItem;
import cn.evberex.myforecast.resource.DateUtil;
import cn.evberex.myforecast.resource.WeatherIcons;
import cn.evberex.myforecast.weatherdetail.WeatherDetailActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ViewGroupUtils;

public class TodayTomorrowBlock extends AbsViewBlock {

    private TextView dateView;
    private TextView typeView;
    private TextView rangeView;
    private ImageView iconView;

    public TodayTomorrowBlock(@NonNull Context context) {
        super(context);
    }

    @Override protected void initViews() {
        dateView = findView(R.id.tv_name);
        typeView = findView(R.id.tv_weather_type);
        rangeView = findView(R.id.tv_temperature_range);
        iconView = findView(R.id.iv_type);
    }

    @Override
    protected void bindData() {

    }

    /**
     * A null item makes the view invisible, keeping its space, and returns before a listener is
     * set, so any earlier listener stays.
     */
    public void bindForecast(@Nullable final ForecastItem item) {
        if (item == null) {
            ViewGroupUtils.invisible(view);
            return;
        }

        show();

        dateView.setText(item.getDateDesc());

        // 根据日间或夜间显示不同天气图标
        iconView.setImageResource(
            WeatherIcons.getWeatherIconRes(item.type, DateUtil.isNight())
        );
        // The string resource is filled with the low temperature first and the high second.
        rangeView.setText(getContext().getResources().getString(R.string.templatureRangeXtoY,
                item.getPureLowTemperature(),
                item.getPureHighTemperature()));
        typeView.setText(item.type);

        // Each bind replaces the listener, which captures this item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The page index is "0" when the item's ymd is today and "1" otherwise, so
                // tomorrow's card passes "1".
                bundle.putSerializable(RouteKeys.ExtraKeys.pageIndexKey, DateUtil.isToday(item.ymd) ? "0" : "1");
                Router.getInstance().open(getContext(), WeatherDetailActivity.class, bundle);
            }
        });
    }
}
