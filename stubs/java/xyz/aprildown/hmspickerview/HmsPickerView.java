// Stand-in for HmsPickerView (JitPack only, not served by the registry): xyz.aprildown.hmspickerview.HmsPickerView.
// A small working hours/minutes/seconds picker made of three NumberPickers.
package xyz.aprildown.hmspickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class HmsPickerView extends LinearLayout {
    private final NumberPicker hoursPicker;
    private final NumberPicker minutesPicker;
    private final NumberPicker secondsPicker;

    public HmsPickerView(Context context) {
        this(context, null);
    }

    public HmsPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HmsPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hoursPicker = addPicker(context, 99);
        addSeparator(context);
        minutesPicker = addPicker(context, 59);
        addSeparator(context);
        secondsPicker = addPicker(context, 59);
    }

    private NumberPicker addPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(value -> String.format(java.util.Locale.US, "%02d", value));
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return picker;
    }

    private void addSeparator(Context context) {
        TextView separator = new TextView(context);
        separator.setText(":");
        addView(separator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getHours() {
        return hoursPicker.getValue();
    }

    public void setHours(int hours) {
        hoursPicker.setValue(Math.max(0, Math.min(hoursPicker.getMaxValue(), hours)));
    }

    public int getMinutes() {
        return minutesPicker.getValue();
    }

    public void setMinutes(int minutes) {
        minutesPicker.setValue(Math.max(0, Math.min(59, minutes)));
    }

    public int getSeconds() {
        return secondsPicker.getValue();
    }

    public void setSeconds(int seconds) {
        secondsPicker.setValue(Math.max(0, Math.min(59, seconds)));
    }
}
