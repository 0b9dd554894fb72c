/*
 * Shows the weather news list by putting a WeatherNewsFragment into the rl_root container once the
 * views are ready.
 */
package cn.evberex.myforecast.news;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;

public class WeatherNewsActivity extends AppBaseActivity {
    @Override
    protected void onViewReady() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_root, new WeatherNewsFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_news;
    }
}
