// Stand-in for the MSA OAID SDK (not served by any registry): no device id; answers an error code
// and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logging, IIdentifierListener listener) {
        return -1;
    }
}
