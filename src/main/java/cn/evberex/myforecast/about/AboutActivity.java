/*
 * Shows the about screen: a title bar, a version line, and rows that each open a link, a mail
 * chooser, the market page, an ad preview or a toggle. Every row is filled by setupRow, which sets
 * the row's name and description text and makes the whole row clickable. registerRouter runs the
 * setup in order: fit the status bar, fill the rows, wire the logo, then create the banner, feed
 * and interstitial ad handles, which onDestroy releases. Two toggles store booleans in CacheStore
 * and redraw their own row after each flip. The debug and test flags decide whether the dev and
 * ad-update rows appear.
 */
package cn.evberex.myforecast.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import cn.evberex.myforecast.BuildConfig;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.resource.AdUtil;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.config2.AppSettings;
import cn.evberex.myforecast.base.config2.ToggleKeys;
import cn.evberex.myforecast.base.constants.PrefKeys;
import cn.evberex.myforecast.dev.DevActivity;
import cn.evberex.myforecast.sdk.SdkHub;

import com.dalnotra.easyuse.base.ad.AdManager;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.prefs.CacheStore;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.ui.dialog.ConfirmDialog;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.AppMarket;
import com.dalnotra.easyuse.util.DeviceUtils;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.RuntimeFlags;
import com.dalnotra.easyuse.util.ThreadUtil;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import org.json.JSONObject;

public class AboutActivity extends AppBaseActivity {
    private static final String TAG = "AboutActivity";

    @BindView(R.id.inc_mail)
    ViewGroup mVgMail;

    @BindView(R.id.inc_rank)
    ViewGroup mVgRank;

    @BindView(R.id.view_title)
    TitleLayoutView mViewTitle;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.inc_dev)
    ViewGroup mVgDev;

    @BindView(R.id.inc_agreement)
    ViewGroup mVgAgreement;

    @BindView(R.id.inc_service_policy)
    ViewGroup mVgServicePolicy;

    @BindView(R.id.inc_ad_update)
    ViewGroup mVgAdUpdate;

    @BindView(R.id.inc_backhome)
    ViewGroup mVgBackhome;

    //public list,公示列表
    @BindView(R.id.inc_public_list)
    ViewGroup mVgPublicList;

    @BindView(R.id.inc_push_toggle)
    ViewGroup mVgPushToggle;


    @BindView(R.id.inc_person_recommend_toggle)
    ViewGroup mVgPersonRecommendToggle;

    //广告容器
    @BindView(R.id.fl_ad_container)
    ViewGroup mAdContainer;

    @BindView(R.id.fl_ad_container2)
    FrameLayout mAdContainer2;

    @BindView(R.id.fl_ad_container3)
    FrameLayout mAdContainer3;

    //启动页广告容器
    @BindView(R.id.fl_splash_ad)
    FrameLayout mFlSplashContainer;


    /**
     * Created in initAds and destroyed in onDestroy; videoAd is played by showVideoAd when the
     * user accepts the title dialog.
     */
    private AdHandle bannerAd;
    private AdHandle videoAd;
    private AdHandle interstitialAd;

    /**
     * Counts logo taps; it resets to zero once it passes 3, on the fourth tap.
     */
    private int clickCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Joins the device info entries, each followed by a comma.
     */
    private String getDeviceInfoText() {
        StringBuilder stringBuilder = new StringBuilder();
        String[] arr = DeviceUtils.getDeviceInfo(this);
        for (String item : arr) {
            stringBuilder.append(item).append(",");
        }
        // An empty array gives an empty string; otherwise the last entry also keeps its comma, so
        // ["a","b"] gives "a,b,".
        return stringBuilder.toString();
    }

    private void initAds() {
        bannerAd = AdManager.getFactory("").createBanner(this, null, null);
        // post runs the logging later on the UI thread, after the current setup finishes, so the
        // count includes children added in between.
        mAdContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.log(TAG, "" + mAdContainer.getChildCount());
            }
        });
        videoAd = AdUtil.createFeedAd(this);

        // The interstitial is created and shown as soon as the screen sets up its ads.
        interstitialAd = SdkHub.getInstance().getService("").createInterstitial(this, null, null);
        interstitialAd.showIn(null);
    }

    /**
     * The dev row is shown only when the debug flag is set and opens DevActivity; the ad-update
     * row is hidden when the test flag is set and otherwise runs checkUpdate.
     */
    private void setupOptionalRows() {
        if (RuntimeFlags.isDebug()) {
            ViewGroupUtils.show(mVgDev);
            setupRow(mVgDev, R.string.show_dev, R.string.go_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance().open(AboutActivity.this.getContext(), DevActivity.class);
                }
            });
        } else {
            ViewGroupUtils.hide(mVgDev);
        }

        if (RuntimeFlags.isTest()) {
            ViewGroupUtils.hide(mVgAdUpdate);
        } else {
            ViewGroupUtils.show(mVgAdUpdate);
            setupRow(mVgAdUpdate, R.string.update_ad_apk, R.string.go_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkUpdate();
                }
            });
        }
    }

    private void setupRows() {
        mViewTitle.setCenterText(R.string.about_us)
                .setClickListener(new TitleLayoutView.DefaultTitleClickListener() {
                    @Override
                    public void onBackClick(View v) {
                        finish();
                    }

                    @Override
                    public void onRightClick(View v) {
                        super.onRightClick(v);
                        ConfirmDialog dialog = ConfirmDialog.create(AboutActivity.this, "", "您观看一个视频，开发者将会受到一份赞助", "", "");
                        dialog.setListener(new ConfirmDialog.Listener() {
                            @Override
                            public void onResult(ConfirmDialog.Result result) {
                                if (result == ConfirmDialog.Result.YES) {
                                    AboutActivity.this.showVideoAd();
                                }
                            }
                        });
                        dialog.show();
                    }
                });


        // Fills four format arguments: version name, build time, channel, and the flavor only when
        // the test flag is set, otherwise an empty string.
        mTvVersion.setText(getString(R.string.version_info, AppInfo.getVersionName(getContext()), BuildConfig.BUILD_TIME, MarketUtils.getChannel(), RuntimeFlags.isTest() ? BuildConfig.FLAVOR : ""));

        setupRow(mVgMail, R.string.service_mail, R.string.service_mail_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedbackMail(getContext(), getString(R.string.service_mail_info));
            }
        });

        setupRow(mVgRank, R.string.go_market, R.string.click_mark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMarket.goToMarket(getContext());
            }
        });

        setupRow(mVgAgreement, R.string.go_agreement, R.string.go_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getContext(), "https://home.example/#/private/publicwiki?id=5464a2946264cc27027e7e38376a3898");
            }
        });

        setupRow(mVgServicePolicy, R.string.service_policy, R.string.go_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getContext(), "https://home.example/#/private/service");

            }
        });

        // Shows a splash ad preview in its own container and tears it down after 5 s (5 * 1000 ms)
        // by hiding the container and destroying the handle.
        setupRow(mVgBackhome, R.string.show_splash, R.string.go_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.show("5秒后自动退出查看");
                ViewGroupUtils.show(mFlSplashContainer);
                // Declared final so the delayed runnable can destroy this same handle.
                final AdHandle preview = AdUtil.createSplashAd(AboutActivity.this, null).showIn(mFlSplashContainer);
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroupUtils.hide(mFlSplashContainer);
                        preview.destroy();
                    }
                }, 5 * 1000L);
            }
        });

        setupRow(mVgPublicList, R.string.public_list, R.string.go_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到公示列表
                Router.getInstance().open(getContext(), "https://home.example/#/private/publicwiki?id=6f49505e6264cd8901fac78975095c8e");
            }
        });


        // The stored flag defaults to true, so before any tap the row shows the close text.
        setupRow(mVgPushToggle, R.string.push_toggle,
                CacheStore.getInstance().getBoolean(PrefKeys.pushToggleKey, true) ? R.string.push_toggle_close : R.string.push_toggle_open,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the stored value again on each click, then writes its negation;
                        // stored true becomes false and the row switches to the open text.
                        boolean value = CacheStore.getInstance().getBoolean(PrefKeys.pushToggleKey, true);
                        value = !value;
                        CacheStore.getInstance().putBoolean(PrefKeys.pushToggleKey, value);

                        ToastUtils.show("" + (value ? "" : ""));

                        // Passing this keeps the same listener attached while the description is
                        // refreshed.
                        setupRow(mVgPushToggle, R.string.push_toggle, value ? R.string.push_toggle_close : R.string.push_toggle_open, this);
                    }
                });

        // The negation gives the same mapping as the push row: stored true, which is also the
        // default, shows the close text, and false shows the open text.
        setupRow(mVgPersonRecommendToggle, R.string.person_recommend_toggle,
                !CacheStore.getInstance().getBoolean(PrefKeys.personRecommendToggleKey, true) ? R.string.push_toggle_open : R.string.push_toggle_close,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean value = CacheStore.getInstance().getBoolean(PrefKeys.personRecommendToggleKey, true);
                        value = !value;
                        CacheStore.getInstance().putBoolean(PrefKeys.personRecommendToggleKey, value);

                        ToastUtils.show("个性化广告推荐已" + (value ? "" : ""));

                        setupRow(mVgPersonRecommendToggle, R.string.person_recommend_toggle, value ? R.string.push_toggle_close : R.string.push_toggle_open, this);
                    }
                });


        // The optional rows are set up last, after all fixed rows.
        setupOptionalRows();
    }

    /**
     * Each tap disables the logo for 3 s so quick repeats are dropped, increments the count, and
     * on the fourth counted tap resets it and shows a dialog.
     */
    private void setupLogoClick() {
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivLogo.setEnabled(false);
                clickCount++;
                if (clickCount > 3) {
                    clickCount = 0;

                    ConfirmDialog.create(AboutActivity.this, "", "").show();
                }

                ToastUtils.show("");

                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is checked because this callback runs 3 s after the tap.
                        if (ivLogo != null) {
                            ivLogo.setEnabled(true);
                        }
                    }
                }, 3 * 1000L);
            }
        });
    }

    /**
     * Hides the title's right text so the offer does not show again until onResume restores it.
     */
    private void showVideoAd() {
        mViewTitle.hideRightText();
        videoAd.showIn(null);

    }

    private void checkUpdate() {
        // The update info is a JSON string held in AppSettings; an empty value means nothing is
        // configured and only a toast is shown.
        String value = AppSettings.getInstance().getString(ToggleKeys.appUpdateInfo, "");
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // optInt returns 0 when versionCode is missing, so any installed version, being at
                // least 0, takes the early return below.
                int latestVersionCode = jsonObject.optInt("versionCode");
                String url = jsonObject.optString("url");

                int currentVersionCode = AppInfo.getVersionCode(getContext());
                // Example: installed 10301 and latest 10400 skip this return and show a dialog
                // offering 10400, whose YES opens the url through Router.
                if (currentVersionCode >= latestVersionCode) {
                    ToastUtils.show("");
                    return;
                }

                ConfirmDialog dialog = ConfirmDialog.create(this, "", "可更新到最新版本" + latestVersionCode + "", "", "");
                dialog.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onResult(ConfirmDialog.Result result) {
                        if (result == ConfirmDialog.Result.YES) {
                            Router.getInstance().open(AboutActivity.this.getContext(), url);
                        }
                    }
                });


                dialog.show();
            } catch (Exception e) {
                LogUtils.log(e);
            }
        } else {
            ToastUtils.show("无相关数据配置");
        }
    }

    @Override
    protected void registerRouter() {
        ImmersionUtils.fitStatusBar(mViewTitle);
        setupRows();
        setupLogoClick();
        initAds();
    }

    /**
     * Releases the three ad handles, each of which must already have been created by initAds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerAd.destroy();
        videoAd.destroy();
        interstitialAd.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the right text each time the screen resumes, after showVideoAd has hidden it.
        mViewTitle.showRightText();
    }

    @Override
    protected void onViewReady() {
        // The video offer text is set unless the build is a test build on a non-default channel.
        if (MarketUtils.isDefaultChannel() || !RuntimeFlags.isTest()) {
            mViewTitle.setRightText(R.string.watch_video_for_reward);
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject carries the app
     * name and version, and the body embeds the device info string.
     */
    private void sendFeedbackMail(Context context, String strEmailReceiver) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + strEmailReceiver));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_feedback, getResources().getString(R.string.app_name), AppInfo.getVersionName(getContext())));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.welcome_feedback, getDeviceInfoText()));
        context.startActivity(Intent.createChooser(intent, getString(R.string.choose_mail_client)));
    }

    /**
     * vg must contain the tv_name and tv_desc views; calling this again replaces both texts and
     * the click listener, which the toggle rows rely on to redraw.
     */
    private void setupRow(ViewGroup vg, @StringRes int title, @StringRes int desc, View.OnClickListener onClickListener) {
        TextView tvName = vg.findViewById(R.id.tv_name);
        TextView tvDesc = vg.findViewById(R.id.tv_desc);

        tvName.setText(getString(title));
        tvDesc.setText(getString(desc));

        vg.setOnClickListener(onClickListener);
    }
}
