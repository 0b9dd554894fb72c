/*
 * Describes a load-more footer: subclasses supply a layout and the ids of its loading, fail and
 * end views, and this class maps the current state onto them. setState records one of four states,
 * and updateViews applies it to a FluentViewHolder through setGone. canLoadMore decides whether
 * the footer is still offered, using the enabled flag unless the subclass has no end view.
 */
package com.dalnotra.easyuse.base.holder3.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.dalnotra.easyuse.base.holder3.FluentViewHolder;

/**
 * @describe 下拉加载更多View
 */
public abstract class LoadMoreView {
    /**
     * 正常
     */
    public static final int STATE_NORMAL = 1;
    /**
     * 正在加载
     */
    public static final int STATE_LOADING = 2;
    /**
     * 加载失败
     */
    public static final int STATE_FAIL = 3;
    /**
     * 加载结束
     */
    public static final int STATE_END = 4;

    /**
     * 加载样式
     */
    private int state = STATE_NORMAL;
    /**
     * 是否开启下拉加载更多，默认关闭
     */
    private boolean enabled = false;

    /**
     * 获取布局ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 获取加载中View的ID
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * 获取加载错误View的ID
     */
    @IdRes
    protected abstract int getFailViewId();

    /**
     * 获取加载结束View的ID
     */
    @IdRes
    protected abstract int getEndViewId();

    /**
     * 是否显示加载失败View
     */
    private void setFailVisible(FluentViewHolder holder, boolean visible) {
        holder.setGone(getFailViewId(), visible);
    }

    /**
     * 是否显示加载中View
     */
    private void setLoadingVisible(FluentViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    /**
     * 设置加载样式
     */
    public void setState(int state) {
        // There is no range check: any int is stored, but only values 1 to 4 have an effect in
        // updateViews.
        this.state = state;
    }

    /**
     * 获取加载样式
     */
    public int getState() {
        return state;
    }

    /**
     * 是否开启下拉加载更多
     */
    @Deprecated
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 是否可以继续加载 也就是是否还显示上拉加载更多的界面
     */
    public final boolean canLoadMore() {
        // 没有提供加载结束View时，总是认为可以加载更多
        if (getEndViewId() == 0) { // if not set,show load more
            return true;
        }
        // With an end view present, the result is the enabled flag, which stays false until
        // setEnabled(true) is called.
        return enabled;
    }

    /**
     * 更新View
     */
    public void updateViews(FluentViewHolder holder) {
        // Each of the four states passes true for exactly one of the three views and false for the
        // other two, while STATE_NORMAL passes false for all three. Any other state value leaves
        // the views unchanged.
        switch (state) {
            case STATE_NORMAL:
                setLoadingVisible(holder, false);
                setFailVisible(holder, false);
                setEndVisible(holder, false);
                break;
            case STATE_LOADING:
                setLoadingVisible(holder, true);
                setFailVisible(holder, false);
                setEndVisible(holder, false);
                break;
            case STATE_FAIL:
                setLoadingVisible(holder, false);
                setFailVisible(holder, true);
                setEndVisible(holder, false);
                break;
            case STATE_END:
                setLoadingVisible(holder, false);
                setFailVisible(holder, false);
                setEndVisible(holder, true);
                break;
        }
    }

    /**
     * 是否显示加载结束View
     */
    private void setEndVisible(FluentViewHolder holder, boolean visible) {
        int endViewId = getEndViewId();
        // An end id of 0 means the subclass has no end view, so it is skipped rather than passed
        // to the holder.
        if (endViewId == 0) return;
        holder.setGone(endViewId, visible);
    }

    /**
     * 设置是否可用
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
