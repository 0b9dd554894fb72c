/*
 * Hosts the bottom-navigation tabs. Each tab's fragment is created on first use through
 * TabFragmentFactory and kept in fragments, and switching hides the current fragment and shows or
 * adds the target in one transaction instead of replacing it. Selecting a tab also sets the
 * navigation background colour and the immersive mode. A repeat tap on the current tab within
 * DOUBLE_TAP_INTERVAL of the previous repeat tap scrolls a Scrollable fragment to the top, and an
 * AddressEvent returns the user to the main tab.
 */
package cn.evberex.myforecast.main;

import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.event.AddressEvent;
import cn.evberex.myforecast.main.tab.Scrollable;
import cn.evberex.myforecast.main.tab.TabFragmentFactory;
import cn.evberex.myforecast.main.tab.TabName;

import com.dalnotra.easyuse.analytics.Analytics;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.ui.UiConfig;
import com.dalnotra.easyuse.util.ClickThrottle;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppBaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * A time in milliseconds, compared with the difference between System.currentTimeMillis
     * readings.
     */
    private static final int DOUBLE_TAP_INTERVAL = 500;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.navigation)
    BottomNavigationView mNavigation;
    @BindView(R.id.container)
    ViewGroup mContainer;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * One fragment per tab name, kept for the life of the activity so each tab keeps its state.
     */
    private final Map<String, Fragment> fragments = new HashMap<>();
    /**
     * Updated only on repeat taps. Starting from -1, the first repeat tap always exceeds the
     * interval and just records its time; a second one within 500 ms scrolls.
     */
    private long lastTabClickTime = -1;

    //当前选中
    private String currentTab = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onViewReady() {
        UiConfig.apply(false, true);

        ViewGroupUtils.show(mNavigation);
        // The home tab is shown through the listener set in registerRouter, so that listener must
        // already be registered when this runs.
        mNavigation.setSelectedItemId(R.id.navigation_home);
    }

    @Override
    protected void registerRouter() {
        mNavigation.setOnNavigationItemSelectedListener(this);
        ViewGroupUtils.hide(ivRefresh);
    }


    @Override
    public void onBackPressed() {
        // Back is passed on only when ClickThrottle.isRapidClickWithin(2000L) returns true;
        // otherwise the exit hint is shown.
        if (ClickThrottle.isRapidClickWithin(2000L)) {
            super.onBackPressed();
        } else {
            ToastUtils.show(R.string.exitTip);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analytics.flush(this);
    }

    @Override
    public void onEvent(EventApi.EventMessage event) {

        if (event instanceof AddressEvent) {
            if (!TabName.TAB_MAIN.equals(currentTab)) {
                mNavigation.setSelectedItemId(R.id.navigation_home);
            }
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_main));
                switchTab(TabName.TAB_MAIN);
                ViewGroupUtils.hide(ivRefresh);
                setImmersed(true, false);
                return true;
            case R.id.navigation_read:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_mine));
                switchTab(TabName.TAB_TOOLS);
                ViewGroupUtils.hide(ivRefresh);
                setImmersed(true, true);
                return true;
            case R.id.navigation_video:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_mine));
                switchTab(TabName.TAB_VIDEO);
                ViewGroupUtils.hide(ivRefresh);
                setImmersed(true, false);
                return true;
            case R.id.navigation_mine:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_mine));
                switchTab(TabName.TAB_MINE);
                ViewGroupUtils.hide(ivRefresh);
                setImmersed(true, true);
                return true;
        }
        // Returning false for an unknown id leaves that item unselected in the bar.
        return false;
    }

    private void switchTab(@TabName String name) {

        // This compares references; every caller in this class passes a TabName constant, so a
        // repeat tap on one tab takes this branch.
        if (currentTab == name) {//重复点击
            if (System.currentTimeMillis() - lastTabClickTime <= DOUBLE_TAP_INTERVAL) {
                Fragment fragment = fragments.get(name);
                if (fragment instanceof Scrollable) {
                    ((Scrollable) fragment).scroll2Top();
                }
            }

            lastTabClickTime = System.currentTimeMillis();
            return;
        }
        Fragment targetFragment = fragments.get(name);

        if (targetFragment == null) {
            //实例化一个Fragment
            targetFragment = TabFragmentFactory.create(name, getTag(), getContext());
            fragments.put(name, targetFragment);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // On the first switch currentTab is null, and HashMap.get(null) returns null, so nothing
        // is hidden.
        Fragment currentFragment = fragments.get(currentTab);
        if (currentFragment != null && currentFragment.isAdded()) {
            transaction.hide(currentFragment);
        }

        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.fl_content, targetFragment);
            transaction.show(targetFragment);
        }

        // This commits even after the activity state has been saved, at the cost that the switch
        // may be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
        currentTab = name;
    }
}
