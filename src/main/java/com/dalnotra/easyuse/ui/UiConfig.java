/*
 * Holds two app-wide UI flags in static fields, starting as not immersed with dark mode on; apply
 * sets both at once.
 */
package com.dalnotra.easyuse.ui;

/**
 * App-wide UI flags, in the order of BuiActivity.setImmersed (immersed, darkMode). Nothing
 * reads them yet.
 */
public class UiConfig {
    public static boolean immersed = false;
    public static boolean darkMode = true;

    public static void apply(boolean immersed, boolean darkMode) {
        UiConfig.immersed = immersed;
        UiConfig.darkMode = darkMode;
    }
}
