/*
 * FrameLayout base that, while it is being built, inflates getLayoutId into itself (or uses itself
 * when the id is -1). onContentInflated then picks the view that findView searches, and
 * onViewReady is called last.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

public abstract class AbsCustomViewGroup extends FrameLayout {
  private View contentView = null;

  public AbsCustomViewGroup(Context context) {
    super(context);
    setup(null);
  }

  protected void setup(AttributeSet attrs) {
    int layoutID = getLayoutId();
    if (-1 != layoutID) {
      // With attachToRoot true, inflate returns this container, so contentView is this in both
      // branches until onContentInflated replaces it.
      contentView = LayoutInflater.from(getContext()).inflate(layoutID, this, true);
    } else {
      contentView = this;
    }
    // Runs from the constructor, before the subclass's fields are set, as do getLayoutId and
    // onViewReady.
    contentView = onContentInflated(contentView);
    // 请求获取View对象
    onViewReady();
  }

  public AbsCustomViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(attrs);
  }

  public <T extends View> T findView(int id) {
    // Searches whatever view onContentInflated returned.
    return contentView.findViewById(id);
  }

  protected void onViewReady() {
    // 增加初始化中加载布局资源的回调
  }

  public AbsCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(attrs);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public AbsCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setup(attrs);
  }

  protected abstract int getLayoutId();
  protected abstract View onContentInflated(View contentView);
}
