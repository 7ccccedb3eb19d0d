package com.renvivex.sports.fantasy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Wrapper around the normal TabLayout that allows for
 * a custom layout resource for the tabs.
 */
public class AutoFitTabLayout extends TabLayout {

    private static final int UNKNOWN_LAYOUT_RESOURCE = -1;

    public boolean tabModeAutoEnabled = false;

    private int mTabLayoutResource;

    public AutoFitTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.AutoFitTabLayout, 0, 0);

        try {
            // Index 0 is the first attribute of the styleable. If it is absent, -1 makes
            // setupTabLayout skip custom views.
            mTabLayoutResource = styledAttrs.getResourceId(R.styleable.AutoFitTabLayout_tabItemLayout, UNKNOWN_LAYOUT_RESOURCE);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            styledAttrs.recycle();
        }
        // Starts scrollable; onMeasure switches to fixed or auto mode once every tab fits.
        setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        // The superclass rebuilds the tabs from the pager, so the custom views must be applied
        // afterwards.
        setupTabLayout();
    }

    /**
     * Use this method whenever there is an update to the data
     * for a tab in this TabLayout
     */
    public void setupTabLayout() {

        // Custom tab layout resource not specified.  Skip.
        if (UNKNOWN_LAYOUT_RESOURCE == mTabLayoutResource) {
            return;
        }

        for (int i = 0; i < getTabCount() ; i++)
        {
            TabLayout.Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabLayoutResource);
                // Keeps the tab title available to accessibility after the custom view replaces
                // the default one.
                tab.setContentDescription(tab.getText());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Switch away from scrolling mode when every tab fits in an equal share of the width
        boolean allTabsFitMeasuredWidth = true;
        // The first child is the strip holding one view per tab.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        int tabLayoutWidth = getMeasuredWidth();
        int tabCount = tabStrip.getChildCount();
        if (tabCount > 0) {
            // Each tab's equal share, e.g. 1080px across 4 tabs gives 270px. Any wider tab keeps
            // scrolling mode.
            tabLayoutWidth /= tabCount;
        }

        for (int i = 0; i < tabCount; i++) {
            if (tabStrip.getChildAt(i).getMeasuredWidth() > tabLayoutWidth) {
                allTabsFitMeasuredWidth = false;
                break;
            }
        }

        if (allTabsFitMeasuredWidth) {
            if (!tabModeAutoEnabled) {
                setTabMode(MODE_FIXED);
            } else {
                setTabMode(MODE_AUTO);
            }
            // Changing the tab mode changes tab widths, so the layout is measured again under the
            // new mode.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
