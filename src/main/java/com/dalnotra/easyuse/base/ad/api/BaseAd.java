/*
 * Common state for ad handles: the placement id, the listener, and a weak reference to the
 * activity so a held handle does not keep the activity alive. destroy nulls the listener and the
 * reference, which is why subclasses check both for null before using them.
 */
package com.dalnotra.easyuse.base.ad.api;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public abstract class BaseAd implements AdHandle {

    protected final String placementId;
    protected AdListener listener;

    protected WeakReference<Activity> activityRef;

    public BaseAd(Activity activity, String placementId, AdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void destroy() {
        listener = null;
        activityRef = null;
    }

    @Nullable
    protected Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

}
