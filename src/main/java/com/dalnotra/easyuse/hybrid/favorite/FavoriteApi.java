/*
 * Static helpers for keeping bookmarked pages in a "favorite" cache store, each saved as a JSON
 * string keyed by the MD5 of its url. It also opens the favorites screen with title styling
 * options and creates its fragment. Saving the same url again overwrites the earlier entry because
 * the key is derived from the url.
 */
package com.dalnotra.easyuse.hybrid.favorite;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalnotra.easyuse.base.mark.UnConfusion;
import com.dalnotra.easyuse.json.JsonUtils;
import com.dalnotra.easyuse.prefs.CacheStore;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.Md5Utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FavoriteApi {
    public final static String PARAM_TITLE_COLOR = "params_title_color";
    public final static String PARAM_IS_WHITE_WORD = "params_is_white_word";
    /**
     * Shared by every method here; each entry maps an MD5 key to one JSON object string.
     */
    private static CacheStore cache = CacheStore.of("favorite");

    private FavoriteApi() {

    }

    public static void saveFavorite(String name, String url, String iconUrl) {
        JSONObject jo = new JSONObject();
        try {
            // The hash is also stored inside the JSON so removeFavorite can later be called with
            // item.key.
            String key = Md5Utils.md5(url);
            jo.put("key", key);
            jo.put("name", name);
            jo.put("url", url);
            jo.put("iconUrl", iconUrl);
            jo.put("", System.currentTimeMillis());
            cache.putString(key, jo.toString());
        } catch (Exception e) {
            // Any failure while building the JSON is only logged, and nothing is written.
            LogUtils.log(e);
        }
    }

    public static void addFavorite(String name, String url) {
        // URI.create throws IllegalArgumentException on a malformed url; the icon keeps only
        // scheme and host, so any port and path are dropped before "/favicon.ico" is appended.
        URI uri = URI.create(url);
        saveFavorite(name, url,
                uri.getScheme() + "://" + uri.getHost() + "/favicon.ico");
    }

    public static FavoriteItem getFavorite(String url) {
        String json = cache.getString(Md5Utils.md5(url), null);
        return JsonUtils.parseObject(json, FavoriteItem.class);
    }

    public static boolean isFavorite(String url) {
        return getFavorite(url) != null;
    }

    /**
     * Expects the stored MD5 key (FavoriteItem.key), not the url itself.
     */
    public static void removeFavorite(String key) {
        cache.remove(key);
    }

    public static void clearAll() {
        cache.clear();
    }

    /**
     * Returns entries in the store's map iteration order, unsorted; callers sort with
     * FavoriteItem's compareTo. Each value is cast to String, so every entry in this store must be
     * a string.
     */
    public static List<FavoriteItem> getAllFavorites() {
        Map<String, ?> map = cache.getAll();
        List<FavoriteItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            items.add(JsonUtils.parseObject((String) entry.getValue(), FavoriteItem.class));
        }
        return items;
    }

    /**
     * 打开收藏列表
     */
    public static void openFavorites(Activity context) {
        openFavoritesWithOptions(context, true, Color.parseColor(""));
    }

    /**
     * 打开收藏列表
     */
    public static void openFavoritesWithOptions(Activity context, boolean isWhiteWord, int titleColor) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_WHITE_WORD, isWhiteWord);
        bundle.putInt(PARAM_TITLE_COLOR, titleColor);
        // The two options travel in the bundle to FavoriteActivity, which hands them to
        // FavoriteFragment as arguments.
        Router.getInstance().open(context, FavoriteActivity.class, bundle);
    }

    public static Fragment createFragment() {
        return new FavoriteFragment();
    }

    public static class FavoriteItem implements UnConfusion, Comparable<FavoriteItem> {
        public String name;
        public String key;
        public String url;
        public String iconUrl;
        public long ts;


        @Override
        public String toString() {
            return "FavoriteItem{" +
                    "name='" + name + '\'' +
                    "key='" + key + '\'' +
                    ", url='" + url + '\'' +
                    ", iconUrl='" + iconUrl +
                    "" + ts +
                    '}';
        }

        @Override
        public int compareTo(FavoriteItem o) {
            // Arguments are reversed so the newest sorts first: with ts 200 and 100, compare(100,
            // 200) is -1, so the item with 200 comes first.
            return Long.compare(o.ts, ts);
        }
    }
}
