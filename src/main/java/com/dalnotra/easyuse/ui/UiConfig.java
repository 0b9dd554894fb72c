package com.dalnotra.easyuse.ui;

/**
 * App-wide UI flags, in the order of BuiActivity.setImmersed (immersed, fitStatusBar). Nothing
 * reads them yet.
 */
public class UiConfig {
    public static boolean immersed = false;
    public static boolean fitStatusBar = true;

    public static void apply(boolean immersed, boolean fitStatusBar) {
        UiConfig.immersed = immersed;
        UiConfig.fitStatusBar = fitStatusBar;
    }
}
