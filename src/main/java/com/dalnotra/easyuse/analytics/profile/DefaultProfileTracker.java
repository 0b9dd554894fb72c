/*
 * Each call writes a single LogUtils line under the tag Analytics and keeps no state, so sign-in
 * and sign-off need not be paired. The id and regist type appear in the line as passed, and a null
 * prints as null.
 */
package com.dalnotra.easyuse.analytics.profile;

import com.dalnotra.easyuse.util.LogUtils;

/**
 * 默认的用户信息管理器：把登录和登出写进日志
 */
public class DefaultProfileTracker implements ProfileTracker {
    private static final String TAG = "Analytics";

    @Override
    public void setProfileSignIn(String userId, String registType) {
        LogUtils.log(TAG, "signIn " + userId + " " + registType);
    }

    @Override
    public void setProfileSignOff() {
        LogUtils.log(TAG, "signOff");
    }
}
