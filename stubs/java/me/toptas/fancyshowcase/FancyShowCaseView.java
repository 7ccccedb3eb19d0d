// Stand-in for FancyShowCaseView (JitPack only, not served by the registry): me.toptas.fancyshowcase.FancyShowCaseView.
// A small working coach mark: a dimmed overlay over the activity with an outline around the focused
// view and the title beside it; a tap dismisses it. showOnce ids are remembered across runs.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FancyShowCaseView extends FrameLayout {
    private static final String PREF_NAME = "PrefShowCaseView";

    interface DismissListener {
        void onDismissed();
    }

    private final Activity activity;
    private final View focusView;
    private final String title;
    private final boolean autoTextPosition;
    private final String showOnceId;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focusRect = new RectF();
    private DismissListener dismissListener;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.focusView = builder.focusView;
        this.title = builder.title;
        this.autoTextPosition = builder.autoTextPosition;
        this.showOnceId = builder.showOnceId;
        setFitsSystemWindows(builder.fitSystemWindows);
        setWillNotDraw(false);
        setBackgroundColor(Color.argb(0xBB, 0, 0, 0));
        setClickable(true);
        setOnClickListener(v -> hide());
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(dp(2f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** True when this show-once coach mark was already shown. */
    public boolean isShownBefore() {
        return showOnceId != null && prefs(activity).getBoolean(showOnceId, false);
    }

    void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        if (isShownBefore() || activity.isFinishing()) {
            if (dismissListener != null) {
                dismissListener.onDismissed();
            }
            return;
        }
        if (showOnceId != null) {
            prefs(activity).edit().putBoolean(showOnceId, true).apply();
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(this::placeTitle);
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    private void placeTitle() {
        int[] own = new int[2];
        getLocationInWindow(own);
        if (focusView != null) {
            int[] loc = new int[2];
            focusView.getLocationInWindow(loc);
            float pad = dp(6f);
            focusRect.set(loc[0] - own[0] - pad, loc[1] - own[1] - pad,
                    loc[0] - own[0] + focusView.getWidth() + pad, loc[1] - own[1] + focusView.getHeight() + pad);
        }
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleView.setGravity(Gravity.CENTER);
        int margin = (int) dp(24f);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        // With auto position the title goes on the roomier side of the focused view.
        boolean below = autoTextPosition && focusView != null && focusRect.centerY() < getHeight() / 2f;
        if (focusView == null || !autoTextPosition) {
            params.gravity = Gravity.CENTER;
        } else if (below) {
            params.gravity = Gravity.TOP;
            params.topMargin = (int) (focusRect.bottom + margin);
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = (int) (getHeight() - focusRect.top + margin);
        }
        addView(titleView, params);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusView != null && !focusRect.isEmpty()) {
            // This stub only strokes a white rounded outline over an evenly dimmed overlay,
            // whereas the library's view cuts the focused area out of the overlay so it shows
            // through clear, as a circle unless another shape is set.
            canvas.drawRoundRect(focusRect, dp(8f), dp(8f), outlinePaint);
        }
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private String title;
        private boolean autoTextPosition;
        private boolean fitSystemWindows;
        private String showOnceId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder enableAutoTextPosition() {
            this.autoTextPosition = true;
            return this;
        }

        public Builder fitSystemWindows(boolean fitSystemWindows) {
            this.fitSystemWindows = fitSystemWindows;
            return this;
        }

        public Builder showOnce(String id) {
            this.showOnceId = id;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
