// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.components.LegendEntry.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;

    public LegendEntry() {
    }
}
