// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.listener.BarLineChartTouchListener.
// Drags scroll the chart sideways.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Drags sideways only: once the finger has moved past dragTriggerDistance, each move shifts the
 * matrix by the x change and redraws; MPAndroidChart's listener also handles zoom, fling and
 * highlight.
 */
public class BarLineChartTouchListener implements View.OnTouchListener {
    protected final BarChart chart;
    protected final Matrix touchMatrix;
    private final float dragTriggerDistance;
    private float startX;
    private float lastX;
    private boolean dragging;

    public BarLineChartTouchListener(BarChart chart, Matrix touchMatrix, float dragTriggerDistance) {
        this.chart = chart;
        this.touchMatrix = touchMatrix;
        this.dragTriggerDistance = dragTriggerDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                lastX = startX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - startX) > dragTriggerDistance) {
                    dragging = true;
                }
                if (dragging) {
                    touchMatrix.postTranslate(event.getX() - lastX, 0f);
                    chart.invalidate();
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
