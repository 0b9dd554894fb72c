/*
 * Returns the first laid-out row of a RecyclerView whose shown texts include the given string, and
 * fails the test with an AssertionError when no row does.
 */
package cn.evberex.myforecast.reading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.AppTestBase;

/** Finds a list row by the text it shows. */
final class Rows {
    private Rows() {
    }

    /**
     * Only rows currently attached are searched, so a row scrolled out of view fails the lookup.
     */
    static View withText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestBase.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }
}
