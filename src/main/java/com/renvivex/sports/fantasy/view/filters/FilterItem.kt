/*
 * Filter option; only label is required, and DropdownFilter displays it.
 */
package com.renvivex.sports.fantasy.view.filters

data class FilterItem(
    val label: String,
    val buttonLabel: String? = null,
    val iconResource: Int? = null,
    val keys: Map<String, String> = emptyMap()
)
