/*
 * Classifies colors and images as dark or light by HSL lightness below 0.5. For a bitmap it builds
 * a Palette of at most three colors and judges the most populous swatch. If the palette has no
 * swatches it falls back to a single pixel, the center one for isDarkBitmap. It also parses color
 * strings with a fallback and replaces a color's alpha.
 */
package com.dalnotra.easyuse.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PaletteColors {
    public static final int TONE_LIGHT = 0;
    public static final int TONE_DARK = 1;
    public static final int TONE_UNKNOWN = 2;

    private PaletteColors() {
    }

    @ColorInt
    public static int parseColorOr(String colorStr, @ColorInt int or) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            // Any exception from parsing, such as from a malformed string, gives the fallback
            // color.
            return or;
        }
    }

    public static int getPaletteTone(Palette p) {
        Palette.Swatch swatch = getMostPopulousSwatch(p);
        if (null == swatch) {
            return TONE_UNKNOWN;
        } else {
            return isDarkHsl(swatch.getHsl()) ? TONE_DARK : TONE_LIGHT;
        }
    }

    @Nullable
    public static Palette.Swatch getMostPopulousSwatch(Palette p) {
        Palette.Swatch result = null;
        if (p != null) {
            for (Palette.Swatch swatch : p.getSwatches()) {
                // Strict greater-than keeps the earlier swatch when two have the same population.
                if (result == null || swatch.getPopulation() > result.getPopulation()) result = swatch;
            }
        }
        return result;
    }

    public static boolean isDarkBitmap(@NonNull Bitmap bitmap) {
        return isDarkAt(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    public static boolean isDarkAt(@NonNull Bitmap bitmap, int x, int y) {
        Palette p = Palette.from(bitmap).maximumColorCount(3).generate();
        if (p != null && p.getSwatches().size() > 0) {
            return getPaletteTone(p) == TONE_DARK;
        } else {
            // The fallback reads one pixel, so x and y must lie inside the bitmap.
            return isDarkColor(bitmap.getPixel(x, y));
        }
    }

    public static boolean isDarkHsl(float[] hsl) {
        // Index 2 is lightness in 0..1; exactly 0.5 counts as light.
        return hsl[2] < 0.5f;
    }

    public static boolean isDarkColor(@ColorInt int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        return isDarkHsl(hsl);
    }

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Keeps the RGB bits and puts alpha in the top byte, e.g. 0xFF336699 with alpha 128 gives
        // 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorTone {

    }
}
