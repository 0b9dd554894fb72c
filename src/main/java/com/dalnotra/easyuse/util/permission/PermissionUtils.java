/*
 * Runs a runtime permission request in two stages. request checks what is already held, shows a
 * non-cancelable rationale dialog, and on OK stores the callback in the static pending field
 * before asking the system. The hosting activity must pass its onRequestPermissionsResult on to
 * handleResult, which takes and clears pending and sorts the result into granted, denied or
 * permanently denied. Only one request is tracked at a time, since a second confirmed request
 * replaces pending.
 */
package com.dalnotra.easyuse.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：先以对话框说明用途，再向系统申请；结果由 Activity 的
 * onRequestPermissionsResult 交给 handleResult
 */
public final class PermissionUtils {
    /**
     * The callback of the request in flight; handleResult hands it the result once.
     */
    private static PermissionCallback pending;

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission; an empty array counts as all held, so request would
     * answer onGranted(true) without asking.
     */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * With every permission held, onGranted(true) comes at once. Otherwise the rationale is shown;
     * cancelling it gives onCancel, confirming it asks the system for the permissions.
     */
    public static void request(final Activity activity, final int requestCode, String rationale,
                               final String[] permissions, final PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onGranted(true);
            return;
        }
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // one of its two buttons always decides between onCancel and the system request.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // pending is set only on OK and before requestPermissions, so the result
                    // arriving later through handleResult finds the callback.
                    pending = callback;
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .show();
    }

    /**
     * All granted gives onGranted(false). A refusal the system will not ask about again (no
     * rationale to show) gives onPermanentlyDenied, any other refusal onDenied; both get the
     * refused permissions.
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        // Taking and clearing pending first means a repeated or unexpected result is dropped
        // instead of reaching the callback twice.
        PermissionCallback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        // Empty results mean the system dialog was interrupted.
        if (grantResults.length == 0) {
            callback.onCancel();
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean permanently = false;
        // Example: CAMERA granted and ACCESS_COARSE_LOCATION refused with no rationale left gives
        // denied [ACCESS_COARSE_LOCATION] and permanently true, so onPermanentlyDenied is chosen.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // A single refused permission with no rationale to show marks the whole result
                // permanent, even if other refused ones could still be asked.
                permanently |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(false);
        } else if (permanently) {
            callback.onPermanentlyDenied(denied);
        } else {
            callback.onDenied(denied);
        }
    }
}
