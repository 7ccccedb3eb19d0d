/*
 * Shows one fantasy team's push-notification settings as rows of toggles, with a save action and a
 * guard against leaving with unsaved changes. The view model is scoped to a navigation graph and
 * exposes two state flows that the fragment collects while started. The notifications state fills
 * a RecyclerView with one row per category and one toggle per alert. The save state drives the
 * toolbar save button, an input blocker, the error dialog and closing the screen. Back presses and
 * the toolbar navigation both go through checkForChanges, and the binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTeamNotificationsBinding
import com.renvivex.sports.fantasy.databinding.ListItemFantasyPushNotificationBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.LeagueNotificationsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.ListItemOneLineToggle
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TeamNotificationsFragment : FantasyDialogFragment() {

    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Form

    /**
     * Scoped to the team_notifications_nav_graph back stack entry, so its state outlives this
     * fragment's view and is shared with other destinations in that graph.
     */
    private val viewModel: TeamNotificationsViewModel by hiltNavGraphViewModels(R.id.team_notifications_nav_graph)
    /**
     * The tracking spec is built by a lambda from the view model's shared preferences and team;
     * onCreate registers the handler as a lifecycle observer.
     */
    private val tracker = TrackingHandler(this) {
        LeagueNotificationsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    private var _binding: FragmentTeamNotificationsBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroyView clears it.
     */
    private val binding: FragmentTeamNotificationsBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamNotificationsBinding.inflate(inflater, container, false)
        // Must run after _binding is assigned, because setupToolbar reads the binding.
        setupToolbar()
        binding.appbar.addPaddingForStatusBar()
        binding.recyclerView.addPaddingForNavigation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy once the view is gone, so that later binding reads fail instead
        // of touching stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecyclerView setup
        binding.recyclerView.adapter = FantasyNotificationsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Back press goes through the unsaved-changes check
        onBackPressedDispatcher?.addCallback(this) {
            // The callback is always enabled, so it consumes every back press; the screen only
            // closes through the popBackStack calls in checkForChanges or after a successful save.
            checkForChanges()
        }

        // Collect the team notifications state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the view is below STARTED; the two
            // collectors run independently of each other.
            viewModel.teamNotificationsUiState.collect {
                updateTeamNotificationsUi(it)
            }
        }

        // Collect the save state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.saveTeamNotificationsUiState.collect {
                updateSaveTeamNotificationsUi(it)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.navigationClickListener = { checkForChanges() }
        binding.toolbar.title = viewModel.fantasyTeam?.teamName
        binding.toolbar.subtitle = viewModel.fantasyTeam?.leagueName
        binding.toolbar.textButtonOnClickListener = { viewModel.saveTeamNotifications() }
    }

    /**
     * The loading check compares with true, so a null loading value counts as not loading.
     */
    private fun checkForChanges() {

        // only one call out at a time
        if (viewModel.saveTeamNotificationsUiState.value.loading == true) {
            // Back and toolbar navigation do nothing while a save is in flight.
            return
        }

        // If the data is dirty, save or lose data!
        if (viewModel.saveTeamNotificationsUiState.value.isDirty) {
            // Discard pops without saving. Save starts the save and dismisses the dialog, and the
            // screen then closes only when the save state reports success.
            val dialog = MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.notifications_backpress_save_changes))
                .setNegativeButton(R.string.notifications_discard) { dialog, _ ->
                    dialog.dismiss()
                    findNavController().popBackStack()
                }
                .setPositiveButton(R.string.notifications_save) { dialog, _ ->
                    viewModel.saveTeamNotifications()
                    dialog.dismiss()
                }
                .create()

            dialog.show()
        } else {
            // Nothing is dirty, so the screen closes at once.
            findNavController().popBackStack()
        }
    }

    /**
     * Updates the UI from the team notifications state.
     */
    internal fun updateTeamNotificationsUi(state: TeamNotificationsUiState) {

        // progress bar
        binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE

        // notification data
        state.notifications?.let {
            // A successful result with null data changes nothing. A failed result shows an error
            // dialog each time that state is delivered here.
            if (it.isSuccessful) {
                it.data?.let { data ->

                    // empty state
                    if (data.isEmpty()) {
                        // The empty message is shown alongside the cleared list, because setData
                        // below still runs with the empty list.
                        binding.emptyState.text = getString(R.string.empty_push_notifications_settings)
                        binding.emptyState.visibility = View.VISIBLE
                    } else {
                        binding.emptyState.visibility = View.GONE
                    }

                    // populate data
                    (binding.recyclerView.adapter as FantasyNotificationsAdapter).setData(data)
                }
            } else {
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = it.errorMessage
                )
            }
        }
    }

    /**
     * Updates the UI from the save state.
     */
    internal fun updateSaveTeamNotificationsUi(state: SaveTeamNotificationsUiState) {

        // progress bar
        state.loading?.let { loading ->
            binding.toolbar.showTextButtonLoading = loading
            // A false loading value does not unblock input. Only the error dialog's Cancel button
            // does that, while success closes the screen.
            if (loading) {
                disableInput()
            }
        }
        // The save button is enabled only while there are unsaved changes.
        binding.toolbar.textButtonIsEnabled = state.isDirty

        // saving data
        state.notificationsSaved?.let { save ->
            if (save.isSuccessful) {
                // close
                findNavController().popBackStack()
            } else {
                // Retry starts another save with input still blocked. Cancel unblocks input so the
                // user can keep editing.
                val dialog: AlertDialog = MaterialAlertDialogBuilder(requireContext())
                    .setCustomTitle(
                        RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                            context = requireContext(),
                            titleResId = R.string.error_dialog_title,
                            caption = save.errorMessage,
                        )
                    )
                    .setPositiveButton(R.string.error_retry) { _, _ -> viewModel.saveTeamNotifications() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> enableInput() }
                    .create()
                dialog.show()
            }
        }
    }

    private fun disableInput() {
        // Making the blocker clickable and focusable lets it take the touches and focus meant for
        // the content beneath it.
        binding.inputBlocker.isClickable = true
        binding.inputBlocker.isFocusable = true
    }

    private fun enableInput() {
        // The blocker stops taking clicks so the content below is usable again.
        binding.inputBlocker.isClickable = false
        binding.inputBlocker.isFocusable = false
    }

    inner class FantasyNotificationsAdapter : RecyclerView.Adapter<FantasyNotificationsViewHolder>() {

        private val data = mutableListOf<FantasyPushNotification>()

        /**
         * Copies the given list into the adapter's own list and rebinds every row, so later
         * changes to the caller's list do not reach the adapter.
         */
        fun setData(data: List<FantasyPushNotification>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FantasyNotificationsViewHolder {
            val binding = ListItemFantasyPushNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FantasyNotificationsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FantasyNotificationsViewHolder, position: Int) {
            // Only the final position counts as last; with three items, position 2 gets true.
            holder.bind(data[position], position == data.size - 1) // last one?
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    class FantasyNotificationsViewHolder(
        val binding: ListItemFantasyPushNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(fantasyPushNotification: FantasyPushNotification, isLast: Boolean) {

            // Title
            if (fantasyPushNotification.categoryTitle.isNotEmpty()) {
                // Either the category title or the top spacer is shown, never both, so untitled
                // categories still keep a gap above them.
                binding.title.title = fantasyPushNotification.categoryTitle
                binding.title.visibility = View.VISIBLE
                binding.topSpacer.visibility = View.GONE
            } else {
                binding.title.visibility = View.GONE
                binding.topSpacer.visibility = View.VISIBLE
            }

            // Alerts
            binding.alerts.removeAllViews()
            // The alerts container was cleared just above because recycled holders still hold the
            // previous row's toggles. One full-width toggle is then built for each alert.
            fantasyPushNotification.alerts.forEach { alert ->
                val oneLineToggle = ListItemOneLineToggle(itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    title = alert.title
                    // The checked state is set before the listener is attached, so the initial
                    // value is not reported back to the alert.
                    setChecked(alert.isChecked)
                    // Each change is forwarded to the alert's own listener, and a null listener
                    // ignores it.
                    onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        alert.onCheckedChangeListener?.onCheckChanged(isChecked)
                    }
                }
                binding.alerts.addView(oneLineToggle)
            }

            // Bottom Spacer
            if (isLast) {
                // The last category gets a plain spacer and every other one a spacer with a
                // divider, so no divider follows the final row.
                binding.bottomSpacer.visibility = View.VISIBLE
                binding.bottomSpacerWithDivider.visibility = View.GONE
            } else {
                binding.bottomSpacer.visibility = View.GONE
                binding.bottomSpacerWithDivider.visibility = View.VISIBLE
            }
        }
    }
}
