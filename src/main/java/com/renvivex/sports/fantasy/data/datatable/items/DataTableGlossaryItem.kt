/*
 * Pairs a glossary entry and a label width with the GlossaryView that shows them. createView
 * builds that view, and bindView later fills it with both values.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.repository.Glossary
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.GlossaryView

data class DataTableGlossaryItem(
  val glossary: com.renvivex.sports.fantasy.repository.Glossary,
  val labelWidthDps: Int
) :
    DataTableItem() {
  override fun bindView(
    view: View,
    sport: String?,
    dataTableClickListener: StructuredDataTableClickListener?
  ) {
    // Binding is skipped when the view is not a GlossaryView. The sport and click listener are not
    // used by this item.
    view.let {
      (it as? GlossaryView)
    }?.bindWithGlossary(glossary = glossary, labelWidthDps = labelWidthDps)
  }

  companion object {
    fun createView(context: Context): View {
      return GlossaryView(context)
    }
  }
}
