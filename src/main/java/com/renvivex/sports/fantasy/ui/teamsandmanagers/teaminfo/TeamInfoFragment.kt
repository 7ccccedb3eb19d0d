/*
 * Shows one team's details and lets the user rename, delete and manage the team's managers and
 * commissioner access. Most changes go through a confirmation dialog before the view model is
 * called. The fragment collects two flows from a view model scoped to the teams-and-managers
 * navigation graph. UI state drives the progress indicator, the toolbar and the list, and one-off
 * events navigate up or open a share chooser. The adapter's callbacks turn user choices into view
 * model calls. The binding lives only between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTeamInfoBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersEvent
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersViewModel
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TeamInfoTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TeamInfoFragment : Hilt_TeamInfoFragment() {

  companion object {

    /**
     * Takes no arguments: the screen reads everything it shows from the nav-graph-scoped view
     * model.
     */
    @JvmStatic
    fun newInstance(): TeamInfoFragment = TeamInfoFragment()
  }

  private var _binding: FragmentTeamInfoBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so only view-time code may use it.
   */
  private val binding: FragmentTeamInfoBinding get() = _binding!!
  /**
   * Scoped to teams_and_managers_nav_graph, so every destination in that graph that asks for this
   * type shares one instance. Resolving it needs that graph on the back stack.
   */
  val viewModel by hiltNavGraphViewModels<TeamsAndManagersViewModel>(R.id.teams_and_managers_nav_graph)
  /**
   * TrackingHandler receives a lambda rather than a built spec, so the spec is made from the view
   * model's pref and team values each time the handler calls it.
   */
  private val tracker: TrackingHandler = TrackingHandler(this) {
    TeamInfoTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in the fragment's own lifecycle scope. Its STARTED window falls after onCreateView and
    // before onDestroyView, so the collectors can read binding.
    lifecycleScope.launch {
      // Cancels both collectors when the fragment stops and relaunches them on every start.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect runs in its own child coroutine because collect suspends until its flow
        // ends. Placed one after the other, the event collector would never start.
        launch { viewModel.teamInfoUiState.collect { updateTeamInfoUiState(it) } }
        launch { viewModel.teamsAndManagersEvents.collect { handleEvent(it) } }
      }
    }
    // Registered in onCreate so the tracker sees the fragment's lifecycle events from creation on.
    lifecycle.addObserver(tracker)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = FragmentTeamInfoBinding.inflate(inflater, container, false)

    // Pads the app bar below the status bar and the list above the navigation bar.
    binding.appbar.addPaddingForStatusBar()
    binding.recyclerView.addPaddingForNavigation()

    setupToolbar()
    // The adapter must be set here, before any Success state arrives. Otherwise the adapter cast
    // in updateTeamInfoUiState yields null and the list is never submitted.
    setupRecyclerView()

    return binding.root
  }

  private fun setupToolbar() {
    val toolbar = binding.toolbar
    toolbar.setNavigationClickListener { toolbar.findNavController().navigateUp() }
  }

  /**
   * Runs on every Success state that has data. It re-registers the menu listener each time so the
   * click handlers capture the latest teamInfoViewData and its canDelete flag.
   */
  private fun updateToolbar(teamInfoViewData: TeamInfoViewData) {

    // Takes the first DeleteTeam action, if any. With none, deleteAction is null and the delete
    // item is hidden further down.
    val deleteAction = teamInfoViewData.teamActions.filterIsInstance<TeamAction.DeleteTeam>()
      .firstOrNull()
    // Null when no delete action exists, but the delete item is then hidden, so this null message
    // is not shown.
    val deleteMessage = deleteAction?.warningMessage

    with(binding.toolbar) {
      title = teamInfoViewData.teamName

      setMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
          // Opens the edit screen. It is expected to share the same view model through the nav
          // graph.
          R.id.action_edit -> {
            findNavController().safeNavigate(
              TeamInfoFragmentDirections.actionTeamInfoToEditTeamInfo()
            )
          }
          R.id.action_delete -> {
            // If deletion is allowed, a confirmation dialog shows the action's warning before
            // deleteLoadedTeam runs. Otherwise an information dialog explains the minimum-team
            // rule, and its OK button only closes it.
            if (teamInfoViewData.canDelete) {
              MaterialAlertDialogBuilder(requireContext())
                .setMessage(deleteMessage)
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                  dialog.dismiss()
                }.setPositiveButton(resources.getString(R.string.manage_teams_delete)) { _, _ ->
                  viewModel.deleteLoadedTeam()
                }
                .show()
            } else {
              MaterialAlertDialogBuilder(requireContext())
                .setCustomTitle(
                  RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    requireContext(),
                    titleResId = R.string.manage_teams_cannot_delete_team,
                    captionResId = R.string.manage_teams_minimum_number_of_teams_message
                  )
                )
                .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                }.show()
            }
          }
        }
        // Reports every click as handled, including item ids this listener does not match.
        true
      }

      // After the action for delete is set, the action can be hidden or shown.
      getMenuItems().firstOrNull { it.itemId == R.id.action_delete }
        ?.isVisible = deleteAction != null
    }
  }

  private fun setupRecyclerView() {
    with(binding.recyclerView) {
      // Each callback opens a dialog and calls the view model only from the positive button.
      // Invite is the exception and goes straight to inviteToTeam.
      adapter = TeamInfoAdapter(
        onInviteManagerClicked = { action, name ->
          viewModel.inviteToTeam(action, name)
        },
        onGrantCommishAccessClicked = { teamId ->
          MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.manage_teams_grant_commish_assess_message))
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
              dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.manage_teams_grant)) { _, _ ->
              viewModel.updateCommishAccess(teamId, true)
            }
            .show()
        },
        onRemoveCommishAccessClicked = { teamId ->
          MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.manage_teams_remove_commish_access_message))
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
              dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.manage_teams_remove)) { _, _ ->
              viewModel.updateCommishAccess(teamId, false)
            }
            .show()

        },
        onReplaceManagerClicked = { userId, teamName ->
          MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.manage_teams_replace_manager_message))
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
              dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.manage_teams_proceed)) { _, _ ->
              viewModel.replaceTeamManager(
                userId,
                teamName,
                1
              )
            }
            .show()
        },
        onReplaceOffSeasonManagerClicked = { userId, teamName ->
          val choiceOptions = arrayOf(
            resources.getString(R.string.manage_teams_replace_manager_keep_existing),
            resources.getString(R.string.manage_teams_replace_manager_start_new)
          )
          var selectedOption = choiceOptions.first()

          MaterialAlertDialogBuilder(requireContext())
            .setCustomTitle(
              RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                requireContext(),
                captionResId = R.string.manage_teams_replace_manager_message_offseason
              )
            )
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
              dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
              val replaceOptionValue =
                if (selectedOption == resources.getString(R.string.manage_teams_replace_manager_keep_existing))
                  // The selection is compared by its displayed string. With the default index 0
                  // ("keep existing") this gives 1, and choosing the second option gives 0. The
                  // in-season handler always passes 1.
                  1
                else
                  0
              // selectedOption starts as choiceOptions.first(), which matches the preselected
              // index 0. Pressing OK without touching the list therefore sends 1.
              viewModel.replaceTeamManager(userId, teamName, replaceOptionValue)
            }
            .setSingleChoiceItems(choiceOptions, 0) { _, selectedOptionIndex
              ->
              selectedOption = choiceOptions[selectedOptionIndex]
            }
            .show()
        },
        onRemoveManagerClicked = { userId, teamName ->
          MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.manage_teams_remove_manager_message))
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
              dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.manage_teams_remove)) { _, _ ->
              viewModel.removeTeamManager(userId, teamName)
            }
            .show()
        },
        onRemoveOnlyManagerClicked = { userId, teamName ->
          MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.manage_teams_remove_only_manager_message))
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
              dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.manage_teams_proceed)) { _, _ ->
              viewModel.removeTeamManager(userId, teamName)
            }
            .show()
        },
        onRemoveOnlyManagerOffSeasonClicked = { userId, teamName ->
          val choiceOptions = arrayOf(
            resources.getString(R.string.manage_teams_replace_manager_keep_existing),
            resources.getString(R.string.manage_teams_replace_manager_start_new)
          )
          var selectedOption = choiceOptions.first()

          MaterialAlertDialogBuilder(requireContext())
            .setCustomTitle(
              RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                requireContext(),
                captionResId = R.string.manage_teams_remove_only_manager_message_offseason
              )
            )
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
              dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
              if (selectedOption == resources.getString(R.string.manage_teams_replace_manager_keep_existing)) {
                // "Keep existing" takes the ordinary removal path. "Start new" calls
                // removeOnlyTeamManager with 0.
                viewModel.removeTeamManager(userId, teamName)
              } else {
                viewModel.removeOnlyTeamManager(
                  userId, teamName,
                  0
                )
              }
            }
            .setSingleChoiceItems(choiceOptions, 0) { _, selectedOptionIndex
              ->
              selectedOption = choiceOptions[selectedOptionIndex]
            }
            .show()
        },
        onShowCommishInfoClicked = {
          showCommishInfoDialog()
        }
      )
    }
  }

  @VisibleForTesting
  internal fun updateTeamInfoUiState(state: UiState<TeamInfoViewData>) {
    binding.progress.isVisible = state is UiState.Loading
    // Any other UiState type leaves progress hidden, set by the line above, and changes nothing
    // else.
    when (state) {
      is UiState.Loading -> {
        binding.progress.isVisible = true
      }

      is UiState.Success -> {
        binding.progress.isVisible = false
        state.data?.let { teamInfoViewData ->
          updateToolbar(teamInfoViewData)
          (binding.recyclerView.adapter as? TeamInfoAdapter)
            ?.submitList(teamInfoViewData.listItems)
        }
      }

      is UiState.Error -> {
        binding.progress.isVisible = false
        // Shows a dialog each time an Error state reaches the collector.
        RedesignUtils.showDialogWithOk(
          requireContext(),
          titleResId = R.string.error_dialog_title,
          message = state.errorMessage
        )
      }

      else -> {
      }
    }
  }

  /**
   * Information only: the OK button just closes the dialog and calls nothing on the view model.
   */
  private fun showCommishInfoDialog() {
    MaterialAlertDialogBuilder(requireContext())
      .setCustomTitle(
        RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
          requireContext(),
          titleResId = R.string.team_info_manager_commish_access_title,
          captionResId = R.string.team_info_manager_commish_access_desc
        )
      )
      .setPositiveButton(getString(R.string.ok)) { _, _ ->
      }.show()
  }

  @VisibleForTesting
  internal fun handleEvent(event: TeamsAndManagersEvent) {
    // Only the two event types below are acted on here; the rest are ignored.
    when (event) {
      is TeamsAndManagersEvent.TeamInfoDeleteEvent -> {
        // Remove the Team Info screen since the team was just deleted.
        findNavController().navigateUp()
      }

      is TeamsAndManagersEvent.ShareSheetEvent -> {
        // A null chooser title lets the system use its default title.
        startActivity(Intent.createChooser(event.shareIntent, null))
      }

      else -> {
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super because the fragment can outlive its view on the back stack. Keeping the
    // binding would hold the destroyed view hierarchy.
    _binding = null
  }
}
