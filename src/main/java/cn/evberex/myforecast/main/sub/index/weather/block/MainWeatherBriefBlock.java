/*
 * Fills four text views from a real-time weather response: the brief line, then rainfall, humidity
 * and visibility, each with a label and a unit. initViews hides all four, and they stay hidden
 * until the first bindWeather call sets their text and shows them.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.RealWeatherResponse;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.util.ViewGroupUtils;

/**
 * Shows the brief weather line plus readouts for rainfall, humidity and visibility.
 */
public class MainWeatherBriefBlock extends AbsViewBlock {

    private TextView weatherBriefView;
    private TextView rainfallView;
    private TextView humidityView;
    private TextView visibilityView;

    public MainWeatherBriefBlock(@NonNull Context context) {
        super(context);
    }

    /**
     * Each reading is the raw field with a label in front and a unit after it, so a pcpn of 0.5
     * shows as 降水量:0.5mm. The response is read directly, so it must not be null.
     */
    public void bindWeather(@NonNull RealWeatherResponse realWeatherResponse) {
        weatherBriefView.setText(realWeatherResponse.getWeatherBrief());
        rainfallView.setText("降水量:" + realWeatherResponse.pcpn + "mm");
        humidityView.setText("湿度:" + realWeatherResponse.hum + "%");
        visibilityView.setText("能见度:" + realWeatherResponse.vis + "km");
        ViewGroupUtils.show(
                weatherBriefView, rainfallView, humidityView, visibilityView
        );
    }

    @Override protected void initViews() {
        weatherBriefView = findView(R.id.tv_weather_brief_info);
        rainfallView = findView(R.id.tv_inc_wmb_fl);
        humidityView = findView(R.id.tv_inc_wmb_sd);
        visibilityView = findView(R.id.tv_inc_wmb_qy);
        // The views start hidden, so no blank labels show before data arrives.
        ViewGroupUtils.hide(
                weatherBriefView, rainfallView, humidityView, visibilityView
        );
    }

    @Override
    protected void bindData() {

    }

}
