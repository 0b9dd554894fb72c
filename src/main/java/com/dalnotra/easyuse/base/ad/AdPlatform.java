/*
 * Annotation holding the platform key strings used with AdManager.getFactory.
 */
package com.dalnotra.easyuse.base.ad;

public @interface AdPlatform {

    String PLATFORM_CSJ = "CSJ";
    String PLATFORM_GDT = "GDT";
    String PLATFORM_GOOGLE = "GOOGLE";
    String PLATFORM_BD = "BD";

}
