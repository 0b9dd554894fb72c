/*
 * Base fragment that inflates a layout, binds it with ButterKnife, runs the subclass's initView
 * and loadData, and turns several lifecycle signals into one visibility callback. Attach,
 * start/stop, hidden changes, the user-visible hint and the view's window attach/detach all feed
 * updateVisibility. That method recomputes visibility from the started flag, Fragment.isVisible
 * and the user hint, and calls onVisibilityChanged only when the result flips. The fragment also
 * forwards toast, finish and empty/error/loading states to the host activity and an optional
 * LoadStatusView. On destroy it cancels requests tagged with netTag, destroys registered AdHandles
 * and releases the loader.
 */
package com.dalnotra.easyuse.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.ToastCapable;
import com.dalnotra.easyuse.base.ad.api.AdHandle;
import com.dalnotra.easyuse.net.ActivityTracker;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseFragment extends Fragment implements ToastCapable, View.OnAttachStateChangeListener {
  private Activity activity;
  protected TitleLayoutView titleLayout;
  
  // 控制变量
  protected boolean started = false;
  private View rootView = null;
  private Unbinder unbinder = null;
  private LoadStatusView statusView;
  private boolean firstVisibleDone = false;
  private boolean firstResumeDone = false;
  /**
   * Default request tag is the class name, then '#', then the creation time in milliseconds, e.g.
   * HomeFragment#<millis>; onDestroy cancels requests under it.
   */
  private String netTag = this.getClass().getName() + "#" + System.currentTimeMillis();
  /**
   * Last visibility passed to onVisibilityChanged; updateVisibility compares against it so each
   * change is reported once.
   */
  private boolean fragmentVisible = false;
  /**
   * Handles registered through addDestroyable; each non-null one is destroyed in onDestroy, then
   * the list is cleared.
   */
  private final List<AdHandle> disposables = new ArrayList<>();
  
  /**
   * Returns no loader by default, so onDestroy releases nothing; subclasses that own a presenter
   * override this.
   */
  protected BasePresenter getLoader() {
    return null;
  }

  protected abstract int getLayoutId();

  protected abstract void initView(View rootView);

  protected abstract void loadData();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    updateVisibility(true);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Kept for getHostActivity and getContext, which therefore return null before this callback.
    this.activity = activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // rootView must be set before the findViewById calls below, which search it. Binding happens
    // before initView so bound fields are ready there. loadData runs each time the view is
    // created.
    rootView = inflater.inflate(getLayoutId(), container, false);
    statusView =  findViewById(R.id.load_status_view);
    this.titleLayout = findViewById(R.id.base_titleview);
    if (titleLayout != null) {
      onTitleCreated(titleLayout);
    }
    // 绑定
    unbinder = ButterKnife.bind(this, rootView);
    // 初始化
    initView(rootView);
    // 加载数据
    loadData();
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Window attach/detach is what makes Fragment.isVisible become true, so this listener lets
    // visibility be recomputed once the view is really attached, not only at onStart.
    view.addOnAttachStateChangeListener(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is set in onCreateView, so this relies on that having run.
    unbinder.unbind();
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    updateVisibility(true);
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    updateVisibility(false);
    v.removeOnAttachStateChangeListener(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    updateVisibility(false);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    updateVisibility(!hidden);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is set only by the base onFirstResume, so an override that skips super is called on
    // every resume.
    if (!firstResumeDone) {
      onFirstResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStart() {
    super.onStart();
    onStartedChanged(true);
  }

  @Override
  public void onStop() {
    super.onStop();
    onStartedChanged(false);
  }

  @Override
  public void onDestroy() {
    // Cancels every request tagged with netTag before destroying the ad handles and releasing the
    // loader.
    ActivityTracker.cancel(netTag);
    for(AdHandle handle : disposables) {
      if(handle == null) {
        continue;
      }
      handle.destroy();
    }
    disposables.clear();
    if(getLoader() != null) {
      getLoader().release();
    }
    super.onDestroy();
  }

  protected boolean isVisibleNow() {
    boolean visible = this.getUserVisibleHint();
    boolean parentVisible = super.isVisible();
    // All three must hold. started comes from onStart/onStop. super.isVisible needs the fragment
    // added, not hidden and its view attached. The hint comes from setUserVisibleHint.
    return started && parentVisible && visible;
  }

  protected BaseFragment addDestroyable(AdHandle... handles) {
    if(handles != null && handles.length > 0) {
      disposables.addAll(Arrays.asList(handles));
    }
    return this;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // As with onResume, only the base onFirstVisible sets the flag, so overrides must call super
    // to fire once.
    if(isVisibleToUser && !firstVisibleDone) {
      onFirstVisible();
    }
    updateVisibility(isVisibleToUser);
  }

  protected void onVisibilityChanged(boolean visible) {

  }

  // 可见状态发生变化时回调onVisibilityChanged
  private void updateVisibility(boolean visible) {
    // The argument is only a trigger: when it already matches the reported state nothing is
    // checked, otherwise isVisibleNow decides. E.g. onStart passes true while fragmentVisible is
    // false, but with the view not yet attached isVisibleNow is false and no callback fires until
    // onViewAttachedToWindow retries.
    if (visible == fragmentVisible) {
      return;
    }
    boolean visibleNow = isVisibleNow();
    if (visibleNow != fragmentVisible) {
      fragmentVisible = visibleNow;
      onVisibilityChanged(fragmentVisible);
    }
  }

  public boolean isFragmentVisible() {
    return fragmentVisible;
  }

  protected void onFirstResume() {
    firstResumeDone = true;
  }

  protected void onFirstVisible() {
    firstVisibleDone = true;
  }

  protected void onStartedChanged(boolean started) {
    this.started = started;
    updateVisibility(started);
  }

  protected void onTitleCreated(@NonNull TitleLayoutView titleLayout) {

  }

  protected Activity getHostActivity() {
    return activity;
  }

  @Override
  public Context getContext() {
    return getHostActivity();
  }

  @Override
  public void toast(String content) {
    if (isActivityAlive()) {
      Activity activity = getHostActivity();
      // Toasts are dropped when the host is finishing or does not implement ToastCapable.
      if(activity instanceof  ToastCapable) {
        ((ToastCapable) activity).toast(content);
      }
    }
  }

  @Override
  public void finish() {
    if (isActivityAlive()) {
      getHostActivity().finish();
    }
  }

  /**
   * Delegates to ActivityUtils with the stored activity, which is null before attach.
   */
  protected boolean isActivityAlive() {
    return !ActivityUtils.isFinishing(getHostActivity());
  }

  public String getNetTag() {
    return netTag;
  }

  public void setNetTag(String netTag) {
    // Null or empty tags are ignored, so the tag is never replaced by an empty one.
    if(TextUtils.isEmpty(netTag)) {
      return;
    }
    this.netTag = netTag;
  }

  protected <T extends View> T findViewById(int id) {
    // Searches the inflated root, so it works only from onCreateView onward; before that rootView
    // is null.
    return rootView.findViewById(id);
  }

  protected View getRootView() {
    return rootView;
  }

  protected void setStatusView(@Nullable LoadStatusView statusView) {
    this.statusView = statusView;
    // A newly supplied status view starts with loading and error hidden.
    hideLoading();
    hideError();
  }

  @Override
  public void showEmpty(String message) {
    if(statusView != null) {
      statusView.showEmpty(message);
    }
  }

  @Override
  public void hideEmpty() {
    if (statusView != null) {
      statusView.hideEmpty();
    }
  }

  @Override
  public void showError(String message) {
    if (statusView != null) {
      statusView.showError(message);
    }
  }

  @Override
  public void showError(int message) {
    showError(ResUtils.getString(message));
  }

  @Override
  public void hideError() {
    if (statusView != null) {
      statusView.hideError();
    }
  }

  @Override
  public void showLoading() {
    if (statusView != null) {
      statusView.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    if (statusView != null) {
      statusView.hideLoading();
    }
  }

  public void setOnRetryListener(View.OnClickListener listener) {
    if (statusView != null) {
      statusView.setOnRetryListener(listener);
    }
  }

}
