/*
 * Reports this app's version, name and package, and tracks privacy consent in one CacheStore flag.
 * isFirstLaunch, isRestrictedMode and isPrivacyRestricted all read that flag, so markPrivacyAgreed
 * flips all three at once and nothing here clears it. The launch helpers add the new-task flag so
 * they work from a non-activity context.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.dalnotra.easyuse.prefs.CacheStore;

/**
 * 应用信息以及隐私同意状态
 */
public final class AppInfo {
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    private AppInfo() {
    }

    /**
     * Privacy is restricted until markPrivacyAgreed has been called once; the flag is kept in
     * CacheStore.
     */
    public static boolean isPrivacyRestricted() {
        // A missing key reads as false, so a fresh install is restricted.
        return !CacheStore.getInstance().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /**
     * A launch counts as the first one until consent is given, so the consent screen comes back
     * after a declined first launch.
     */
    public static boolean isFirstLaunch() {
        return isPrivacyRestricted();
    }

    /**
     * Restricted mode (no SDK initialization) lasts until consent is given.
     */
    public static boolean isRestrictedMode() {
        return isPrivacyRestricted();
    }

    public static void markPrivacyAgreed() {
        CacheStore.getInstance().putBoolean(KEY_PRIVACY_AGREED, true);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is this app's own, so the checked exception is rethrown
            // unchecked instead of being passed to callers.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        // loadLabel gives the label text, and falls back to the package name when no label is set.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openAppSettings() {
        // Uses the context stored by ActivityUtils.init, so that must have run first.
        Context context = ActivityUtils.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Hands the url to whichever app handles it.
     */
    public static void openUrl(Context context, String url) {
        // When no app can view the url, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
