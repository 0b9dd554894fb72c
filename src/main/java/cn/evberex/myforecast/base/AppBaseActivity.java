/*
 * Common base for the app's activities. Before the superclass onCreate runs, it sets the window's
 * display-cutout mode and calls setImmersed(true, false). Afterwards it reports the app start to
 * the push SDK and fits the optional title view to the status bar.
 */
package cn.evberex.myforecast.base;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.app.BuiActivity;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.umeng.message.PushAgent;

public abstract class AppBaseActivity extends BuiActivity {

    /**
     * Optional: a layout without a title_layout view leaves this null, which is why onCreate
     * checks it before use.
     */
    @Nullable
    @BindView(R.id.title_layout)
    public TitleLayoutView mTitleView;

    /**
     * 设置刘海屏显示模式
     */
    private void applyCutoutMode() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from Android P (API 28). On older versions the
        // unchanged attributes are simply set back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyCutoutMode();
        setImmersed(true, false);
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        if (mTitleView != null) {
            ImmersionUtils.fitStatusBar(mTitleView);
        }
    }

    /**
     * Left empty, so this base registers no routes.
     */
    @Override
    protected void registerRouter() {
    }
}
