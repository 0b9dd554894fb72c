/*
 * Reads a whole asset through the context that ActivityUtils.init stored, and returns null after
 * logging on any failure.
 */
package com.dalnotra.easyuse.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * assets 读取
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * The asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readAsString(String fileName) {
        try (InputStream in = ActivityUtils.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so the asset's size need not be
            // known.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }
}
