/*
 * Shows the home weather screen: a pager with one weather page per saved address, a header naming
 * the shown address, and a top bar whose background fades in as the page scrolls. The presenter
 * loads addresses and hands them back through setAddressList, which rebuilds the pager and
 * reselects the page whose key matches mCurSelectedKey. A one-shot AMap location fix, started by
 * notifyLocationGet, becomes a current-location address that goes to the presenter and
 * AddressStore; a failed fix shows toasts or a retry error. Event-bus messages feed address
 * changes, scroll offsets, relocate and persist requests into these same paths. initView must run
 * before loadData, which uses the adapter and presenter that initView creates.
 */
package cn.evberex.myforecast.main.sub.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.event.EventCodes;
import cn.evberex.myforecast.base.event.AddressEvent;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.location.CityAddActivity;
import cn.evberex.myforecast.location.CityManagerActivity;
import cn.evberex.myforecast.main.tab.Scrollable;
import cn.evberex.myforecast.main.sub.index.presenter.AddressListPresenter;
import cn.evberex.myforecast.main.sub.index.block.BgBlock;
import cn.evberex.myforecast.main.sub.index.view.IndexView;
import cn.evberex.myforecast.main.sub.index.weather.WeatherFragment;
import cn.evberex.myforecast.resource.AddressStore;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalnotra.easyuse.analytics.Analytics;
import com.dalnotra.easyuse.app.BaseFragment;
import com.dalnotra.easyuse.prefs.CacheStore;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ParseUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment implements IndexView, ViewPager.OnPageChangeListener, AMapLocationListener, EventApi.IBuiEvent, Scrollable {
    private static final String TAG = "MainFragment";

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.view_pager)
    ViewPagerCompat mViewPager;
    @BindView(R.id.iv_add_city)
    ImageView mIvAddCity;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_locate)
    ImageView mIvLocate;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.top_info)
    RelativeLayout rlTopInfo;
    @BindView(R.id.view_top_info_bg)
    View mViewTopInfoBg;
    /**
     * Scroll distance, in pixels, at which the top bar background becomes fully opaque; set in
     * loadData from 200dp.
     */
    private int mTopInfoHeight;

    private IndexPagerAdapter mPagerAdapter;
    private AddressListPresenter mPresenter;
    private BgBlock mBgBlock;

    private AMapLocationClient mLocationClient = null;
    /**
     * Unique key of the address whose page should be selected after the next list update; empty
     * means none, so page 0's header is shown.
     */
    private String mCurSelectedKey = "";
    /**
     * True until setAddressList receives a non-empty list; it picks the failure handling in
     * onLocationChanged and is the argument to the retry reload.
     */
    private boolean mAddressEmpty = true;
    public static final String MAIN_LAST_REFRESH_TS = "main_last_refresh_ts";
    /**
     * Last alpha applied to the top bar background, kept so repeated scroll events with the same
     * value skip setAlpha.
     */
    private float mTopInfoAlpha = 0F;

    /**
     * Last successful fix, used to drop a new fix at the same coordinates.
     */
    private AMapLocation mLastLocation = null;
    /**
     * 1000 * 60 * 10 = 600,000 ms, so a visible screen relocates at most once every ten minutes.
     */
    private static final long LOCATE_REFRESH_INTERVAL = 1000 * 60 * 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibility) {
        super.onVisibilityChanged(isVisibility);
        if (isVisibility) {
            // Relocates only when the last successful fix is at least ten minutes old and the
            // saved address is the current-location one; with no stored timestamp the default 0
            // makes the elapsed time huge, so it relocates.
            if (System.currentTimeMillis() - CacheStore.getInstance().getLong(MAIN_LAST_REFRESH_TS, 0L) >= LOCATE_REFRESH_INTERVAL
                    && AddressStore.getSavedAddress() != null && AddressStore.getSavedAddress().isCurrent) {
                notifyLocationGet();
            }
        }
    }

    @Override
    protected void loadData() {
        mViewPager.addOnPageChangeListener(this);
        // Keeps up to five pages on each side of the shown one alive instead of destroying them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        // The indicator observes the adapter so its dots follow every setData call.
        mPagerAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());

        mTopInfoHeight = ScreenUtils.dpToPx(getContext(), 200);
        // The initial load passes true, the same value mAddressEmpty starts with.
        mPresenter.loadAddresses(true);
    }

    @Override
    public void notifyLocationGet() {
        // Without a client (it could not be created) the fix fails as a null result.
        if (mLocationClient == null) {
            onLocationChanged(null);
            return;
        }
        // Stopping first restarts any fix in progress, so each call asks for a fresh one-shot fix.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // Releases the client only here, once the fragment itself goes, not when just its view
            // is destroyed.
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the event-bus and background registrations that initView makes each time the view
        // is created, keeping them paired.
        EventApi.unregister(this);
        mBgBlock.unregisterListener();
    }

    @Subscribe
    @Override
    public void onEvent(EventApi.EventMessage event) {
        switch (event.code) {
            // 地址新增或变更
            case EventCodes.addressChanged: {
                hideError();
                AddressEvent.AddressPayload payload = (AddressEvent.AddressPayload) event.data;
                LogUtils.debug(TAG, "#onEvent,isAdd=" + payload.isAdd + ",info=" + (payload.address == null ? "empty" : payload.address.toString()));
                if (payload.address != null) {
                    // Remembering the key lets the delayed selection in setAddressList move the
                    // pager to this address once the list is updated.
                    mCurSelectedKey = payload.address.getUniqueKey();
                    // Only an isAdd payload adds its address. Otherwise the whole list is
                    // reloaded.
                    if (payload.isAdd) {
                        mPresenter.addAddress(payload.address);
                    }
                }

                // A non-add payload reloads the list even when it carries no address; an add
                // payload with no address only hides the error.
                if (!payload.isAdd) {
                    mPresenter.loadAddresses(false);
                }
                break;
            }
            // 列表滚动，调整顶部背景透明度
            case EventCodes.weatherScrolled: {
                // Example: with mTopInfoHeight 600px and top 150, alpha is 150 / 600 = 0.25; at
                // 600 or more it stays 1.
                int top = ParseUtils.toInt(event.data);
                float alpha = 1F;
                if (top < mTopInfoHeight) {
                    alpha = top * 1.0F / mTopInfoHeight;
                }
                if (mTopInfoAlpha != alpha) {
                    mViewTopInfoBg.setAlpha(alpha);
                    mTopInfoAlpha = alpha;
                }
                break;
            }
            // 重新定位
            case EventCodes.relocate: {
                hideError();
                notifyLocationGet();
                break;
            }
            // 持久化地址
            case EventCodes.addressUpdated: {
                mPresenter.persist((IndexAddress) event.data);
                break;
            }
        }
    }

    @Override
    protected void initView(View view) {
        // loadData attaches this adapter to the pager and calls this presenter, so both must exist
        // before it runs.
        mPagerAdapter = new IndexPagerAdapter(getChildFragmentManager());
        mPresenter = new AddressListPresenter(this);

        mIvAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getContext(), CityManagerActivity.class);
            }
        });

        // If the client cannot be built, mLocationClient stays null and every later location
        // request goes straight to the failure branch of onLocationChanged.
        try {
            mLocationClient = new AMapLocationClient(getHostActivity().getApplicationContext());
            mLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // One fix per startLocation call; notifyLocationGet restarts it for each request.
            mLocationOption.setOnceLocation(true);

            // Address data is needed because onLocationChanged builds the address name from the
            // district and AOI name.
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }

        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadAddresses(mAddressEmpty);
            }
        });

        mBgBlock = new BgBlock(getHostActivity());
        mBgBlock.controllView(findViewById(R.id.fl_decorate));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlTopInfo.getLayoutParams();
        // Pushes the top bar below the status bar.
        params.topMargin = ScreenUtils.getStatusBarHeight(getHostActivity());

        EventApi.register(this);

        mBgBlock.registerListener();

        // 双击顶部栏回到顶部
        mViewTopInfoBg.setOnClickListener(new View.OnClickListener() {

            // Starts at -1, so the first click only records its time; a second click within 200 ms
            // calls scroll2Top.
            private long lastClickTime = -1;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < 200) {
                    scroll2Top();
                }

                lastClickTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // The timestamp is stored even when the fix is dropped below as a repeat, which still
            // delays the next automatic relocate by ten minutes.
            CacheStore.getInstance().putLong(MAIN_LAST_REFRESH_TS, System.currentTimeMillis());
            //可在其中解析amapLocation获取相应内容。
            if (mLastLocation != null
                    && Math.abs(mLastLocation.getLatitude() - aMapLocation.getLatitude()) <= 0.000001
                    && Math.abs(mLastLocation.getLongitude() - aMapLocation.getLongitude()) <= 0.000001) {
                return;
            }

            this.mLastLocation = aMapLocation;
            Map<String, Object> params = new HashMap<>();
            params.put("city", aMapLocation.getCity());
            params.put("desc", "定位成功");
            Analytics.eventDuration(getContext(), "locate_success", "locate_success", params);
            IndexAddress address = new IndexAddress();
            address.isCurrent = true;
            // Name and city key are the district and AOI name joined with no separator, e.g. "A"
            // and "B" give "AB".
            address.name = aMapLocation.getDistrict() + aMapLocation.getAoiName();
            address.cityKey = address.name;
            address.latitude = aMapLocation.getLatitude();
            address.longitude = aMapLocation.getLongitude();
            address.city = aMapLocation.getCity();
            address.district = aMapLocation.getDistrict();
            mPresenter.setCurrentAddress(address);
            LogUtils.printObject(address);
            AddressStore.setCurrentAddress(address);

            if (mLocationClient != null) {
                mLocationClient.stopLocation();
            }
        } else {

            //定位失败
            Map<String, Object> params = new HashMap<>();
            if (aMapLocation != null) {
                LogUtils.error("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                params.put("code", aMapLocation.getErrorCode());
                params.put("info", aMapLocation.getErrorInfo());
            }
            params.put("desc", "定位失败");
            Analytics.eventDuration(getContext(), "locate_fail", "locate_fail", params);

            // A null result and error code 4 both get the network-error message and a retry error
            // view; other codes depend on whether any address exists.
            if (aMapLocation == null || aMapLocation.getErrorCode() == 4) {
                ToastUtils.show(R.string.net_error);
                showError(R.string.net_error_retry);
            } else {
                // With no addresses there is nothing to show, so the user is sent to add a city
                // and a retry error is shown; otherwise the saved pages stay and only a toast
                // appears.
                if (mAddressEmpty) {
                    ToastUtils.show(R.string.open_location_to_choose_info);
                    Router.getInstance().open(getHostActivity(), CityAddActivity.class);
                    showError(ResUtils.getString(R.string.retry_load));
                } else {
                    ToastUtils.show(R.string.location_get_failed);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        IndexAddress address = mPagerAdapter.getAddress(i);
        // The view fields are cleared on unbind, and the delayed selection in setAddressList can
        // arrive after that.
        if (mTvAddress == null) {
            return;
        }

        if (address != null) {
            mTvAddress.setText(address.name);
            // The locate icon marks only the address built from a location fix.
            if (address.isCurrent) {
                ViewGroupUtils.show(mIvLocate);
            } else {
                ViewGroupUtils.hide(mIvLocate);
            }
        } else {
            mTvAddress.setText(R.string.unknow_address);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void scroll2Bottom() {
        // Null until the adapter reports a primary page, in which case the instanceof test fails
        // and nothing scrolls.
        Fragment fragment = mPagerAdapter.getPrimaryFragment();
        if (fragment instanceof Scrollable) {
            ((Scrollable) fragment).scroll2Bottom();
        }
    }

    @Override
    public void scroll2Top() {
        Fragment fragment = mPagerAdapter.getPrimaryFragment();
        if (fragment instanceof Scrollable) {
            ((Scrollable) fragment).scroll2Top();
        }
    }

    @Override
    public void setAddressList(List<IndexAddress> addresses) {
        this.mPagerAdapter.setData(addresses);
        // The selection waits 200 ms so the pager has taken the new pages before an item is
        // selected.
        this.mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been unbound before the delay ends.
                if (mViewPager == null) {
                    return;
                }
                for (int i = 0; i < addresses.size(); i++) {
                    String key = addresses.get(i).getUniqueKey();

                    if ((mCurSelectedKey + "").equals(key)) {
                        mViewPager.setCurrentItem(i);

                        // setCurrentItem on the page already shown does not report a selection, so
                        // page 0 updates the header itself.
                        if (i == 0) {
                            onPageSelected(0);
                        }
                        return;
                    }
                }
                // With no matching key, including an empty list, the header is refreshed from page
                // 0 without moving the pager.
                onPageSelected(0);
            }
        }, 200);

        // Set at once, before the delayed selection runs.
        mAddressEmpty = CollectionUtils.isEmpty(addresses);
    }

    @Override
    public void setCurSelectedKey(String key) {
        mCurSelectedKey = key == null ? "" : key;
    }

    private class IndexPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The adapter's own copy of the addresses; setData replaces its contents, so changes to
         * the caller's list do not alter the page count.
         */
        private final List<IndexAddress> mAddresses = new ArrayList<>();
        private Fragment mPrimaryFragment;

        public IndexPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public IndexAddress getAddress(int index) {
            return CollectionUtils.getItem(mAddresses, index);
        }

        @Override
        public int getCount() {
            return mAddresses.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Each call builds a new page for the address at that position, passing it both in the
            // arguments and directly.
            WeatherFragment weatherFragment = new WeatherFragment();
            Bundle args = new Bundle();
            args.putSerializable("address", CollectionUtils.getItem(mAddresses, i));
            args.putBoolean("isFirstRequest", true);
            weatherFragment.setArguments(args);
            weatherFragment.setAddress(CollectionUtils.getItem(mAddresses, i));
            // The page has no view or presenter yet: arm the load that runs when it is first shown.
            weatherFragment.setAutoRefresh(true);

            return weatherFragment;
        }

        public void setData(List<IndexAddress> data) {
            mAddresses.clear();
            if (!CollectionUtils.isEmpty(data)) {
                mAddresses.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Records the page the pager currently shows, for scroll2Top and scroll2Bottom.
            mPrimaryFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getPrimaryFragment() {
            return mPrimaryFragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every existing page is reported as gone, so each setData rebuilds all pages from
            // getItem.
            return PagerAdapter.POSITION_NONE;
        }
    }

}
