/*
 * Starts the mediation ad SDK with a privacy policy built from the app's restriction state, then
 * asks the device-identifier SDK for the OAID. initOaid runs after initialization and only logs
 * its results. Ad setup therefore does not depend on it.
 */
package cn.evberex.myforecast.base.init.sdk;

import android.app.Application;
import android.content.Context;

import cn.evberex.myforecast.R;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;

public class AdSdkInitializer {
    public static void initAdSdk(Application application) {
        // These methods are callbacks queried by the ad SDK, so each one reads
        // AppInfo.isPrivacyRestricted at query time. Wi-Fi state, MAC, location, phone state,
        // Android ID and OAID are allowed only while the app is not restricted.
        GMPrivacyConfig privacyConfig = new GMPrivacyConfig(){
            @Override
            public boolean isCanUseWifiState() {
                return !AppInfo.isPrivacyRestricted();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                // External storage writes are never permitted, regardless of the restriction
                // state.
                return false;
            }

            @Override
            public boolean isCanUseMacAddress() {
                return !AppInfo.isPrivacyRestricted();
            }

            @Override
            public boolean isCanUseLocation() {
                return !AppInfo.isPrivacyRestricted();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return !AppInfo.isPrivacyRestricted();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return !AppInfo.isPrivacyRestricted();
            }

            @Override
            public boolean isCanUseOaid() {
                return !AppInfo.isPrivacyRestricted();
            }

            @Override
            public boolean isLimitPersonalAds() {
                // Personalised ads are always limited, whatever the restriction state.
                return true;
            }
        };

        // The app name comes from the app_brief_name string resource, and SDK debug mode is off.
        GMMediationAdSdk.initialize(application,new GMAdConfig.Builder()
                .setAppId("")
                .setAppName(ResUtils.getString(R.string.app_brief_name))
                .setPrivacyConfig(privacyConfig)
                .setDebug(false)
                .build());
        initOaid(application);
    }

    private static void initOaid(Context context) {
        try {
            // The returned int is the SDK's status and is only logged. The identifiers arrive
            // later through OnSupport.
            int errorCode = MdidSdkHelper.InitSdk(context,true,new IIdentifierListener() {
                @Override
                public void OnSupport(boolean supported, IdSupplier idSupplier) {
                    try{
                        // A null supplier means no identifiers are available, so the callback logs
                        // this and stops.
                        if(idSupplier == null) {

                            LogUtils.debug("#getMyOAID", "oaid is not allowed get.");
                            return;
                        }
                        String oaid = idSupplier.getOAID();
                        String vaid = idSupplier.getVAID();
                        LogUtils.debug("#getMyOAID", "oaid=%s,vaid=%s", oaid, vaid);
                    } catch (Exception ex) {
                        LogUtils.print(ex);
                    }
                }
            });
            LogUtils.debug("#getMyOAID", "errorCode=%s", errorCode);
        } catch (Exception e) {
            LogUtils.debug("#getMyOAID", "error=%s", e.getMessage());
        }
    }
}
