/*
 * Hosts the draft settings navigation graph in a dialog flow that is sized as a form on tablets.
 * The wrapper's own navigation arguments are converted to a Bundle and given to the start
 * destination, so the first screen in the graph receives the same values.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FantasyDialogFlowHostFragment::class)
class DraftSettingsDialogWrapperFragment: Hilt_DraftSettingsDialogWrapperFragment() {
    val args: DraftSettingsDialogWrapperFragmentArgs by navArgs()

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    override val navGraphId: Int = R.navigation.draft_settings_nav_graph

    override val startDestinationArgs: Bundle
        get() = args.toBundle()
}
