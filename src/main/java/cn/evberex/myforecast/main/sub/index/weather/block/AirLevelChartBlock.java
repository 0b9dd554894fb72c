/*
 * Shows an air-quality reading as six pollutant text views and a level chart whose fill is chosen
 * from the AQI.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.air.AirLevelStyle;
import cn.evberex.myforecast.base.model.air.AirQualityResponse;
import cn.evberex.myforecast.base.widget.LevelChartView;
import cn.evberex.myforecast.resource.AirQualityUtil;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.util.ParseUtils;

public class AirLevelChartBlock extends AbsViewBlock {

  private TextView pm25View;
  private TextView pm10View;
  private TextView no2View;
  private TextView so2View;
  private TextView coView;
  private TextView o3View;
  private LevelChartView levelChart;

  private BaseModel helper = new BaseModel();

  public AirLevelChartBlock(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void initViews() {
    // Fills the chart and the six text fields that bindAirQuality writes to, so updateAirQuality
    // only works after initViews has run.
    levelChart = findViewById(R.id.lcv_chart_view);
    pm25View = findView(R.id.tv_pm25);
    pm10View = findView(R.id.tv_pm10);
    no2View = findView(R.id.tv_no2);
    so2View = findView(R.id.tv_so2);
    coView = findView(R.id.tv_co);
    o3View = findView(R.id.tv_o3);
  }

  @Override
  protected void bindData() {

  }

  /**
   * The pollutant strings are shown as received. The AQI string is parsed to an int by ParseUtils
   * and mapped by AirQualityUtil to the style the chart draws, so the chart follows the overall
   * index, not any single pollutant.
   */
  private void bindAirQuality(@NonNull AirQualityResponse airResp) {
    pm25View.setText(airResp.pm25);
    pm10View.setText(airResp.pm10);
    no2View.setText(airResp.no2);
    so2View.setText(airResp.so2);
    coView.setText(airResp.co);
    o3View.setText(airResp.o3);
    AirLevelStyle quality = AirQualityUtil.buildAirQuality(ParseUtils.toInt(airResp.aqi));
    levelChart.setFillInfo(quality);
  }


  public void updateAirQuality(AirQualityResponse airResp) {
    bindAirQuality(airResp);
  }
}
