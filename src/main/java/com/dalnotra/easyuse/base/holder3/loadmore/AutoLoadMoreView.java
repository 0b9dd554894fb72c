/*
 * Load-more footer that supplies the auto_load_more_footer layout and the ids of its loading, fail
 * and end views.
 */
package com.dalnotra.easyuse.base.holder3.loadmore;

import com.dalnotra.easyuse.R;

/**
 * @describe 可以被自动加载更多的加载
 */
public final class AutoLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.auto_load_more_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getEndViewId() {
        // A non-zero end id here makes LoadMoreView.canLoadMore follow the enabled flag.
        return R.id.load_more_load_end_view;
    }
}
