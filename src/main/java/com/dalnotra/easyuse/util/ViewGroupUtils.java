/*
 * Static helpers that set visibility or one click listener on several views at once, each looping
 * over its arguments and skipping null entries so callers can pass optional views unchecked.
 */
package com.dalnotra.easyuse.util;

import android.view.View;

/**
 * View 显示、隐藏以及点击绑定；null 的 View 被跳过
 */
public final class ViewGroupUtils {

    private ViewGroupUtils() {
    }

    /**
     * The shared loop behind show, hide and invisible; views are updated in argument order.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /**
     * GONE: the views give up their space in the layout.
     */
    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * INVISIBLE: the view keeps its space in the layout.
     */
    public static void invisible(View view) {
        setVisibility(View.INVISIBLE, view);
    }

    /**
     * The one listener instance is attached to every non-null view passed, so a shared handler
     * sees which view was clicked only through its argument.
     */
    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
