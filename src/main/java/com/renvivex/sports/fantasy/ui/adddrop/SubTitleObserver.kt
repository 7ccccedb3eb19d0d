/*
 * Collects the view model's addDropSubTitle flow into a SubTitleCollector, and observe stays
 * suspended meanwhile.
 */
package com.renvivex.sports.fantasy.ui.adddrop

internal class SubTitleObserver(
    private val fragment: AddDropSelectFragment
) {

    suspend fun observe() {
        fragment.viewModel.addDropSubTitle.collect(SubTitleCollector(fragment))
    }
}
