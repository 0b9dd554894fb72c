/*
 * An image view whose drawing is clipped to a rounded outline spanning its full current size.
 */
package com.dalnotra.easyuse.widget.rounder;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Clips the image to a rectangle with 8dp rounded corners.
 */
public class RoundedCornerImageView extends ImageView {

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp turned into pixels once, e.g. 16px at density 2.0.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping to the outline is what cuts the image corners; the outline alone would only
        // shape the shadow.
        setClipToOutline(true);
    }
}
