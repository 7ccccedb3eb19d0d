@file:JvmName("ExtensionsKt")

package selvimex.datatable.widget

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enableDataTableScrollGestureDetection() {
    // Returns false so RecyclerView still handles each event; the detector only observes it.
    this.setOnTouchListener { _, event ->
        val layoutManager = this.layoutManager as DataTableLayoutManager
        layoutManager.gestureDetector.onTouchEvent(event)
        false
    }
}
