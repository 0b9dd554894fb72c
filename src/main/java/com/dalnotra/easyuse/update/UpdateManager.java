package com.dalnotra.easyuse.update;

/**
 * 检查更新
 */
public class UpdateManager {

    /**
     * No update service stands behind this app, so there is nothing to check against and the
     * call does nothing.
     */
    public static void checkUpdate(boolean manual, boolean silent) {
    }
}
