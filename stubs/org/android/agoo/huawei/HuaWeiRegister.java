// Stand-in for the Umeng push Huawei channel (not served by any registry): registers nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
