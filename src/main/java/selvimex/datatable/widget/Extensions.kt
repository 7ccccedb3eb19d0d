@file:JvmName("ExtensionsKt")

package selvimex.datatable.widget

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enableDataTableScrollGestureDetection() {
    // Returns false so RecyclerView still handles each event. The layout manager detects the
    // scroll direction itself, from its own touch and scroll listeners, so this only checks its type.
    this.setOnTouchListener { _, _ ->
        this.layoutManager as DataTableLayoutManager
        false
    }
}
