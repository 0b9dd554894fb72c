/*
 * Looks up resources by id through the context held by ActivityUtils. When the id is 0 or no
 * context is set, it returns a neutral value instead of failing: an empty string, black, or null.
 * Colors and drawables use the context's own getters on newer API levels and the Resources getters
 * otherwise. It also inflates layouts and switches the default locale and the resources'
 * configuration.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Android资源根据id获取
 */
public final class ResUtils {
    private static final String TAG = "ResUtils";

    private ResUtils() {
    }

    public static final String formatString(int resId, Object... formatArgs) {
        // Id 0 is never a valid resource id, so it returns the empty string before any lookup.
        if (0 == resId) {
            return "";
        }
        Resources res = getResources();
        if (null != res) {
            return res.getString(resId, formatArgs);
        }
        return "";
    }

    public static final int getColor(int resId) {
        if (0 == resId) {
            return Color.parseColor("#000000");
        }
        // Context.getColor exists from API 23; otherwise the older Resources getter is used.
        if (NetworkUtils.isAtLeastMarshmallow() && null != ActivityUtils.getContext()) {
            return ActivityUtils.getContext().getColor(resId);
        }
        Resources res = getResources();
        if (null != res) {
            return res.getColor(resId);
        }
        return Color.parseColor("#000000");
    }

    public static final Drawable getDrawable(int resId) {
        if (0 == resId) {
            return null;
        }
        // Context.getDrawable exists from API 21; with no context both branches fall through to
        // null.
        if (NetworkUtils.isAtLeastLollipop() && null != ActivityUtils.getContext()) {
            return ActivityUtils.getContext().getDrawable(resId);
        }
        Resources res = getResources();
        if (null != res) {
            return res.getDrawable(resId);
        }
        return null;
    }

    public static View inflateView(int resId) {
        return inflate(resId, null, false);
    }

    public static String getString(int resId) {
        if (0 == resId) {
            return "";
        }
        Resources res = getResources();
        if (null != res) {
            return res.getString(resId);
        }
        return "";
    }

    public static final String[] getStringArray(int resId) {
        // Returns null, not an empty array, for id 0 or when no context is set.
        if (0 == resId) {
            return null;
        }
        Resources res = getResources();
        if (null != res) {
            return res.getStringArray(resId);
        }
        return null;
    }

    public static final Resources getResources() {
        Context ctx = ActivityUtils.getContext();
        if (null == ctx) {
            // The string, array, bitmap and fallback lookups rely on this; with no context it logs
            // a warning and returns null, which each caller turns into its own default.
            LogUtils.w(TAG, "BuiApplication or BuiApplication.initWithOutInstance() should be called at least!");
            return null;
        }
        return ctx.getResources();
    }

    public static final Bitmap getBitmap(int resId) {
        if (0 == resId) {
            return null;
        }
        Resources res = getResources();
        if (null != res) {
            return BitmapFactory.decodeResource(res, resId);
        }
        return null;
    }

    public static final void setLocale(Locale locale) {
        // Only acts when the display language differs, so switching between two locales of the
        // same language but different countries is ignored.
        if (!Locale.getDefault().getDisplayLanguage().equalsIgnoreCase(locale.getDisplayLanguage())) {
            Locale.setDefault(locale);
            // Unlike the getters, this reads the context directly, so the context must be set
            // before calling.
            Configuration config = ActivityUtils.getContext().getResources().getConfiguration();
            config.locale = locale;
            // Applies the changed locale to the app's resources so that later lookups use it.
            ActivityUtils.getContext().getResources().updateConfiguration(config,
                    ActivityUtils.getContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Null or empty input gives null, not an empty array. Each entry follows the rules of
     * getColor.
     */
    public static int[] getColors(int... resIds) {
        if (null == resIds || resIds.length < 1) {
            return null;
        }
        int len = resIds.length;
        int[] colors = new int[len];
        for (int i = 0; i < len; i++) {
            colors[i] = getColor(resIds[i]);
        }
        return colors;
    }

    public static View inflate(int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // Needs a context from ActivityUtils; with the null root from inflateView, the layout
        // root's layout params are not applied.
        return LayoutInflater.from(ActivityUtils.getContext()).inflate(resource, root, attachToRoot);
    }
}
