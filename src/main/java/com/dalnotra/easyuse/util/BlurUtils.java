/*
 * Blurs a bitmap in place or on a copy. Its pixels are pulled into an int array, then three rounds
 * each run a horizontal and then a vertical box blur, ping-ponging between two arrays before
 * writing back. boxBlur serves both directions, which its step arguments choose.
 */
package com.dalnotra.easyuse.util;

import android.graphics.Bitmap;

/**
 * 图片模糊：三遍横竖方框模糊，近似高斯模糊
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    /**
     * With canReuseInBitmap the source itself is blurred, otherwise a mutable copy.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // setPixels below needs a mutable bitmap, so a reused source must be mutable.
        Bitmap bitmap = canReuseInBitmap ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            // Rows first: h lines of w pixels, neighbours 1 apart, lines w apart; the next call
            // does the columns with the steps swapped.
            boxBlur(pixels, temp, h, w, radius, 1, w);
            boxBlur(temp, pixels, w, h, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with the radius pixels on either side along its line, edge pixels
     * repeated. step is the index distance between neighbours on a line, lineStep between lines.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int radius, int step, int lineStep) {
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // Seeds the sums for pixel 0, clamping indices below 0 to it. With radius 1 on 10, 20,
            // 30 the sum is 10+10+20 = 40, giving 13; the window then slides to 60 (20) and 80
            // (26).
            for (int k = -radius; k <= radius; k++) {
                int c = in[start + Math.min(Math.max(k, 0), length - 1) * step];
                sa += c >>> 24;
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | sb / div;
                int add = in[start + Math.min(i + radius + 1, length - 1) * step];
                int rem = in[start + Math.max(i - radius, 0) * step];
                sa += (add >>> 24) - (rem >>> 24);
                sr += ((add >> 16) & 0xff) - ((rem >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((rem >> 8) & 0xff);
                sb += (add & 0xff) - (rem & 0xff);
            }
        }
    }
}
