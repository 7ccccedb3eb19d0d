// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.animation.Easing.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutSine = input -> (float) (-0.5 * (Math.cos(Math.PI * input) - 1));
}
