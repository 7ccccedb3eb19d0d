/*
 * Row that shows or hides a TableLoadingView. createView builds that view, and bindView sets its
 * visibility.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.TableLoadingView

data class DataTableLoadingItem(val showIndicator: Boolean) : DataTableItem() {
  override fun bindView(
    view: View,
    sport: String?,
    dataTableClickListener: StructuredDataTableClickListener?
  ) {
    // A view of any other type is left untouched. Passing false for showIndicator sets isVisible
    // to false.
    view.let {
      (it as? TableLoadingView)?.isVisible = showIndicator
    }
  }

  companion object {
    fun createView(context: Context): View {
      return TableLoadingView(context)
    }
  }
}
