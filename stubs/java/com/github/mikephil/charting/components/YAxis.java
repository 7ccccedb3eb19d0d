// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.components.YAxis.
package com.github.mikephil.charting.components;

/**
 * Holds the axis side and a zero-line flag, and leaves the y offset at 5, where MPAndroidChart's
 * YAxis sets it to 0.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine = false;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }
}
