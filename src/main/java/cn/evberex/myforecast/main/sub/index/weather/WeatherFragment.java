/*
 * Shows the weather for one IndexAddress by creating view blocks bound to layout sections, then
 * routing WeatherPresenter results to them through the WeatherIndexView methods. A refresh comes
 * from pull to refresh, from becoming visible with autoRefresh set, or from becoming visible after
 * more than ten minutes; each one reaches presenter.refresh only when an address is set. Scroll
 * offsets are posted as weatherScrolled on each change and posted again when the page shows.
 * initView must create the presenter and blocks before any show method or visibility callback uses
 * them.
 */
package cn.evberex.myforecast.main.sub.index.weather;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.base.event.EventCodes;
import cn.evberex.myforecast.base.model.ForecastItem;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.base.model.LifestyleResponse;
import cn.evberex.myforecast.base.model.RainTipResponse;
import cn.evberex.myforecast.base.model.RealWeatherResponse;
import cn.evberex.myforecast.base.model.WarningResponse;
import cn.evberex.myforecast.base.model.WeatherEntity;
import cn.evberex.myforecast.base.model.air.AirLevelStyle;
import cn.evberex.myforecast.base.model.air.AirQualityResponse;
import cn.evberex.myforecast.main.tab.Scrollable;
import cn.evberex.myforecast.main.sub.index.weather.presenter.WeatherPresenter;
import cn.evberex.myforecast.main.sub.index.weather.block.AirLevelChartBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.CuteManBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.DayForecastBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.FengliBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.LifestyleBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.MainWeatherBriefBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.RainTipBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.RightTipBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.SunriseBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.TodayTomorrowBlock;
import cn.evberex.myforecast.main.sub.index.weather.block.WarningBlock;
import cn.evberex.myforecast.main.sub.index.weather.view.WeatherIndexView;
import cn.evberex.myforecast.resource.AdUtil;
import cn.evberex.myforecast.resource.AddressStore;
import cn.evberex.myforecast.tool.ToolActivity;
import cn.evberex.myforecast.weatherdetail.WeatherDetailActivity;

import com.dalnotra.easyuse.app.BaseFragment;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.registry.ObjectRegistry;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.NetworkUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ThreadUtil;
import com.dalnotra.easyuse.util.ViewGroupUtils;

import java.util.List;

public class WeatherFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeatherIndexView, Scrollable {

    private static final String TAG = "WeatherFragment";

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_main_weather_type)
    TextView mTvWeatherType;
    @BindView(R.id.tv_pm)
    TextView mTvPm;
    @BindView(R.id.view_pm_status)
    View mViewAirStatus;

    @BindView(R.id.iv_degree)
    ImageView mIvDegree;
    @BindView(R.id.iv_type_big_icon)
    ImageView mIvTypeBigIcon;
    @BindView(R.id.ll_day_forecast)
    ViewGroup mLlDayForecast;

    @BindView(R.id.rl_panel_root)
    RelativeLayout mRlPanelRoot;
    @BindView(R.id.ns_scroll_view)
    NestedScrollView mNsScrollView;
    @BindView(R.id.ll_right_tips)
    LinearLayout mLlRightTips;
    @BindView(R.id.ll_air_level)
    ViewGroup mLlAirLevel;
    @BindView(R.id.ll_air_top)
    ViewGroup mLlAirTop;
    @BindView(R.id.iv_tool_entrance)
    View mToolEntranceView;

    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    @BindView(R.id.fl_ad_container2)
    FrameLayout mFlAdContainer2;

    @BindView(R.id.fl_ad_container3)
    FrameLayout mFlAdContainer3;

    private WeatherPresenter presenter;

    /**
     * Set through setAddress; while it is null, refreshWeather only stops the spinner.
     */
    private IndexAddress address;
    private TodayTomorrowBlock todayBlock;
    private TodayTomorrowBlock tomorrowBlock;
    private DayForecastBlock dayForecastBlock;
    private RightTipBlock rightTipBlock;
    private FengliBlock fengliBlock;
    private SunriseBlock sunriseBlock;
    private AirLevelChartBlock airLevelChartBlock;
    private RainTipBlock rainTipBlock;

    private LifestyleBlock lifestyleBlock;
    private CuteManBlock cuteManBlock;
    private WarningBlock warningBlock;
    private MainWeatherBriefBlock mainWeatherBriefBlock;

    /**
     * Combined with the user flag in refreshWeather; loadData sets it back to true.
     */
    private boolean autoRefresh = true;
    /**
     * Last scroll offset seen by the listener; it is only updated on API 23 and later, so
     * elsewhere it stays 0.
     */
    private int scrollY = 0;
    /**
     * Starts at construction time and is the reference for the ten-minute rule in
     * onVisibilityChanged; a pull to refresh does not update it.
     */
    private long lastRefreshTime = System.currentTimeMillis();

    /**
     * The presenter receives true when the user asked for the refresh or when autoRefresh is set.
     */
    private void refreshWeather(boolean byUser) {
        if (address == null) {
            hideLoading();
            return;
        }

        presenter.refresh(byUser || autoRefresh);
    }

    private void postScrollPosition() {
        // Posts the stored offset again so subscribers match the current scroll position after the
        // page reappears; negative offsets are skipped.
        if (scrollY >= 0) {
            EventApi.postMessage(new EventApi.EventMessage(EventCodes.weatherScrolled, scrollY));
        }
    }

    /**
     * Each of the three containers is filled through a different AdUtil call.
     */
    private void refreshAds() {
        AdUtil.showBannerAdFixedHeight(getHostActivity(), mFlAdContainer);
        AdUtil.showBannerAd(getHostActivity(), mFlAdContainer3);
        AdUtil.reloadBannerAd(getHostActivity(), mFlAdContainer2);
    }

    private void bindListeners() {
        // View.setOnScrollChangeListener exists only from API 23, hence the check; older versions
        // post no scroll changes from here.
        if (NetworkUtils.isAtLeastMarshmallow()) {
            mNsScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The parameter scrollY shadows the field, so the field is written through
                    // WeatherFragment.this.
                    EventApi.postMessage(new EventApi.EventMessage(EventCodes.weatherScrolled, scrollY));
                    WeatherFragment.this.scrollY = scrollY;
                }
            });
        }

        ViewGroupUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail page index is passed as the string "0".
                bundle.putString(RouteKeys.ExtraKeys.pageIndexKey, "0");
                Router.getInstance().open(getContext(), WeatherDetailActivity.class, bundle);
            }
        }, mTvTemperature, mIvTypeBigIcon, mIvDegree);

        ViewGroupUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int top = mLlAirLevel.getTop();
                // Example: section top 1500 px, status bar 72 px and 22 dp = 66 px at density 3
                // scroll to 1362, leaving the air section just below the status bar.
                mNsScrollView.smoothScrollTo(0, top - ScreenUtils.getStatusBarHeight(getContext()) - ScreenUtils.dpToPx(getContext(), 22));
            }
        }, mLlAirTop);

        ViewGroupUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getHostActivity(), ToolActivity.class);
            }
        }, mToolEntranceView);
    }

    /**
     * Each block is created with the host activity and attached to its layout section through
     * controllView; this must run after the views are bound and before any show method.
     */
    private void createBlocks() {
        View todayView = findViewById(R.id.inc_today);
        View tomorrowView = findViewById(R.id.inc_tomorrow);
        todayBlock = new TodayTomorrowBlock(getHostActivity());
        tomorrowBlock = new TodayTomorrowBlock(getHostActivity());
        todayBlock.controllView(todayView);
        tomorrowBlock.controllView(tomorrowView);

        dayForecastBlock = new DayForecastBlock(getHostActivity());
        dayForecastBlock.controllView(mLlDayForecast);

        rightTipBlock = new RightTipBlock(getHostActivity());
        rightTipBlock.controllView(mLlRightTips);

        fengliBlock = new FengliBlock(getHostActivity());
        fengliBlock.controllView(findViewById(R.id.ll_fengli));

        sunriseBlock = new SunriseBlock(getHostActivity());
        sunriseBlock.controllView(findViewById(R.id.ll_sun));

        airLevelChartBlock = new AirLevelChartBlock(getHostActivity());
        airLevelChartBlock.controllView(findViewById(R.id.ll_air_level));

        rainTipBlock = new RainTipBlock(getHostActivity());
        // The rain tip block is given the whole top panel rather than a single section.
        rainTipBlock.controllView(mRlPanelRoot);

        lifestyleBlock = new LifestyleBlock(getHostActivity());
        lifestyleBlock.controllView(findViewById(R.id.ll_lifestyle));

        cuteManBlock = new CuteManBlock(getHostActivity());
        cuteManBlock.controllView(findViewById(R.id.ll_man_cute_container));

        warningBlock = new WarningBlock(getHostActivity());
        warningBlock.controllView(findViewById(R.id.ll_warning_alarm));

        mainWeatherBriefBlock = new MainWeatherBriefBlock(getHostActivity());
        mainWeatherBriefBlock.controllView(findViewById(R.id.ll_weather_main_brief));
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void showTemperature(String temperature) {
        mTvTemperature.setText(temperature);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            // Publishes the current forecast list under this key each time the page shows, as
            // showForecastList does after new data.
            ObjectRegistry.getInstance().put("p_forecast_data", dayForecastBlock.getWeatherList());
            if (autoRefresh) {
                // The spinner starts before the refresh, and refreshWeather stops it again when no
                // address is set.
                showLoading();
                refreshWeather(false);
            }

            fengliBlock.startAnimation();
            postScrollPosition();
            // Example: 660 000 ms since the last timed refresh exceeds 10 × 60 × 1000 = 600 000
            // ms, so the timestamp resets and onRefresh runs as if pulled by the user.
            if (System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000) {
                lastRefreshTime = System.currentTimeMillis();
                onRefresh();
            }
            // AddressStore receives the shown address each time the page becomes visible, even
            // when it is null.
            AddressStore.setSavedAddress(address);
        } else {
            // While hidden, speech, the wind animation and the hint block's resources are stopped
            // or released.
            rightTipBlock.stopSpeaking();
            fengliBlock.stopAnimation();
            cuteManBlock.release();
        }
    }

    @Override
    public void hideLoading() {
        // The guards avoid calling setRefreshing when the spinner is already in the wanted state.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void loadData() {
        // Only re-enables auto refresh; the fetch itself happens when the page becomes visible.
        autoRefresh = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Speech is stopped before the tip block is destroyed.
        rightTipBlock.stopSpeaking();
        rightTipBlock.destroy();
    }

    @Override
    public void onRefresh() {
        refreshWeather(true);

        refreshAds();
    }

    @Override
    public void scroll2Bottom() {
        if (mNsScrollView != null) {
            // Scrolls down three getScreenHeight lengths over 2 s, then back to the top 2 s later.
            mNsScrollView.smoothScrollTo(0, ScreenUtils.getScreenHeight(getContext()) * 3, 2000);

            // The delay matches the 2000 ms scroll duration, so the return starts as the downward
            // scroll ends; the null check covers a view that was released in between.
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mNsScrollView != null) {
                        mNsScrollView.smoothScrollTo(0, 0, 2000);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void scroll2Top() {
        if (mNsScrollView != null) {
            mNsScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void showLoading() {
        if (!mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void showTodayForecast(ForecastItem forecastItem) {
        todayBlock.bindForecast(forecastItem);
        fengliBlock.updateWind(forecastItem);
        sunriseBlock.bindForecast(forecastItem);
    }

    @Override
    protected void initView(View view) {
        // The presenter is created before the refresh listener is attached, so onRefresh always
        // finds it.
        presenter = new WeatherPresenter(this);
        mSwipeLayout.setColorSchemeResources(R.color.refreshColor);
        mSwipeLayout.setOnRefreshListener(this);

        ImmersionUtils.fitStatusBar(mSwipeLayout);

        // Panel height is the screen height minus the bottom navigation height, so the first panel
        // fills the space above the navigation. Example: a 2340 px screen and 168 px navigation
        // give 2172 px.
        int panelHeight = ScreenUtils.getScreenHeight(getContext()) - ResUtils.getResources().getDimensionPixelOffset(R.dimen.main_bottom_nav_height);
        mRlPanelRoot.getLayoutParams().height = panelHeight;
        mRlPanelRoot.invalidate();

        createBlocks();
        bindListeners();

        refreshAds();
    }

    @Override
    public void showMessage(String message) {
        rightTipBlock.setInfo(message);
    }

    @Override
    public void showHints(List<WeatherEntity.Hint> list) {
        cuteManBlock.setHints(list);
    }

    public void setAddress(IndexAddress address) {
        this.address = address;
    }

    @Override
    public void showWarning(WarningResponse warning) {
        warningBlock.bindWarning(warning);
    }

    @Override
    public void showLifestyle(LifestyleResponse lifestyle) {
        lifestyleBlock.bindLifestyle(lifestyle);
    }

    @Override
    public void showRainTip(RainTipResponse rainTip) {
        rainTipBlock.bindRainTip(rainTip);
    }

    @Override
    public IndexAddress getAddress() {
        return address;
    }

    @Override
    public void showWeatherType(String type) {
        mTvWeatherType.setText(type);
    }

    @Override
    public void setWeatherIcon(int iconId) {
        mIvTypeBigIcon.setImageResource(iconId);
    }

    @Override
    public void showAirQuality(AirLevelStyle style, AirQualityResponse response) {
        // Shows the label and level separated by one space, for example a label followed by its
        // level number.
        mTvPm.setText(style.label + " " + style.level);

        // The status badge is a rounded shape filled with the level's normal colour, with a 10 px
        // corner radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(style.colorNormal);
        drawable.setCornerRadius(10f);
        mViewAirStatus.setBackgroundDrawable(drawable);

        airLevelChartBlock.updateAirQuality(response);
    }

    @Override
    public void showTomorrowForecast(ForecastItem forecastItem) {
        tomorrowBlock.bindForecast(forecastItem);
    }

    @Override
    public void showForecastList(ForecastItem[] list) {
        dayForecastBlock.showForecast(list);
        // Publishes the new list under the same key that onVisibilityChanged uses.
        ObjectRegistry.getInstance().put("p_forecast_data", dayForecastBlock.getWeatherList());
    }

    @Override
    public void showRealWeather(RealWeatherResponse realWeather) {
        mainWeatherBriefBlock.bindWeather(realWeather);
    }
}
