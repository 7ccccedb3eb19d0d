/*
 * One key and value pair inside a glossary section; either may be null.
 */
package com.renvivex.sports.fantasy.repository

data class GlossaryEntry(
        val key: String? = null,
        val value: String? = null
)
