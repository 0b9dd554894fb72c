/*
 * Supplies one ObjectAnimator that fades a view's alpha property up to 1 from a start value fixed
 * at construction. The start is 0 unless another is given.
 */
package com.dalnotra.easyuse.base.holder3.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * @describe 透明渐变动画提供者
 */
public class AlphaAnimation implements AnimationProvider {

    private static final float DEFAULT_START_ALPHA = 0F;
    private final float startAlpha;

    public AlphaAnimation() {
        this(DEFAULT_START_ALPHA);
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Fades the view from startAlpha to fully opaque; with the default start of 0 it begins
        // invisible.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1F)};
    }

    /**
     * Any start value is used as given. A start of 1 gives an animator that leaves the view opaque
     * throughout.
     */
    public AlphaAnimation(float startAlpha) {
        this.startAlpha = startAlpha;
    }
}
