/*
 * A glossary section: an optional header over a list of entries, empty by default.
 */
package com.renvivex.sports.fantasy.repository

data class GlossarySection(
        val entries: List<GlossaryEntry>? = listOf(),
        val header: String? = null
)
