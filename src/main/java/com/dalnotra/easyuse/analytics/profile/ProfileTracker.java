/*
 * Receives the signed-in user's id and regist type, and the matching sign-off.
 */
package com.dalnotra.easyuse.analytics.profile;

/**
 * 用户信息管理器
 */
public interface ProfileTracker {
    void setProfileSignIn(String userId, String registType);

    void setProfileSignOff();
}
