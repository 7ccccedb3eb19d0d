/*
 * A plain FrameLayout subtype with no behavior of its own; ExpandableLayout recognizes a child of
 * this type as the section it shows and hides.
 */
package com.renvivex.sports.fantasy.widget.expandable

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CollapsableSectionLayout : FrameLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}
}
