// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.components.Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendEntry[] entries = new LegendEntry[0];
    private float xEntrySpace = 6f;

    public Legend() {
        yOffset = 3f;
    }

    public LegendEntry[] getEntries() {
        return entries;
    }

    public void setCustom(LegendEntry[] entries) {
        this.entries = entries;
    }

    /** Space between legend entries in dp. */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }
}
