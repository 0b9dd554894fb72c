package com.dalnotra.easyuse.base.holder3.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * @describe 透明渐变动画提供者
 */
public class AlphaAnimation2 implements AnimationProvider {

    private static final float DEFAULT_START_ALPHA = 0F;
    private final float startAlpha;

    public AlphaAnimation2() {
        this(DEFAULT_START_ALPHA);
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Fades the view from startAlpha to fully opaque; with the default start of 0 it begins
        // invisible.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1F)};
    }

    public AlphaAnimation2(float startAlpha) {
        this.startAlpha = startAlpha;
    }
}
