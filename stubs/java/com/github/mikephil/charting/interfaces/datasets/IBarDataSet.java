// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IBarDataSet {
    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    boolean isVisible();

    void setVisible(boolean visible);

    ValueFormatter getValueFormatter();

    float getValueTextSize();

    Typeface getValueTypeface();

    int getValueTextColor();

    void setValueTextColor(int color);
}
