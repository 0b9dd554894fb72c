/*
 * Caches display metrics in static fields and converts between dp and px. Each getter refills the
 * cache from the default display when its field looks unset: density or dpi at most 0, a side
 * under 10 px, or a status bar height of -1. reset clears all of them to force a reload. It also
 * reads status and navigation bar heights from system dimens and checks, through a brand-dependent
 * global setting, whether the navigation bar is hidden.
 */
package com.dalnotra.easyuse.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public final class ScreenUtils {
    /**
     * -1 means not loaded; density is pixels per dp.
     */
    private static float density = -1;
    /**
     * cacheMetrics stores the sides as the display reports them, while updateScreenSize stores the
     * longer side as the width.
     */
    private static int screenWidth, screenHeight;
    private static int densityDpi = 0;
    private static int statusBarHeight = -1;

    private ScreenUtils() {
    }

    /**
     * Orientation does not matter here: the longer side is always stored as screenWidth.
     */
    public static void updateScreenSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        screenWidth = Math.max(width, height);
        screenHeight = Math.min(width, height);
    }

    public static void reset() {
        density = -1;
        // -1 trips each getter's reload check. For statusBarHeight, -1 is also what a failed
        // lookup stores, so that lookup is tried again on the next call.
        screenHeight = -1;
        screenWidth = -1;
        densityDpi = -1;
        statusBarHeight = -1;
    }

    public static int pxToDp(Context context, float pxValue) {
        // Blank metrics, as from a null context, leave density at 0, so the next call tries again.
        if (0 >= density) {
            cacheMetrics(getDisplayMetrics(context));
        }
        // Adds 0.5 before truncating in order to round: 100 px at density 3.0 gives 33.83, so 33;
        // 101 px gives 34.17, so 34.
        return (int) (pxValue / density + 0.5f);
    }

    public static int pxToDpAlt(Context context, float px) {
        if (0 >= density) {
            cacheMetrics(getDisplayMetrics(context));
        }
        return (int) (px / density + 0.5f);
    }

    public static float getDensity(Context context) {
        if (0 >= density) {
            cacheMetrics(getDisplayMetrics(context));
        }
        return density;
    }

    public static int getDensityDpi(Context context) {
        if (0 >= densityDpi) {
            cacheMetrics(getDisplayMetrics(context));
        }
        return densityDpi;
    }

    public static int getScreenHeight(Context context) {
        // Any height under 10 px counts as unset, which covers both 0 and the -1 from reset.
        if (10 > screenHeight) {
            cacheMetrics(getDisplayMetrics(context));
        }
        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (10 > screenWidth) {
            cacheMetrics(getDisplayMetrics(context));
        }
        return screenWidth;
    }

    public static int getStatusBarHeight(Context context) {
        if (-1 != statusBarHeight) {
            return statusBarHeight;
        }
        int height = -1;
        Resources resources = Resources.getSystem();
        // Looks up the platform's own status_bar_height dimen in the system resources.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        statusBarHeight = height;
        return height;
    }

    public static WindowManager getWindowManager(Context context) {
        if (null != context) {
            return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else {
            return null;
        }
    }

    public static boolean isNavigationBarHidden(Context context) {
        // A nonzero value of the brand's setting means hidden; a missing setting reads as 0, which
        // means shown.
        int hidden = Settings.Global.getInt(context.getContentResolver(), getNavigationBarSettingKey(), 0);
        return 0 != hidden;
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources()
                    .getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public static int getNavigationBarHeightIfShown(Context context) {
        if (isNavigationBarHidden(context)) {
            return 0;
        }
        // The cast to Activity selects the overload that checks the bar's view, so callers must
        // pass an Activity.
        return getNavigationBarHeight((Activity) context);
    }

    private static void cacheMetrics(DisplayMetrics metrics) {
        if (null != metrics) {
            // Overwrites all four fields together, so refilling for one getter also refreshes the
            // others.
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            density = metrics.density;
            densityDpi = metrics.densityDpi;
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = getWindowManager(context);
        DisplayMetrics metrics = new DisplayMetrics();
        if (null != wm) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics;
    }

    public static int dpToPxAlt(Context context, float dp) {
        if (0 >= density) {
            cacheMetrics(getDisplayMetrics(context));
        }
        // Rounds to the nearest pixel: 10.5 dp at density 2.0 gives 21 px, and 0.3 dp at 2.0
        // rounds 0.6 up to 1.
        return Math.round(dp * density);
    }

    public static int dpToPx(Context context, float dp) {
        if (0 >= density) {
            cacheMetrics(getDisplayMetrics(context));
        }
        return Math.round(dp * density);
    }

    public static boolean isNavigationBarShown(Activity activity) {
        //判断是否存在NavigationBar
        View navigationBarView = activity.findViewById(android.R.id.navigationBarBackground);
        if (navigationBarView == null) {
            return false;
        }
        int visible = navigationBarView.getVisibility();
        // Only VISIBLE counts as shown.
        return visible != View.GONE && visible != View.INVISIBLE;
    }

    public static String getNavigationBarSettingKey() {
        //navigationbar_is_min
        String defaultKey = "navigationbar_is_min";
        String huaweiBrand = "huawei";
        String vivoBrand = "VIVO";
        String oppoBrand = "OPPO";
        String mixBrand = "XIAOMI";
        String brand = Build.BRAND;
        // Brands are compared ignoring case; an empty or unknown brand gets the default key, which
        // one listed brand also uses.
        if (TextUtils.isEmpty(brand)) {
            return defaultKey;
        }
        if (brand.equalsIgnoreCase(huaweiBrand)) {
            return "navigationbar_is_min";
        }
        if (brand.equalsIgnoreCase(mixBrand)) {
            return "force_fsg_nav_bar";
        }
        if (brand.equalsIgnoreCase(vivoBrand)) {
            return "navigation_gesture_on";
        }
        if (brand.equalsIgnoreCase(oppoBrand)) {
            return "navigation_gesture_on";
        }
        return defaultKey;
    }

    public static int getNavigationBarHeight(Activity activity) {
        //当存在NavigationBar时，获取NavigationBar高度
        if (isNavigationBarShown(activity)) {
            // The cast to Context reaches the dimen lookup instead of calling this method again.
            return getNavigationBarHeight((Context) activity);
        }
        return 0;
    }
}
