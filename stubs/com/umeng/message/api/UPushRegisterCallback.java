// Stand-in for the Umeng push SDK (not served by any registry): registration result.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
