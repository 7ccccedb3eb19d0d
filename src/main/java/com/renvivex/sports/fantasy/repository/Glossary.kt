/*
 * A titled glossary made of sections; data defaults to an empty list.
 */
package com.renvivex.sports.fantasy.repository

data class Glossary(
        val title: String? = null,
        val data: List<GlossarySection>? = listOf()
)
