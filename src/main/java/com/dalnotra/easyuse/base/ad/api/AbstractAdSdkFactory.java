/*
 * Base factory that stores one AdSdkConfig and returns it from getConfig whatever the context.
 * defaultIfEmpty lets subclasses fall back to a configured id when an override is null or empty.
 */
package com.dalnotra.easyuse.base.ad.api;

import android.content.Context;
import android.text.TextUtils;

public abstract class AbstractAdSdkFactory implements AdSdkFactory {

    protected final AdSdkConfig config;

    public AbstractAdSdkFactory(AdSdkConfig config) {
        this.config = config;
    }

    @Override
    public AdSdkConfig getConfig(Context context) {
        return config;
    }

    protected String defaultIfEmpty(String target, String def) {
        return TextUtils.isEmpty(target) ? def : target;
    }
}
