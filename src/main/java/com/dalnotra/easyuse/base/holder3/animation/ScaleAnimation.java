/*
 * Scales a view on both axes from a starting factor, 0.5 by default, up to full size.
 */
package com.dalnotra.easyuse.base.holder3.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * @describe 缩放动画提供者
 */
public class ScaleAnimation implements AnimationProvider {

    private static final float DEFAULT_START_SCALE = 0.5F;
    private final float startScale;

    public ScaleAnimation(){
        this(DEFAULT_START_SCALE);
    }

    @Override
    public Animator[] createAnimators(View view) {
        // One animator is returned per axis; with the default factor, each goes from 0.5 to 1.
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", startScale, 1F),
                ObjectAnimator.ofFloat(view, "scaleY", startScale, 1F)};
    }

    public ScaleAnimation(float startScale) {
        this.startScale = startScale;
    }
}
