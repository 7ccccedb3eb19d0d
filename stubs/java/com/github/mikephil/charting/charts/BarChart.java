// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.charts.BarChart.
// A small working bar chart: bars with value labels, x labels, a left axis, a custom legend,
// horizontal scrolling over a limited visible range, and animated growth and scrolling.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * Never drawn or read in this stub; MPAndroidChart draws a right axis by default.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    /**
     * These touch flags, and pinchZoom below, are only stored. The view handles no touches, so
     * nothing is highlighted, dragged or zoomed, and the visible range moves only through
     * moveViewToAnimated.
     */
    private boolean highlightFullBarEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean dragYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom = false;
    private float extraBottomOffset = 0f;
    private float extraLeftOffset = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    private float phaseX = 1f;
    private float phaseY = 1f;
    private ValueAnimator moveAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float[] matrixValues = new float[9];

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBarEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return dragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        this.dragYEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Extra offset below the chart in dp. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    /** Extra offset left of the chart in dp. */
    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = offset;
    }

    /** At most this many x units are shown at once; the rest is reached by scrolling. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        // The value is read again on every draw and scroll, so it takes effect whether it is set
        // before or after setData. The library turns it into a limit on horizontal zoom instead.
        this.visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX,
                          Easing.EasingFunction easingY) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillisX);
        animatorX.setInterpolator(easingX);
        animatorX.addUpdateListener(a -> phaseX = (float) a.getAnimatedValue());
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillisY);
        animatorY.setInterpolator(easingY);
        animatorY.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }

    /** Scrolls, over the given time, so that xValue sits at the left edge of the visible range. */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        // yValue and axis are ignored; only the horizontal translation changes.
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        computeContent();
        float from = currentTranslation();
        float to = clampTranslation(-(xValue - xMin()) * unitWidth());
        moveAnimator = ValueAnimator.ofFloat(from, to);
        moveAnimator.setDuration(duration);
        moveAnimator.addUpdateListener(a -> {
            setTranslation((float) a.getAnimatedValue());
            invalidate();
        });
        moveAnimator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float xMin() {
        float min = Float.MAX_VALUE;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    min = Math.min(min, set.getEntryForIndex(i).getX());
                }
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private float xUnits() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    min = Math.min(min, set.getEntryForIndex(i).getX());
                    max = Math.max(max, set.getEntryForIndex(i).getX());
                }
            }
        }
        return max < min ? 1f : max - min + 1f;
    }

    private float yMax() {
        float max = 0f;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    max = Math.max(max, set.getEntryForIndex(i).getY());
                }
            }
        }
        return max <= 0f ? 1f : max * 1.1f;
    }

    private float yMin() {
        if (axisLeft.isAxisMinCustom()) {
            return axisLeft.getAxisMinimum();
        }
        float min = 0f;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    min = Math.min(min, set.getEntryForIndex(i).getY());
                }
            }
        }
        return min;
    }

    private void computeContent() {
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float left = getPaddingLeft() + dp(extraLeftOffset)
                + (axisLeft.isEnabled() ? textPaint.measureText("0000") + dp(axisLeft.getXOffset()) : 0f);
        textPaint.setTextSize(dp(legend.getTextSize()));
        float legendHeight = legend.isEnabled() && legend.getEntries().length > 0
                ? textPaint.getTextSize() + dp(legend.getYOffset()) * 2 : 0f;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabels = xAxis.isEnabled() ? textPaint.getTextSize() + dp(xAxis.getYOffset()) : 0f;
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset) - legendHeight - xLabels;
        float top = getPaddingTop() + dp(15f);
        float right = getWidth() - getPaddingRight() - dp(10f);
        content.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private float unitWidth() {
        float visible = Math.max(1f, Math.min(visibleXRangeMaximum, xUnits()));
        return content.width() / visible;
    }

    private float currentTranslation() {
        viewPortHandler.getMatrixTouch().getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    private void setTranslation(float tx) {
        Matrix matrix = viewPortHandler.getMatrixTouch();
        matrix.getValues(matrixValues);
        matrixValues[Matrix.MTRANS_X] = tx;
        matrix.setValues(matrixValues);
    }

    private float clampTranslation(float tx) {
        float minTx = Math.min(0f, content.width() - xUnits() * unitWidth());
        return Math.max(minTx, Math.min(0f, tx));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContent();
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        float tx = clampTranslation(currentTranslation());
        setTranslation(tx);

        float minY = yMin();
        float maxY = Math.max(yMax(), minY + 1f);
        float unit = unitWidth();
        float x0 = xMin();

        // left axis: grid lines, zero line, labels, axis line
        if (axisLeft.isEnabled()) {
            textPaint.setTextSize(dp(axisLeft.getTextSize()));
            textPaint.setTypeface(axisLeft.getTypeface());
            textPaint.setColor(axisLeft.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // The range is split evenly into labelCount - 1 steps and each label is rounded to a
            // whole number. Unless labels are forced, the library picks rounded intervals instead.
            int steps = Math.max(1, axisLeft.getLabelCount() - 1);
            for (int i = 0; i <= steps; i++) {
                float value = minY + (maxY - minY) * i / steps;
                float y = content.bottom - content.height() * i / steps;
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    paint.setStrokeWidth(dp(1f));
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                canvas.drawText(String.valueOf(Math.round(value)), content.left - dp(axisLeft.getXOffset()),
                        y + textPaint.getTextSize() / 3f, textPaint);
            }
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(dp(1f));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            if (axisLeft.isDrawZeroLineEnabled() && minY <= 0f && maxY >= 0f) {
                float zeroY = content.bottom - content.height() * (0f - minY) / (maxY - minY);
                canvas.drawLine(content.left, zeroY, content.right, zeroY, paint);
            }
        }

        // bars with their value labels, and the x labels below
        canvas.save();
        canvas.clipRect(content.left, 0f, content.right, getHeight());
        if (data != null) {
            float barWidth = data.getBarWidth() * unit;
            for (IBarDataSet set : data.getDataSets()) {
                if (!set.isVisible()) {
                    continue;
                }
                int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
                for (int i = 0; i < shown; i++) {
                    BarEntry entry = set.getEntryForIndex(i);
                    float center = content.left + tx + (entry.getX() - x0 + 0.5f) * unit;
                    float value = minY + (entry.getY() - minY) * phaseY;
                    float top = content.bottom - content.height() * (value - minY) / (maxY - minY);
                    paint.setColor(set.getColor(i));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(center - barWidth / 2f, Math.min(top, content.bottom), center + barWidth / 2f,
                            Math.max(top, content.bottom), paint);
                    ValueFormatter formatter = set.getValueFormatter();
                    String label = formatter != null ? formatter.getBarLabel(entry) : String.valueOf(entry.getY());
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setTypeface(set.getValueTypeface());
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, center, top - dp(3f), textPaint);
                }
                // X labels always go below the bars and show the raw x value. The library places
                // them by the axis position, which is top by default, and formats them with the
                // axis value formatter.
                if (xAxis.isEnabled()) {
                    textPaint.setTextSize(dp(xAxis.getTextSize()));
                    textPaint.setTypeface(xAxis.getTypeface());
                    textPaint.setColor(xAxis.getTextColor());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        float x = set.getEntryForIndex(i).getX();
                        float center = content.left + tx + (x - x0 + 0.5f) * unit;
                        String label = x == Math.rint(x) ? String.valueOf((int) x) : String.valueOf(x);
                        canvas.drawText(label, center, content.bottom + dp(xAxis.getYOffset()) + textPaint.getTextSize(),
                                textPaint);
                    }
                }
            }
        }
        canvas.restore();
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(1f));
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }

        // legend along the bottom
        if (legend.isEnabled()) {
            textPaint.setTextSize(dp(legend.getTextSize()));
            textPaint.setTypeface(legend.getTypeface());
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float baseline = getHeight() - getPaddingBottom() - dp(extraBottomOffset) - dp(legend.getYOffset());
            float form = textPaint.getTextSize() * 0.8f;
            // Only the entries set on the Legend are drawn. Unless a custom legend is set, the
            // library builds one entry per data set from the data.
            for (LegendEntry entry : legend.getEntries()) {
                paint.setColor(entry.formColor);
                canvas.drawRect(x, baseline - form, x + form, baseline, paint);
                x += form + dp(4f);
                String label = entry.label == null ? "" : entry.label;
                canvas.drawText(label, x, baseline, textPaint);
                x += textPaint.measureText(label) + dp(legend.getXEntrySpace());
            }
        }

        if (description.isEnabled()) {
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(description.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(description.getYOffset()), textPaint);
        }
    }
}
