/*
 * Vertical LinearLayout that adds extra height and paints a shadow drawable across its full width
 * in that space, either below its content or, when set to show above, at its top. Attributes are
 * read in initAttrs before init, because init reads mShowAbove to pick the drawable and gravity.
 * The one-argument constructor skips initAttrs, so there the shadow height is 0, the shadow starts
 * hidden and it sits below. showShadow toggles visibility at runtime and onDraw paints the
 * drawable.
 */
package com.renvivex.sports.fantasy.widget.material;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.util.ViewUtils;

@Deprecated
public class DropShadowView extends LinearLayout {

    Rect     mShadowRect = new Rect();
    Drawable mShadowDrawable;
    private int     mShadowHeight;
    private boolean mShowShadow;
    private boolean mShowAbove;

    public DropShadowView(Context context) {
        super(context);
        init(context);
    }

    public DropShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init(context);
    }

    public DropShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // LinearLayout normally skips onDraw; without this the shadow would never be painted.
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        int shadowDrawableId = mShowAbove ? R.drawable.shadow_top : R.drawable.shadow;
        mShadowDrawable = context.getResources().getDrawable(shadowDrawableId);
        setBackgroundColor(Color.TRANSPARENT);
        if (mShowAbove) {
            // Content is pushed to the bottom so that the added height is left free at the top for
            // the shadow.
            setGravity(Gravity.BOTTOM);
        }
    }

    public void showShadow(boolean show) {
        // Only redraws when the state actually changes.
        if (show != mShowShadow) {
            mShowShadow = show;
            // Force onDraw to be triggered
            postInvalidate();
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DropShadowView, 0, 0);

        // The default is 3dp converted to pixels for the device density.
        int defaultSize = (int) ViewUtils.convertDpToPx(context, 3);
        mShadowHeight = a.getDimensionPixelSize(R.styleable.DropShadowView_dsvShadowHeight, defaultSize);
        // One pixel is taken off and the result is floored at 0. For example, 3 px becomes 2, and
        // 0 stays 0.
        mShadowHeight = Math.max(0, mShadowHeight - 1);
        mShowShadow = a.getBoolean(R.styleable.DropShadowView_dsvShowShadow, true);
        mShowAbove = a.getBoolean(R.styleable.DropShadowView_dsvShowAbove, false);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredWidth = getMeasuredWidth();
        // Grows the height measured by LinearLayout by the shadow height, which gives the space
        // the shadow is drawn into.
        int desiredHeight = getMeasuredHeight() + mShadowHeight;

        setMeasuredDimension(
                View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.getMode(widthMeasureSpec)),
                View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.getMode(heightMeasureSpec))
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn while the view is not VISIBLE or the shadow is switched off.
        if (getVisibility() == View.VISIBLE && mShowShadow) {
            canvas.save();

            if (mShowAbove) {
                mShadowRect.top = 0;
                // For example, a shadow height of 2 gives bounds from 0 to 1 at the top.
                mShadowRect.bottom = mShadowHeight - 1;
            } else {
                // For example, a height of 100 and a shadow height of 2 give bounds from 97 to 100
                // along the bottom edge.
                mShadowRect.top = getHeight() - mShadowHeight - 1;
                mShadowRect.bottom = getHeight();
            }

            mShadowRect.left = 0;
            mShadowRect.right = getWidth();
            mShadowDrawable.setBounds(mShadowRect);
            mShadowDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
