// Stand-in for the Umeng push SDK (not served by any registry): a push message; custom is the
// "custom" value of the message's "body" object.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        custom = json.getJSONObject("body").optString("custom");
    }
}
