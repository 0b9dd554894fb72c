/*
 * Wraps a piece of UI that can be set up two ways. The parent constructor inflates getLayoutId
 * into the parent and runs initViews and bindData. The context constructor does nothing until
 * controllView adopts an existing view and runs the same two steps.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.util.ViewGroupUtils;

public abstract class AbsViewBlock {
  protected ViewGroup parent;
  protected View view;
  // 上下文
  private final Context context;

  /**
   * 根据父布局，将view注入父布局中
   * 
   * @param parent 父布局
   */
  public AbsViewBlock(@NonNull ViewGroup parent) {
    this.context = parent.getContext();
    this.parent = parent;
    // Returns false when getLayoutId is 0, leaving view null and skipping initViews and bindData.
    if(inflateIfNeeded(parent)) {
      initViews();
      bindData();
    }
  }

  protected abstract void initViews();

  /**
   * 获取指定的view对象，在initViews中调用
   *
   * @param id view的id
   * @param <T> 泛型
   * @return view对象
   */
  protected <T extends View> T findView(int id) {
    return findViewById(id);
  }


  /**
   * 根据上下文构造viewblock
   * 
   * @param context 上下文
   */
  public AbsViewBlock(@NonNull Context context) {
    // view and parent stay null here; controllView must be called before findView, show or hide.
    this.context = context;
  }

  protected <T extends View> T findViewById(int id) {
    return view.findViewById(id);
  }
  
  /**
   * 控制传入的View
   *
   * @param root 传入的View
   */
  public void controllView(@NonNull View root) {
    // parent is null if root has not been added to a parent.
    this.parent = (ViewGroup) root.getParent();
    this.view = root;
    initViews();
    bindData();
  }

  protected abstract void bindData();

  protected Context getContext() {
    return context;
  }

  /**
   * 隐藏block
   */
  public void hide() {
    ViewGroupUtils.hide(view);
  }

  /**
   * 显示block
   */
  public void show() {
    ViewGroupUtils.show(view);
  }

  private boolean inflateIfNeeded(ViewGroup root) {
    if(view != null) {
      return false;
    }
    if(getLayoutId() != 0) {
      // Inflating with attachToRoot true returns root itself, so view holds the parent and
      // findViewById, show and hide act on it. getLayoutId runs during construction, before the
      // subclass's fields are set.
      view = LayoutInflater.from(context).inflate(getLayoutId(), root, true);
      return true;
    }
    return false;
  }

  protected int getLayoutId() {
    return 0;
  }

}
