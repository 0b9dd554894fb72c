/*
 * Shows short toasts; the overloads without a context use the one ActivityUtils.init stored, so
 * init must have run first.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        show(ActivityUtils.getContext(), msg);
    }

    public static void show(int resId) {
        show(ResUtils.getString(resId));
    }
}
