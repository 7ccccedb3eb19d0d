/*
 * Lets an adapter mark positions as sticky; by default the stacking level is 0 and no item clears
 * the stack.
 */
package selvimex.datatable.widget

interface StackedStickyHeaderAdapter {

    fun isItemSticky(position: Int): Boolean

    fun getStickyLevel(position: Int): Int {
        return 0
    }

    fun doesItemClearSticky(position: Int): Boolean {
        return false
    }
}
