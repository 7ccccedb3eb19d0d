package selvimex.datatable.widget

interface DataTableAdapter {
    fun canScrollHorizontally(position: Int): Boolean

    companion object {
        const val DEFAULT_GROUP_ID = -1
    }

    /**
     * Unless overridden, every position reports DEFAULT_GROUP_ID, which is -1.
     */
    fun getScrollGroupId(position: Int): Int {
        return DEFAULT_GROUP_ID
    }

    /**
     * Whether the row at this position gets the vertical shadow beside its fixed column. None do
     * unless overridden.
     */
    fun hasVerticalShadow(position: Int): Boolean = false
}
