/*
 * Screen built on BuiActivity whose layout, view-ready and router hooks are all overridden without
 * behaviour of their own.
 */
package com.dalnotra.easyuse.host.activity;

import com.dalnotra.easyuse.app.BuiActivity;

/**
 * Host 选择界面
 *
 */

public class HostChooseActivity extends BuiActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void registerRouter() {

    }
}
