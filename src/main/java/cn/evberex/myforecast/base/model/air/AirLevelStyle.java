/*
 * Describes how one air-quality level looks: a fixed level number, a label and two colors that the
 * getters turn into rounded GradientDrawable backgrounds. Corner radii are given in dp and
 * converted to pixels with the context from ActivityUtils.
 */
package cn.evberex.myforecast.base.model.air;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

/**
 * 空气质量等级样式
 */

public class AirLevelStyle {

    public final int level;
    public int colorHighlight;//高亮颜色
    public int colorNormal;//normal颜色
    public String label;

    public AirLevelStyle(int level) {
        this.level = level;
    }

    /**
     * Reads the color at call time, so a color not yet set gives 0.
     */
    private Drawable createDrawable(boolean highlight, int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(highlight ? colorHighlight : colorNormal);
        bg.setCornerRadius(ScreenUtils.dpToPx(ActivityUtils.getContext(), radius));
        return bg;
    }

    public Drawable getNormalDrawable() {
        // The normal style uses 10 dp corners; the highlight style uses 3 dp.
        return createDrawable(false, 10);
    }

    public Drawable getHighlightDrawable() {
        return createDrawable(true, 3);
    }
}
