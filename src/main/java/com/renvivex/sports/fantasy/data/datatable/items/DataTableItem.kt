/*
 * Sealed base for table rows. Each subtype fills a passed-in view through bindView, and the
 * listener is optional.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.view.View
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener

sealed class DataTableItem {
  abstract fun bindView(
    view: View,
    sport: String?,
    dataTableClickListener: StructuredDataTableClickListener? = null
  )
}
