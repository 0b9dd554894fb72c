// Stand-in for the Umeng remote config SDK (not served by any registry): the values come from the
// settings file remote_config.json beside this class; a value that is JSON is given as its text,
// an unknown key gives null.
package com.umeng.cconfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();
    private final JSONObject values;

    private UMRemoteConfig() {
        try (InputStream in = UMRemoteConfig.class.getResourceAsStream("remote_config.json")) {
            values = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    public String getConfigValue(String key) {
        Object value = values.opt(key);
        return value == null ? null : value.toString();
    }
}
