/*
 * Hosts the tools list: it sets the title bar text and places a ToolFragment into the layout's
 * container.
 */
package cn.evberex.myforecast.tool;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;

public class ToolActivity extends AppBaseActivity {
    @Override
    protected void initWindow() {
        super.initWindow();
        mTitleView.setCenterText("工具箱");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void onViewReady() {
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of possibly losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new ToolFragment())
                .commitAllowingStateLoss();
    }
}
