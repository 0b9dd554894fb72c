/*
 * Hosts the crash history screen. registerRouter places one InnerCrashFragment into a
 * single-container layout, and start is the entry point from any context.
 */
package com.dalnotra.easyuse.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiActivity;

public class InnerCrashActivity extends BuiActivity {
    public static void start(@NonNull Context context) {
        Intent starter = new Intent(context, InnerCrashActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.default_bui_single;
    }

    @Override
    protected void registerRouter() {
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity's
        // state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_container, new InnerCrashFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onViewReady() {

    }
}
