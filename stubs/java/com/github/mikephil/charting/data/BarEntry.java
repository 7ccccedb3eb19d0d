// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.data.BarEntry.
package com.github.mikephil.charting.data;

public class BarEntry {
    private float x;
    private float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
