/*
 * Makes an activity draw under a transparent status bar, then moves chosen views down by the bar
 * height so their content is not covered.
 */
package com.dalnotra.easyuse.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 沉浸式状态栏
 */
public final class ImmersionUtils {

    private ImmersionUtils() {
    }

    /**
     * Draws the content under a transparent status bar; darkMode asks for dark status bar icons
     * (API 23 and up).
     */
    public static void immerse(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        // The status bar color set next only takes effect with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN places the content under the bar; LAYOUT_STABLE keeps the insets
        // steady while bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkMode && NetworkUtils.isAtLeastMarshmallow()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Moves the view's content below the status bar: the top padding grows by the bar height, and
     * so does a fixed layout height.
     */
    public static void fitStatusBar(View view) {
        int barHeight = ScreenUtils.getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed height grows; each call adds
        // the bar height again.
        if (params != null && params.height > 0) {
            params.height += barHeight;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + barHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Like fitStatusBar, with the items still scrolling under the status bar.
     */
    public static void fitRecyclerView(RecyclerView recyclerView) {
        fitStatusBar(recyclerView);
        // Without clipping to the padding, items are drawn in the padded area and scroll under the
        // bar.
        recyclerView.setClipToPadding(false);
    }
}
