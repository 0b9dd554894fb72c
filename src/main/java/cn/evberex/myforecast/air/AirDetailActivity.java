/*
 * An AppBaseActivity subclass whose layout id is 0 and whose onViewReady hook does nothing.
 */
package cn.evberex.myforecast.air;

import cn.evberex.myforecast.base.AppBaseActivity;

public class AirDetailActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onViewReady() {

    }
}
