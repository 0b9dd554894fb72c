/*
 * Handle for one created ad: showIn returns the handle so calls can chain, and destroy releases
 * it.
 */
package com.dalnotra.easyuse.base.ad.api;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.noop.NoOpAdHandle;

public interface AdHandle {

    AdHandle NO_OP = new NoOpAdHandle();

    AdHandle showIn(@Nullable ViewGroup container);

    void destroy();

}
