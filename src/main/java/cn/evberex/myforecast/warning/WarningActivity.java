/*
 * Shows a swipeable set of warnings, one page per item, under a title showing the saved city.
 * onViewReady reads a serialized WarningResponse and a start index from the launching intent and
 * closes the screen when there is nothing to show. It then builds the pager before setting the
 * title. The inner adapter copies the warning list and hands each item to a WarningFragment
 * through its arguments, while a CircleIndicator follows the page count and position.
 */
package cn.evberex.myforecast.warning;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.model.WarningResponse;
import cn.evberex.myforecast.resource.AddressStore;

import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ParseUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class WarningActivity extends AppBaseActivity {
    /**
     * Extra holding the serialized WarningResponse; P_INDEX carries the start page as a String,
     * because it is read with getStringExtra.
     */
    public static final String P_KEY = "data_key";
    public static final String P_INDEX = "data_index";
    @BindView(R.id.title_layout)
    TitleLayoutView mTitleLayout;
    @BindView(R.id.view_pager)
    ViewPagerCompat mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    private WarningResponse warningResponse;
    private WarningPagerAdapter pagerAdapter;
    private int currentIndex;

    private void initTitle() {
        String title = "灾害预警";
        // The fallback title stays when no address is saved.
        if (AddressStore.getSavedAddress() != null) {
            title = AddressStore.getSavedAddress().getCityDesc();
        }

        mTitleLayout.setCenterText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warning;
    }

    private void setupPager() {
        pagerAdapter = new WarningPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mViewPager);
        // setViewPager runs while the adapter is still empty; registering the indicator's observer
        // lets the dots rebuild when setData calls notifyDataSetChanged.
        pagerAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        pagerAdapter.setData(warningResponse.warning);
        // Runs after setData so the pager has pages to move to; ViewPager clamps an index past the
        // end, so P_INDEX "7" with 3 warnings opens the last page.
        mViewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected void onViewReady() {
        ImmersionUtils.fitStatusBar(mTitleLayout);
        try {
            warningResponse = (WarningResponse) getIntent().getSerializableExtra(P_KEY);
            // Any exception here, such as a failed cast, is only logged; warningResponse then
            // stays null and the check below closes the screen.
            currentIndex = ParseUtils.parseInt(getIntent().getStringExtra(P_INDEX), 0);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        // Returning after finish() keeps setupPager from touching a null or empty list.
        if (warningResponse == null || CollectionUtils.isEmpty(warningResponse.warning)) {
            ToastUtils.show("信息错误，请重新打开");
            finish();
            return;
        }

        // 设置ViewPager和指示器
        setupPager();

        // 设置标题
        initTitle();
    }

    // 适配器
    private class WarningPagerAdapter extends FragmentPagerAdapter {
        /**
         * Own copy of the list; setData replaces its contents rather than keeping the caller's
         * list.
         */
        private final List<WarningResponse.WarningItem> items = new ArrayList<>();

        public WarningPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            WarningFragment fragment = new WarningFragment();
            Bundle bundle = new Bundle();
            // The key "data" must match what WarningFragment.loadData reads. FragmentPagerAdapter
            // calls getItem only when its FragmentManager holds no fragment for this position yet.
            bundle.putSerializable("data", CollectionUtils.getItem(items, position));
            fragment.setArguments(bundle);
            return fragment;
        }

        public void setData(List<WarningResponse.WarningItem> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }
    }
}
