/*
 * Base activity that inflates a subclass layout, binds its views and drives a shared loading,
 * empty and error status view, while tracking whether the screen is in front or destroyed.
 * onCreate inflates getLayoutId(), retrying once, then binds views and finds
 * R.id.load_status_view. It then calls initWindow and registerRouter, posts onViewReady and
 * registers for events. onDestroy reverses this: it unregisters events, releases the presenter,
 * unbinds views, cancels requests under the tag and destroys the registered AdHandles.
 */
package com.dalnotra.easyuse.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.ToastCapable;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.language.LanguageManager;
import com.dalnotra.easyuse.net.ActivityTracker;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.NetworkUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BuiActivity
        extends FragmentActivity implements EventApi.IBuiEvent, ToastCapable {

    protected ViewGroup rootView;
    /**
     * This is null when the layout has no R.id.load_status_view and bindLoadStatusView was not
     * called; every status method checks for null, so they then do nothing.
     */
    private LoadStatusView loadStatusView;
    private Unbinder unbinder;
    protected boolean immersed = false;
    protected boolean darkMode = true;
    private boolean onFront = false;
    /**
     * Starts true and is cleared at the start of onCreate, so isActivityDestroy reports true
     * before creation and again after onDestroy.
     */
    private boolean destroyed = true;
    /**
     * The time suffix makes the tag unique per instance; onDestroy cancels the requests made
     * under it.
     */
    protected String tag = getClass().getSimpleName() + "#" + System.currentTimeMillis();
    /**
     * Filled through addDestroyables; in onDestroy each non-null entry is destroyed and the list
     * is then cleared.
     */
    private final List<AdHandle> destroyables = new ArrayList<>();

    private void applyImmersive() {
        // Immersion is applied only when immersed is set and NetworkUtils.isSupported() returns
        // true; otherwise setImmersed just stores the two flags.
        if (immersed && NetworkUtils.isSupported()) {
            ImmersionUtils.immerse(this, darkMode);
        }
    }

    protected void setOnRetryListener(View.OnClickListener listener) {
        if (loadStatusView != null) {
            loadStatusView.setOnRetryListener(listener);
        }
    }

    /**
     * 预期支持类型的 findViewById，或者直接使用 {@link #findViewCompat}
     * @param id 自定义 id
     * @return view 对象
     */
    protected <T extends View> T getView(int id) {
        return findViewCompat(id);
    }

    protected <T extends View> T findViewCompat(int id) {
        return findViewById(id);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public String getTag() {
        // Falls back to "DEFAULT" if a subclass set tag to null or empty.
        if (!TextUtils.isEmpty(tag)) return tag;
        return "DEFAULT";
    }

    @Override
    public void hideEmpty() {
        if (loadStatusView != null) {
            loadStatusView.hideEmpty();
        }
    }

    @Override
    public void hideError() {
        if (loadStatusView != null) {
            loadStatusView.hideError();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.hideLoading();
        }
    }

    public boolean isActivityDestroy() {
        return destroyed;
    }

    public boolean isOnFront() {
        return onFront;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        try {
            // The layout root must be a ViewGroup; any other root throws ClassCastException, which
            // the catch handles like an inflation failure.
            rootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        } catch (Exception e) {
            try {
                // retry
                rootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null, false);
            } catch (Exception e2) {
                LogUtils.logException(e2);
                if (LogUtils.isDebug()) {
                    e2.printStackTrace();
                }
                // After a second failure the activity finishes and returns before setContentView,
                // so registerRouter, onViewReady and EventApi.register never run, though onDestroy
                // still does its cleanup.
                finish();
                return;
            }
        }
        setContentView(rootView);

        // Binding and the status view lookup must follow setContentView, because the views only
        // exist once the content is set.
        unbinder = ButterKnife.bind(this);
        loadStatusView = findViewCompat(R.id.load_status_view);
        initWindow();
        registerRouter();

        // Posting to the decor view delays onViewReady until the main thread handles the message,
        // which is after onCreate and the calls above have returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                onViewReady();
            }
        });
        EventApi.register(this);
    }

    /**
     * Window setup for subclasses; runs once the views are bound, before registerRouter.
     */
    protected void initWindow() {
    }

    /* 注册路由 */
    protected abstract void registerRouter();

    protected BuiActivity addDestroyables(AdHandle... destroyables) {
        if (destroyables != null && destroyables.length > 0) {
            // A null or empty varargs array adds nothing. Null entries inside a non-empty array
            // are stored and skipped when destroying, and the method returns this for chaining.
            this.destroyables.addAll(Arrays.asList(destroyables));
        }
        return this;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no later event can call finish or recreate on this screen
        // while it is torn down.
        EventApi.unregister(this);

        if (getPresenter() != null) {
            getPresenter().release();
        }

        if (unbinder!=null)unbinder.unbind();
        ActivityTracker.cancel(tag);
        destroyed = true;

        for(AdHandle h: destroyables) {
            if (h == null) continue;
            h.destroy();
        }
        destroyables.clear();

        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onEvent(EventApi.EventMessage message) {
        if (message != null) {
             switch (message.code) {
                case 2:
                    LanguageManager.getInstance().setLanguage(2);
                    recreate();
                    break;
                case 3:
                    LanguageManager.getInstance().setLanguage(3);
                    recreate();
                    break;
                case 4:
                    // 关闭类名与 data 不同的页面
                    if (!getClass().getName().equals("" + message.data)) {
                        this.finish();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onFront is true only between onResume and onPause.
        onFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFront = true;
    }

    /**
     * The first argument is stored as immersed and the second as darkMode, and both are
     * applied at once.
     */
    public void setImmersed(boolean transparent, boolean darkMode) {
        immersed = transparent;
        this.darkMode = darkMode;
        applyImmersive();
    }

    @Override
    public void showEmpty(String text) {
        if (loadStatusView != null) {
            loadStatusView.showEmpty(text);
        }
    }

    @Override
    public void showError(String msg) {
        if (loadStatusView != null) {
            // showError clears the loading state first and showLoading clears the error first, so
            // the two are never shown together.
            loadStatusView.hideLoading();
            loadStatusView.showError(msg);
        }
    }

    @Override
    public void showLoading() {
        if (loadStatusView != null) {
            loadStatusView.hideError();
            loadStatusView.showLoading();
        }
    }

    @Override
    public void showError(int strId) {
        // Resolves the string resource through ResUtils and passes it to showError(String).
        showError(ResUtils.getString(strId));
    }

    /**
     * 需要在 {@link #onCreate(Bundle)} 之后调用
     * @param loadStatusView 自定义的加载状态视图
     */
    protected void bindLoadStatusView(LoadStatusView loadStatusView) {
        // Replaces any status view found in onCreate and resets it so neither loading nor error is
        // shown.
        this.loadStatusView = loadStatusView;
        hideLoading();
        hideError();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    protected abstract int getLayoutId();

    protected abstract void onViewReady();

    /**
     * The default returns no presenter, so onDestroy skips release; BuiActivity2 overrides this
     * method.
     */
    protected BasePresenter getPresenter() {
        return null;
    }

}
