/*
 * Shows a Glossary as an optional title and divider above a container of section views, one
 * GlossarySectionView per entry in the glossary's data. Each bind clears the container first, so
 * rebinding replaces the old sections instead of adding to them.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewGlossaryBinding
import com.renvivex.sports.fantasy.repository.Glossary

class GlossaryView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewGlossaryBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindWithGlossary(glossary: Glossary, labelWidthDps: Int) {
        title = glossary.title
        // Null data gives null rows, so the container is cleared and left empty; labelWidthDps
        // goes unchanged to every section.
        val rows = glossary.data?.map {
            GlossarySectionView(context).apply { bindWithGlossarySection(it, labelWidthDps) }
        }
        binding.sectionsContainer.removeAllViews()
        rows?.forEach { binding.sectionsContainer.addView(it) }
    }

    var title: String? = null
        set(value) {
            // The divider is only shown together with a non-blank title
            binding.title.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.divider.visibility = binding.title.visibility
            field = value
            binding.title.setText(value)
        }
}
