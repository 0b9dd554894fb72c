/*
 * A ViewPager subclass that adds nothing beyond the constructor used when inflating it from XML.
 */
package com.dalnotra.easyuse.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
