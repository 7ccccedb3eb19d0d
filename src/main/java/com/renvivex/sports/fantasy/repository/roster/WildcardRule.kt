/*
 * Describes a wildcard rule's limits and labels, each a nullable string defaulting to null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class WildcardRule(
    val default: String? = null,

    val reset_policy: String? = null,
    val max_active: String? = null,
    val add: String? = null,
    val key: String? = null,
    val display_label: String? = null,
    val max_total: String? = null
)
