/*
 * A compound view that inflates view_weather_info and shows a title, a value and a description in
 * three text views. onContentInflated keeps references to those views, so setInfo can only be used
 * after inflation.
 */
package cn.evberex.myforecast.weatherdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.base.AbsCustomViewGroup;

public class WeatherInfoCardView extends AbsCustomViewGroup {
    private TextView titleView;
    private TextView valueView;
    private TextView descView;

    public WeatherInfoCardView(Context context) {
        super(context);
    }

    public WeatherInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherInfoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WeatherInfoCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_weather_info;
    }

    @Override
    protected View onContentInflated(View contentView) {
        titleView = findView(R.id.tv_title);
        valueView = findView(R.id.tv_value);
        descView = findView(R.id.tv_desc);
        return contentView;
    }

    public void setInfo(CharSequence title, CharSequence value, CharSequence desc) {
        titleView.setText(title);
        valueView.setText(value);
        descView.setText(desc);

        // Long pairs get smaller text: a 6-character title and a 5-character value total 11, which
        // is over 10, so the sizes drop to 12 and 14. The sizes are not restored when later text
        // is shorter.
        if (title.length() + value.length() > 10) {
            titleView.setTextSize(12f);
            valueView.setTextSize(14f);
        }
    }
}
