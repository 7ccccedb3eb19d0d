// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.utils.ViewPortHandler.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

/** Holds the touch matrix; its x translation is the chart's horizontal scroll in pixels. */
public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }
}
