/*
 * Suspends the caller while it collects draft settings update events and sends each one to the
 * fragment through a collector.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

internal suspend fun DraftSettingsDetailsFragment.collectDraftSettingsUpdateEvents() {
    draftSettingsViewModel.draftSettingsUpdateEvents.collect(DraftSettingsUpdateEventCollector(this))
}
