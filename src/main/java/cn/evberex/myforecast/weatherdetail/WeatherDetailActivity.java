/*
 * Shows a day-by-day forecast as a ViewPager of WeatherDetailFragment pages plus a horizontal
 * strip of day rows. The forecast list comes from ObjectRegistry and the start index from the
 * intent; both adapters copy the same list, so row n in the strip is page n in the pager.
 * currentPage is the shared state: onPageSelected writes it and each day row reads it while
 * binding to decide its highlight. Tapping a row moves the pager, which feeds back through
 * onPageSelected.
 */
package cn.evberex.myforecast.weatherdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.base.model.RealWeatherResponse;
import cn.evberex.myforecast.resource.AddressStore;
import cn.evberex.myforecast.resource.DateUtil;

import com.dalnotra.easyuse.registry.ObjectRegistry;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ParseUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "WeatherDetailActivity";
    @BindView(R.id.title_layout)
    TitleLayoutView mTitleLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv_days)
    RecyclerView mRecyclerView;

    private DayAdapter dayAdapter;
    private WeatherPagerAdapter pagerAdapter;

    /**
     * Index of the selected page; read by DayViewHolder.bind, written by onViewReady and
     * onPageSelected.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_detail;
    }

    private void setupPager(List<RealWeatherResponse> data) {
        pagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The listener is added before setCurrentItem so that a non-zero start page's selection
        // reaches onPageSelected and the day strip.
        mViewPager.addOnPageChangeListener(this);
        pagerAdapter.setData(data);
        mViewPager.setCurrentItem(currentPage);
    }

    @Override
    protected void onViewReady() {
        ImmersionUtils.fitStatusBar(mTitleLayout);
        List<RealWeatherResponse> data = null;
        try {
            // A value that is not a List throws here and closes the screen; a null value passes,
            // and both adapters then show nothing.
            data = (List<RealWeatherResponse>) ObjectRegistry.getInstance().get("p_forecast_data");
            // The index arrives as a String extra under pageIndexKey, with 0 as the default.
            currentPage = ParseUtils.parseInt(getIntent().getStringExtra(RouteKeys.ExtraKeys.pageIndexKey), 0);
        } catch (Exception e) {
            // Any failure while reading the data or index ends the screen before any view setup.
            LogUtils.e(TAG, e.getMessage());
            ToastUtils.show("数据异常");
            finish();
            return;
        }

        if (AddressStore.getSavedAddress() != null) {
            mTitleLayout.setCenterText(AddressStore.getSavedAddress().getCityDesc());
        }

        // The day list must exist first: setupPager calls setCurrentItem, which for a non-zero
        // start index calls onPageSelected, and that uses dayAdapter and mRecyclerView.
        setupDayList(data);
        setupPager(data);

        applyImmersive();
    }

    private void applyImmersive() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Notifying the whole adapter rebinds every row, so the old row loses its highlight and
        // the new one gains it; swiping from page 1 to 2 rebinds row 1 as plain and row 2 with the
        // line and white text.
        currentPage = position;
        dayAdapter.notifyDataSetChanged();
        // Keeps the selected day in view when the pager moves past the strip's visible rows.
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setupDayList(List<RealWeatherResponse> data) {
        dayAdapter = new DayAdapter();
        mRecyclerView.setAdapter(dayAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dayAdapter.setData(data);
    }

    private class WeatherPagerAdapter extends FragmentPagerAdapter {
        private final List<RealWeatherResponse> items = new ArrayList<>();

        public WeatherPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh fragment. The day travels in arguments under pageDataKey,
            // which WeatherDetailFragment reads.
            RealWeatherResponse data = CollectionUtils.getItem(items, position);
            WeatherDetailFragment detailFragment = new WeatherDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(RouteKeys.ExtraKeys.pageDataKey, data);
            detailFragment.setArguments(bundle);
            return detailFragment;
        }

        public void setData(List<RealWeatherResponse> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    // 适配器实现
    private class DayAdapter extends RecyclerView.Adapter<DayViewHolder> {
        /**
         * A separate copy of the same forecast list, so strip rows and pager pages share
         * positions.
         */
        private final List<RealWeatherResponse> items = new ArrayList<>();

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayViewHolder(ResUtils.inflate(R.layout.item_day_info, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            RealWeatherResponse data = CollectionUtils.getItem(items, position);
            // Rows without data are left unbound.
            if (data == null) {
                return;
            }
            holder.bind(position, data);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setData(List<RealWeatherResponse> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    private class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView descView;
        private TextView dateView;
        private View lineView;
        /**
         * Color for rows other than the selected one, resolved once per holder.
         */
        private int defaultColor;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_desc);
            dateView = itemView.findViewById(R.id.tv_date);
            lineView = itemView.findViewById(R.id.view_line);
            defaultColor = ResUtils.getColor(R.color.item_date_color);
        }

        public void bind(int position, @NonNull RealWeatherResponse data) {
            // The top label uses a fixed today text for the current date and the weekday name
            // otherwise; the lower label holds the formatted month and day.
            descView.setText(DateUtil.isToday(data.date) ? "今天" : DateUtil.getWeekdayName(data.date));
            dateView.setText(DateUtil.formatMonthDay(data.date));
            // Only the row whose position equals currentPage shows the line and white text; every
            // other row hides the line and uses defaultColor, which also resets recycled holders.
            if (position == currentPage) {
                ViewGroupUtils.show(lineView);
                descView.setTextColor(Color.WHITE);
                dateView.setTextColor(Color.WHITE);
            } else {
                ViewGroupUtils.hide(lineView);
                descView.setTextColor(defaultColor);
                dateView.setTextColor(defaultColor);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moving the pager triggers onPageSelected, which updates currentPage and
                    // rebinds the strip; a new listener is set on each bind, so it holds this
                    // bind's position.
                    mViewPager.setCurrentItem(position);
                }
            });
        }
    }
}
