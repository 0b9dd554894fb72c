/*
 * Looks up the entry activity in the package manager by its fixed class name, checks that it is
 * exported, and checks that building it leaves it finishing at once.
 */
package cn.evberex.myforecast.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryTest extends AppTestBase {

    @Test
    public void theWeChatSdkFindsAndStartsItsEntryActivityByName() throws Exception {
        // The class name is written as text, not taken from WXEntryActivity.class, so a move or
        // rename of the class fails this lookup.
        ActivityInfo info = app().getPackageManager().getActivityInfo(
                new ComponentName(app().getPackageName(), "cn.evberex.myforecast.wxapi.WXEntryActivity"), 0);
        assertTrue(info.exported);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // no layout: it closes once it has the reply
        assertTrue(entry.isFinishing());
    }
}
