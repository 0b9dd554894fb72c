// Stand-in for the GroMore ad SDK (not served by any registry): the error every ad load answers with.
package com.bytedance.msdk.api;

public class AdError {
    public String message;

    public AdError(String message) {
        this.message = message;
    }
}
