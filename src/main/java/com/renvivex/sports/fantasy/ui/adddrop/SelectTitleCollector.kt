/*
 * Passes each title string a flow emits to the fragment's setupToolbar, once per emission.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import kotlinx.coroutines.flow.FlowCollector

internal class SelectTitleCollector(
    private val fragment: AddDropSelectFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.setupToolbar(value)
    }
}
