/*
 * A LinearLayout that sends the window insets it receives, unchanged, to every child, so each
 * child can pad itself, for example to sit below the status bar.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout

class BehindStatusBarLinearLayout : LinearLayout {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {}

    // Every child gets the insets; they are consumed if any child consumed them.
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var consume = false
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            // Each child gets the original insets object, not the previous child's result, so what
            // one child consumes does not change what later children see.
            val consumed = c.dispatchApplyWindowInsets(insets)
            if (consumed.isConsumed) {
                consume = true
            }
        }
        if (consume) {
            // Tells the parent the system window insets are used up.
            return insets.consumeSystemWindowInsets()
        }
        return insets
    }
}
