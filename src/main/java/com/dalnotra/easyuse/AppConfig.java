/*
 * Compile-time constants for this build: the release build type, no flavor, debug off, and the
 * application id and version values.
 */
package com.dalnotra.easyuse;

public final class AppConfig {
    public static final boolean IS_DEBUG = false;
    public static final String APPLICATION_ID = "com.dalnotra.easyuse";
    @Deprecated
    public static final String PACKAGE_NAME = "com.dalnotra.easyuse";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.2.9";
    public static final String BUILD_INFO = "app-seri=20221010-2031 release";
}
