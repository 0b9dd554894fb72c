/*
 * Ignores the container it is shown in and does nothing on destroy. showIn returns the same
 * handle, so chained calls keep working on it.
 */
package com.dalnotra.easyuse.base.ad.noop;

import android.view.ViewGroup;

import com.dalnotra.easyuse.base.ad.api.AdHandle;

/**
 * An ad that shows nothing.
 */
public class NoOpAdHandle implements AdHandle {
    @Override
    public AdHandle showIn(ViewGroup container) {
        return this;
    }

    @Override
    public void destroy() {
    }
}
