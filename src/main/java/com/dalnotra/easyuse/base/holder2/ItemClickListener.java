/*
 * Receives a tap on a whole row with its bound position, data and view.
 */
package com.dalnotra.easyuse.base.holder2;

import android.view.View;

public interface ItemClickListener<D> {
    void onItemClick(int position, D data, View view);
}
