// Stand-in for the Umeng push SDK (not served by any registry): a push message; custom is the
// "custom" value of its JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom;

    public UMessage(JSONObject json) {
        custom = json.optString("custom");
    }
}
