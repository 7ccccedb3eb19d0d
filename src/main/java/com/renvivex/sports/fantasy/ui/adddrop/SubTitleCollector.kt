/*
 * Passes each subtitle string a flow emits to the fragment's setToolbarSubtitle, once per
 * emission.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import kotlinx.coroutines.flow.FlowCollector

internal class SubTitleCollector(
    private val fragment: AddDropSelectFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.setToolbarSubtitle(value)
    }
}
