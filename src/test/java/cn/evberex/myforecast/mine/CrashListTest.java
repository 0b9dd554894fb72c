/*
 * Lets an uncaught exception end a worker thread, then goes from the dev screen to the crash list
 * and checks that it shows exactly one trace file, named by its time. Tapping the row replaces its
 * text with the file's contents. The title's right action deletes every file, emptying both the
 * list and CrashHandler's file set.
 */
package cn.evberex.myforecast.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.dev.DevActivity;

import com.dalnotra.easyuse.crash.CrashHandler;
import com.dalnotra.easyuse.crash.InnerCrashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CrashListTest extends AppTestBase {

    @Test
    public void aCrashFileAppearsInTheCrashList() throws Exception {
        agreePrivacy();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        crashing.start();
        // join returns only after the thread has died, uncaught-exception handling included, so
        // the crash file exists before the list is read.
        crashing.join();

        Activity dev = Robolectric.buildActivity(DevActivity.class).setup().get();
        dev.findViewById(R.id.tv_crash_info).performClick();
        Intent crashes = nextStarted(dev);
        assertEquals(InnerCrashActivity.class.getName(), crashes.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(InnerCrashActivity.class, crashes).setup().get();
        idle();
        // one row per crash file, named by its time
        RecyclerView rows = list.findViewById(R.id.base_recyclerview);
        TextView row = (TextView) rows.getChildAt(0);
        // Five two-digit groups separated as shown, then the .trace suffix.
        assertTrue(row.getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.trace"));
        assertEquals(1, CrashHandler.getInstance().getCrashFiles().size());

        row.performClick();
        // The text changes some time after the click, so it is polled for the exception message.
        waitUntil(() -> row.getText().toString().contains("boom in a worker"));

        list.findViewById(R.id.title_right_text).performClick();
        idle();
        assertEquals(0, rows.getChildCount());
        assertEquals(0, CrashHandler.getInstance().getCrashFiles().size());
    }
}
