/*
 * Nullable advice holder: components, the component_order list of names, and draft_complete text.
 */
package com.renvivex.sports.fantasy.repository.advice

data class Advice (
        val components: AdviceComponents? = null,
        val component_order : List<String>? = listOf(),
        val draft_complete : String? = null
)
