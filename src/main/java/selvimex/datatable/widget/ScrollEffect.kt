/*
 * Contract for applying a scroll-driven effect to a view, given the current and previous scroll.
 */
package selvimex.datatable.widget

import android.view.View

interface ScrollEffect {
    fun initEffect(scroll: Int, view: View)

    fun handleScroll(scroll: Int, prevScroll: Int, view: View)
}
