/*
 * Adds a lazily created presenter: the first getPresenter call runs createPresenter and caches the
 * result, so onDestroy releases that same instance.
 */
package com.dalnotra.easyuse.app;

import com.dalnotra.easyuse.base.BaseController;

public abstract class BuiActivity2<T extends BaseController>
        extends BuiActivity {

    private T presenter;

    @Override
    protected T getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    protected abstract T createPresenter();
}
