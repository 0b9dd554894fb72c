/*
 * Builds the "mine" tab. initView makes this fragment the click listener of ten bound text views
 * and adjusts the top bar padding, and onClick compares the clicked view by identity against each
 * field to pick one action. The actions open other activities or a URL through Router, open the
 * app market or favorites, start an update check, share the app through a send intent, or clear
 * the cache directory through CacheClearer. The view fields are assigned by
 * MineFragment_ViewBinding, and loadData does nothing.
 */
package cn.evberex.myforecast.main.sub.mine;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.about.AboutActivity;
import cn.evberex.myforecast.location.CityManagerActivity;
import cn.evberex.myforecast.main.sub.mine.cache.CacheClearer;
import cn.evberex.myforecast.tool.ToolActivity;

import com.dalnotra.easyuse.app.BaseFragment;
import com.dalnotra.easyuse.hybrid.favorite.FavoriteApi;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.update.UpdateManager;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.util.FileUtil;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.AppMarket;
import com.dalnotra.easyuse.widget.status.LoadStatusView;

import java.io.File;

/**
 * 描述：我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MineFragment";

    @BindView(R.id.tv_city_manager)
    TextView tvCityManager;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.ll_top)
    LinearLayout llTop;


    private static final String FEEDBACK_URL = "https://www.wjx.top/vm/YOUR_SURVEY_ID.aspx";
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_check_update)
    TextView tvCheckUpdate;
    @BindView(R.id.tv_clean_cache)
    TextView tvCleanCache;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    /**
     * One clearer serves the fragment's whole lifetime, and each cache clear hands its deletion to
     * it.
     */
    private CacheClearer cacheClearer = new CacheClearer();
    @BindView(R.id.tv_tool)
    TextView tvTool;


    @Override
    protected void loadData() {

    }

    /**
     * Sends a fixed plain-text message to whatever app accepts ACTION_SEND, and no chooser is
     * built here.
     */
    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "推荐一个好用的天气软件:偶的天气预报提醒您关注天气变化，谨防伤风感冒:https://www.pgyer.com/YOUR_APP_SHORTCUT");
        intent.setType("text/plain");
        startActivity(intent);
    }


    @Override
    protected void initView(View rootView) {
        // Only these ten views get this listener, so clicks on any other bound view never reach
        // onClick.
        ViewGroupUtils.setOnClickListener(this, tvCityManager, tvFeedback, tvMarket, tvInvite, tvCheckUpdate,
                tvCleanCache, tvAboutUs, tvSetting, tvTool, tvFavorite);

        ImmersionUtils.fitStatusBar(llTop);
        // Reads the left, top and right padding after fitStatusBar has run, so only the bottom
        // padding changes, set to 10 dp converted to pixels.
        llTop.setPadding(llTop.getPaddingLeft(), llTop.getPaddingTop(), llTop.getPaddingRight(), ScreenUtils.dpToPx(getHostActivity(), 10.0F));

    }

    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity against the bound fields, and a click from any
        // other view falls through every branch and does nothing.
        if (v == tvCityManager) {
            Router.getInstance().open(getHostActivity(), CityManagerActivity.class);
        } else if (v == tvFeedback) {
            Router.getInstance().openUrl(getHostActivity(), FEEDBACK_URL);
        } else if (v == tvMarket) {
            AppMarket.goToMarket(getHostActivity());
        } else if (v == tvInvite) {
            shareApp();
        } else if (v == tvCheckUpdate) {
            UpdateManager.checkUpdate(true, false);
        } else if (v == tvCleanCache) {
            File file = getContext().getCacheDir();
            // When the cache directory holds no files, only the no-cache toast is shown and
            // nothing is deleted.
            if (FileUtil.hasFiles(file)) {
                // The size is measured before clearCache is called, so the toast reports what was
                // there before deletion, not what remains.
                String size = FileUtil.getFormatSize(file);
                cacheClearer.clearCache(file);
                ToastUtils.show(getResources().getString(R.string.total_clean_cache, size));
            } else {
                ToastUtils.show(R.string.no_cache);
            }

        } else if (v == tvAboutUs) {
            Router.getInstance().open(getHostActivity(), AboutActivity.class);
        } else if (v == tvSetting) {
            Router.getInstance().open(getHostActivity(), AboutActivity.class);
        } else if (v == tvTool) {
            Router.getInstance().open(getHostActivity(), ToolActivity.class);
        } else if (v == tvFavorite) {
            FavoriteApi.openFavorites(getHostActivity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
