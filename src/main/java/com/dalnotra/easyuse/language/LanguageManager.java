/*
 * Lazily created singleton that keeps the app language code in LanguageStore and applies it as the
 * resource locale. Code 2 selects simplified Chinese and 3 English; any other code is stored but
 * changes no locale. init should run at startup to apply the stored choice.
 */
package com.dalnotra.easyuse.language;

import android.content.Context;

import com.dalnotra.easyuse.language.store.LanguageStore;
import com.dalnotra.easyuse.util.ResUtils;

import java.util.Locale;

public final class LanguageManager {

    private volatile static LanguageManager instance;

    private LanguageStore store;

    /**
     * Only 2 and 3 are mapped; other values leave the current locale as it is.
     */
    private void applyLocale(int localLang) {
        if (2 == localLang) {
            ResUtils.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (3 == localLang) {
            ResUtils.setLocale(Locale.ENGLISH);
        }
    }

    private LanguageManager() {
        store = new LanguageStore();
    }

    /**
     * Double-checked locking; the volatile field makes the built instance visible to other
     * threads.
     */
    public static LanguageManager getInstance() {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        int local = store.getLanguage();
        // The store defaults to 2, so -1 is skipped only if it was stored explicitly.
        if (-1 != local) {
            applyLocale(local);
        }
    }

    public void setLanguage(int localLanguage) {
        store.setLanguage(localLanguage);
        applyLocale(localLanguage);
    }

    public boolean isChinese() {
        return 2 == getLanguage();
    }

    public int getLanguage() {
        return store.getLanguage();
    }
}
