/*
 * Screen that hosts the favorites list fragment in its container. The launching intent's extras
 * are passed to the fragment as its arguments.
 */
package com.dalnotra.easyuse.hybrid.favorite;

import androidx.fragment.app.Fragment;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiActivity;

public class FavoriteActivity extends BuiActivity {
    @Override
    protected void registerRouter() {
        Fragment fragment = FavoriteApi.createFragment();
        // The replace is committed without the saved-state check, so it still goes through if the
        // activity state was already saved; the intent extras are attached to the fragment
        // afterward.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_container, fragment)
                .commitAllowingStateLoss();
        //fragment接收数据
        fragment.setArguments(getIntent().getExtras());
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.default_bui_single;
    }
}
