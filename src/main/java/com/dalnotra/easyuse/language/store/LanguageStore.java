/*
 * Persists the chosen language code under one key in CacheStore, returning 2 when none is stored.
 */
package com.dalnotra.easyuse.language.store;

import com.dalnotra.easyuse.prefs.CacheStore;

public final class LanguageStore {

    private final static String KEY_LANG = "now_lang";

    /**
     * 获取语言类型
     *
     * @return 2:中文，3:英文，默认为2
     */
    public int getLanguage() {
        return CacheStore.getInstance().getInt(KEY_LANG, 2);
    }

    /**
     * 设置语言
     *
     * @param language 2:中文，3:英文
     */
    public void setLanguage(int language) {
        CacheStore.getInstance().putInt(KEY_LANG, language);
    }
}
