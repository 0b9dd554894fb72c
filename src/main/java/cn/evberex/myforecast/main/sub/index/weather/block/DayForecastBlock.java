/*
 * Shows a horizontal, scrollable list of daily forecasts, each row with day and night weather,
 * wind and a temperature line chart. showForecast hides the block for empty input. Otherwise it
 * hands the days to the adapter, which computes one shared temperature range so every row's chart
 * uses the same scale, and it keeps a RealWeatherResponse per day for getWeatherList. Tapping a
 * row opens WeatherDetailActivity with that row's position as the page index.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.base.model.ForecastItem;
import cn.evberex.myforecast.base.model.RealWeatherResponse;
import cn.evberex.myforecast.base.widget.TempratureView;
import cn.evberex.myforecast.resource.WeatherIcons;
import cn.evberex.myforecast.weatherdetail.WeatherDetailActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DayForecastBlock extends AbsViewBlock {

  private TextView titleView;
  private RecyclerView forecastList;
  private DayForecastAdapter adapter;
  /**
   * Rebuilt on each non-empty showForecast call, in the same order as the adapter's items.
   * getWeatherList returns this live list, not a copy.
   */
  private final ArrayList<RealWeatherResponse> weatherList = new ArrayList<>();

  public DayForecastBlock(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void bindData() {
  }

  @Override
  protected void initViews() {
    titleView = findView(R.id.tv_day_forecast_title);
    forecastList = findView(R.id.rv_forecast);
    adapter = new DayForecastAdapter();
    forecastList.setAdapter(adapter);
    forecastList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
  }

  public List<RealWeatherResponse> getWeatherList() {
    return weatherList;
  }

  /**
   * Null or empty input hides the block and leaves both the adapter items and weatherList as the
   * previous call left them.
   */
  public void showForecast(ForecastItem[] data) {
    if (data == null || data.length == 0) {
      hide();
      return;
    }
    show();
    adapter.updateItems(data);
    weatherList.clear();
    for (ForecastItem item : data) {
      weatherList.add(new RealWeatherResponse(item));
    }
  }

  private class DayForecastAdapter extends RecyclerView.Adapter<ForecastViewHolder> {

    /**
     * Highest high and lowest low across all current items, given to every holder so each chart
     * draws on one common range.
     */
    private int maxTemp;
    private int minTemp;
    private final List<ForecastItem> items = new ArrayList<>();

    @Override
    public ForecastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ForecastViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_forecast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ForecastViewHolder holder, int position) {
      holder.setTemperature(maxTemp, minTemp);
      holder.bindItem(position, CollectionUtils.getItem(items, position));
      // Neighbours are passed so each row can join its line to the adjacent days. For the first
      // and last rows, CollectionUtils.getItem is asked for index -1 or size.
      holder.bindTemperatures(CollectionUtils.getItem(items, position - 1), CollectionUtils.getItem(items, position), CollectionUtils.getItem(items, position + 1), position);
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    public void updateItems(ForecastItem[] data) {
      // The start values -100 and 100 are replaced by the first day's high and low whenever those
      // lie between them. For days with highs 30 and 28 and lows 20 and 18, max becomes 30 and min
      // becomes 18.
      int max = -100;
      int min = 100;
      for (ForecastItem item : data) {
        int high = item.getPureHighTemperature();
        int low = item.getPureLowTemperature();
        if (high > max) {
          max = high;
        }
        if (low < min) {
          min = low;
        }
      }
      maxTemp = max;
      minTemp = min;
      items.clear();
      // Items are replaced as a whole and the full list is redrawn, since a new range can change
      // every row's chart.
      items.addAll(Arrays.asList(data));
      notifyDataSetChanged();
    }

  }

  private class ForecastViewHolder extends RecyclerView.ViewHolder {

    private TextView weekView;
    private TextView dateView;
    private TextView typeView;
    private TextView nightTypeView;
    private ImageView iconView;
    private ImageView nightIconView;
    private TextView windDirView;
    private TextView windLevelView;
    private TextView windSpeedView;
    private TempratureView tempChart;

    public ForecastViewHolder(View view) {
      super(view);
      weekView = view.findViewById(R.id.tv_week);
      dateView = view.findViewById(R.id.tv_date);
      typeView = view.findViewById(R.id.tv_type);
      nightTypeView = view.findViewById(R.id.tv_type_night);
      iconView = view.findViewById(R.id.iv_type_icon);
      nightIconView = view.findViewById(R.id.iv_type_night_icon);
      windDirView = view.findViewById(R.id.tv_fx);
      windLevelView = view.findViewById(R.id.tv_fl);
      windSpeedView = view.findViewById(R.id.tv_fl_speed);
      tempChart = view.findViewById(R.id.temp_chart);
    }

    public void setTemperature(int max, int min) {
      tempChart.setTemperatureRange(max, min);
    }

    void bindItem(final int position, ForecastItem item) {
      if (item == null) {
        return;
      }
      weekView.setText(item.getWeekDesc());
      dateView.setText(item.getMMddDate());
      typeView.setText(item.type);
      nightTypeView.setText(item.typeNight);
      iconView.setImageResource(WeatherIcons.getWeatherIconRes(item.type, false));
      nightIconView.setImageResource(WeatherIcons.getWeatherIconRes(item.typeNight, true));
      windDirView.setText(item.fx);
      // Wind level gets the suffix 级 and speed gets km/h; the raw values are shown without
      // conversion.
      windLevelView.setText(item.fl + "级");
      windSpeedView.setText(item.windSpd + "km/h");
      // The listener captures this bind's position and is attached again on every bind, so a
      // recycled row opens its current day. The position is sent as a string under pageIndexKey.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Bundle bundle = new Bundle();
          bundle.putString(RouteKeys.ExtraKeys.pageIndexKey, "" + position);
          Router.getInstance().open(getContext(), WeatherDetailActivity.class, bundle);
        }
      });
    }

    void bindTemperatures(ForecastItem last, ForecastItem cur, ForecastItem next, int position) {
      tempChart.setItems(last, cur, next, position);
    }
  }
}
