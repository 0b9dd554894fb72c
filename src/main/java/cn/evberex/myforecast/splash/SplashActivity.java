/*
 * Runs the launch screen and decides what opens after it. On a first launch it opens the privacy
 * screen and waits for its result, and onActivityResult restarts the same check once the user
 * accepts. After that it asks for the phone-state permission at most once, and only when it is
 * missing and the launch was a first launch. It then either shows a splash ad or opens the main
 * screen directly. Every path ends in goToMain or finish. The flag needsPermissionCheck is shared
 * across these steps, and skipTask is a 3-second fallback timer that is cancelled once the ad is
 * exposed, fails, or the activity is destroyed.
 */
package cn.evberex.myforecast.splash;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.config2.AppSettings;
import cn.evberex.myforecast.base.config2.ToggleKeys;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.privacy.PrivacyActivity;
import cn.evberex.myforecast.resource.AdUtil;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.base.ad.api.EmptyAdListener;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.util.ThreadUtil;
import com.dalnotra.easyuse.util.permission.PermissionCallback;
import com.dalnotra.easyuse.util.permission.PermissionUtils;

import java.util.List;

public class SplashActivity extends AppBaseActivity {
    /**
     * Phone state is the only permission this screen ever requests.
     */
    private static final String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    /**
     * The two request codes let the result callbacks tell a permission result apart from a
     * privacy-screen result.
     */
    public static final int PERMISSION_REQ = 1024;
    public static final int PRIVACY_REQ = 1025;
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;
    @BindView(R.id.tv_ad_tip)
    TextView mTvAdTip;
    @BindView(R.id.bottom_container)
    View mBottomContainer;
    @BindView(R.id.tv_app_skip)
    View mSkip;

    private AdHandle splashAd;
    private boolean adDismissed = false;
    /**
     * This starts true only when the launch is a first launch, and it is cleared before the
     * request is made, so the prompt appears at most once per activity instance.
     */
    private boolean needsPermissionCheck = false;

    /**
     * The activity finishes after opening the main screen, so Back does not return to the splash.
     */
    private void goToMain() {
        Router.getInstance().open(getContext(), MainActivity.class);
        finish();
    }

    /**
     * A first launch always goes to the privacy screen and returns here. The later steps run again
     * from onActivityResult after the user accepts.
     */
    private void checkPrivacyAndPermissions() {
        if (AppInfo.isFirstLaunch()) {
            Router.getInstance().openForResult(this, PrivacyActivity.class, PRIVACY_REQ);
            return;
        }
        if (!PermissionUtils.hasPermissions(this, PHONE_PERMISSIONS) && needsPermissionCheck) {
            needsPermissionCheck = false;
            requestPermissions(PHONE_PERMISSIONS);
        } else {
            ThreadUtil.runOnUiThread(() -> loadSplashAd());
        }
    }

    /**
     * Posted with a 3000 ms delay in loadSplashAd. It is removed on ad exposure, on ad error and
     * in onDestroy.
     */
    private Runnable skipTask = new Runnable() {
        @Override
        public void run() {
            goToMain();
        }
    };

    private void loadSplashAd() {
        // The ad is shown when the remote toggle is on (it defaults to false) or when the build is
        // on the default market channel. Otherwise the splash is skipped entirely.
        boolean showSplash = AppSettings.getInstance().getBoolean(ToggleKeys.splashAdOpen, false)
                || MarketUtils.isDefaultChannel();
        if (!showSplash) {
            goToMain();
            return;
        }

        ViewGroupUtils.show(mBottomContainer);
        splashAd = AdUtil.createSplashAd(this, new EmptyAdListener() {
            @Override
            public void onADDismissed() {
                adDismissed = true;
                goToMain();
            }

            @Override
            public void onError(String message) {
                adDismissed = true;
                ThreadUtil.removeCallbacks(skipTask);
                goToMain();
            }

            @Override
            public void onADExposure() {
                // Once the ad is actually visible, the tip and skip views appear and the fallback
                // timer is cancelled. From then on, leaving depends on dismissal or on a skip tap.
                ViewGroupUtils.show(mTvAdTip, mSkip);
                ThreadUtil.removeCallbacks(skipTask);
            }
        });
        splashAd.showIn(mAdContainer);

        // Tapping skip leaves at once, without waiting for the ad to dismiss.
        mSkip.setOnClickListener(v -> goToMain());

        // Falls back to the main screen if the ad is not shown in time
        ThreadUtil.postDelayed(skipTask, 3000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onViewReady() {
        checkPrivacyAndPermissions();
    }

    @Override
    protected void initWindow() {
        // The first-launch state is read here, before onViewReady runs the check.
        needsPermissionCheck = AppInfo.isFirstLaunch();
        getWindow().setBackgroundDrawable(null);
        // When this activity is not the root of its task, it closes immediately instead of running
        // the launch flow.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK initialises the application and continues. Any other result, including
        // Back from the privacy screen, closes the splash.
        if (requestCode == PRIVACY_REQ) {
            if (resultCode == RESULT_OK) {
                BuiApplication.getInstance().initApplication(getApplicationContext());
                checkPrivacyAndPermissions();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending fallback keeps it from opening the main screen after this activity
        // is gone.
        ThreadUtil.removeCallbacks(skipTask);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for PERMISSION_REQ are forwarded, and PermissionUtils routes them to the
        // callback built in requestPermissions.
        if (requestCode == PERMISSION_REQ) {
            PermissionUtils.handleResult(requestCode, permissions, grantResults, this);
        }
    }

    private void requestPermissions(String[] permissions) {
        // Granting loads the ad on the UI thread. Denial, permanent denial and cancel all show the
        // same toast and go to the main screen without an ad.
        PermissionUtils.request(this, PERMISSION_REQ, ResUtils.getString(R.string.permission_declare),
                permissions, new PermissionCallback() {
                    @Override
                    public void onGranted(boolean granted) {
                        ThreadUtil.runOnUiThread(() -> loadSplashAd());
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedList) {
                        ToastUtils.show("需要权限才能更智能运行");
                        goToMain();
                    }

                    @Override
                    public void onPermanentlyDenied(@NonNull List<String> deniedList) {
                        ToastUtils.show("需要权限才能更智能运行");
                        goToMain();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("需要权限才能更智能运行");
                        goToMain();
                    }
                });
    }
}
