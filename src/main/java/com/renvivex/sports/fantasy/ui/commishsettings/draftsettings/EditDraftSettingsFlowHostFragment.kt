/*
 * Hosts the edit-draft-settings navigation flow in a dialog that is sized as a form on tablets,
 * stays open when the user taps outside it, and shows toasts inside the modal. The
 * isUpdatingSettings argument picks the entry point. When it is true, the flow opens on draft
 * details and passes the host's arguments along. When it is false, the flow opens on draft format
 * with no arguments.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FantasyDialogFlowHostFragment::class)
internal class EditDraftSettingsFlowHostFragment :
    Hilt_EditDraftSettingsFlowHostFragment(),
    FantasyToastHandler {

    override val navGraphId: Int
        get() = R.navigation.edit_draft_settings_nav_graph

    override fun showToast(toastInfo: ToastInfo) {
        showToastInModal(toastInfo)
    }

    /**
     * This view model is scoped to the draft_settings_nav_graph back-stack entry, so destinations
     * within that graph share one instance, and it can be reached only while that graph is on the
     * back stack.
     */
    val draftSettingsViewModel: DraftSettingsViewModel by hiltNavGraphViewModels(
        R.id.draft_settings_nav_graph
    )

    val args: EditDraftSettingsFlowHostFragmentArgs by navArgs()

    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Form

    override val dismissOnClickOutside: Boolean
        get() = false

    override val overrideStartDestination: Int?
        get() = if (args.isUpdatingSettings) {
            R.id.draftDetailsFragment
        } else {
            R.id.draftFormatFragment
        }

    /**
     * The full args bundle is passed on, so the details screen receives the same
     * isUpdatingSettings flag.
     */
    override val startDestinationArgs: Bundle?
        get() = if (args.isUpdatingSettings) {
            args.toBundle()
        } else {
            null
        }
}
