/*
 * Produces the animators to run on a given item view.
 */
package com.dalnotra.easyuse.base.holder3.animation;

import android.animation.Animator;
import android.view.View;

/**
 * @describe 动画提供者
 */
public interface AnimationProvider {

    Animator[] createAnimators(View view);
}
