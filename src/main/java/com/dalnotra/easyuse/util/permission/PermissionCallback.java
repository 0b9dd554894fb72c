/*
 * Receives the single outcome of a runtime permission request: granted (possibly without asking),
 * denied, denied for good, or cancelled before anything was asked.
 */
package com.dalnotra.easyuse.util.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of PermissionUtils.request.
 */
public interface PermissionCallback {
    /**
     * @param isIgnore true when every permission was already held and no request was made
     */
    void onGranted(boolean isIgnore);

    /**
     * Called with the refused permissions when every one of them can still be asked about again.
     */
    void onDenied(@NonNull List<String> deniedList);

    /**
     * Refused with "don't ask again": only the system settings can grant these now.
     */
    void onPermanentlyDenied(@NonNull List<String> deniedList);

    /**
     * The rationale dialog was cancelled, so nothing was requested.
     */
    void onCancel();
}
