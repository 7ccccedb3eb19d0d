/*
 * Routes draft settings update events from a flow to the fragment, with one handling step for each
 * emitted event.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import kotlinx.coroutines.flow.FlowCollector

internal class DraftSettingsUpdateEventCollector(private val fragment: DraftSettingsDetailsFragment) :
    FlowCollector<DraftSettingsUpdateEvent> {
    override suspend fun emit(value: DraftSettingsUpdateEvent) {
        // A DraftOrderChanged event calls the fragment's bindOrder.
        when (value) {
            is DraftSettingsUpdateEvent.DraftOrderChanged -> fragment.bindOrder()
        }
    }
}
