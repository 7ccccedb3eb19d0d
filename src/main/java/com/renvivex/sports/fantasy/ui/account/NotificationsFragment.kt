/*
 * Shows the user's fantasy teams so each one can be opened for its notification settings. The
 * fragment collects the team list from a ViewModel shared across the lobby navigation graph and
 * submits it to MyTeamsAdapter. The adapter puts a subheader row at position 0 and team rows after
 * it. Tapping a team opens a dialog if its league is expired or pending, and otherwise navigates
 * to the per-team notifications screen with the team as an argument. The view binding exists only
 * between onCreateView and onDestroyView, so all UI work has to happen inside that window.
 */
package com.renvivex.sports.fantasy.ui.account

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentNotificationsBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.ManageNotificationsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.ListItemTwoLineIcon24dp
import com.renvivex.sports.fantasy.view.ListSubheader

class NotificationsFragment : Fragment() {
    /**
     * Scoped to the lobby_nav_graph back-stack entry, so this instance is shared with other
     * fragments in that graph and lives as long as the graph stays on the back stack.
     */
    private val viewModel: NotificationsViewModel by hiltNavGraphViewModels(R.id.lobby_nav_graph)

    /**
     * The tracking spec is given as a lambda, so viewModel is not read while this field
     * initializes, before the fragment is attached; when the lambda runs is up to TrackingHandler.
     */
    private val tracker = TrackingHandler(this) { ManageNotificationsTrackingSpec(viewModel.fantasySharedPref) }

    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentNotificationsBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle rather than the view lifecycle, so tracking follows
        // the fragment itself.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // Must come after inflation, because setupToolbar reads binding.
        setupToolbar()
        binding.appbar.addPaddingForStatusBar()
        binding.recyclerView.addPaddingForNavigation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so a fragment kept on the back stack does not hold a destroyed
        // hierarchy.
        _binding = null
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        // The back arrow pops this screen using the NavController found from the toolbar view.
        toolbar.navigationClickListener = {
            toolbar.findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each view, since the previous one went away with the
        // previous view.
        binding.recyclerView.adapter = MyTeamsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Tied to the view lifecycle: collection pauses below STARTED and is cancelled when the
        // view is destroyed, so updates stop before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Logger.d("@#@ --- collect fantasy teams..")
            viewModel.fantasyTeams.collect { fantasyTeams ->
                updateUi(fantasyTeams)
            }
        }
    }

    /**
     * A null list clears the rows; ListAdapter computes the diff off the main thread and applies
     * it afterwards.
     */
    fun updateUi(fantasyTeams: List<FantasyTeam>?) {
        (binding.recyclerView.adapter as MyTeamsAdapter).submitList(fantasyTeams)
    }

    fun showExpiredDialog() {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.notifications_expired_league_dialog_title,
            messageResId = R.string.notifications_expired_league_dialog_body
        )
    }

    fun showPendingDialog() {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.notifications_pending_league_dialog_title,
            messageResId = R.string.notifications_pending_league_dialog_body
        )
    }

    inner class MyTeamsAdapter : ListAdapter<FantasyTeam, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FantasyTeam>() {
        /**
         * Identity is full equality, so any changed field makes DiffUtil treat the row as removed
         * and re-added instead of updated.
         */
        override fun areItemsTheSame(oldItem: FantasyTeam, newItem: FantasyTeam) = oldItem == newItem

        /**
         * Only reached for pairs already equal under areItemsTheSame, and compares just sport and
         * league_id.
         */
        override fun areContentsTheSame(oldItem: FantasyTeam, newItem: FantasyTeam) =
            oldItem.sport == newItem.sport && oldItem.league_id == newItem.league_id
    }) {
        private var VIEW_TYPE_HEADER = 0
        private val VIEW_TYPE_TEAM = 1

        override fun getItemViewType(position: Int): Int {
            // Position 0 is always the header, whatever the list holds; every other position is a
            // team row.
            return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_TEAM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            return when (viewType) {
                // Rows are built in code rather than inflated, so each one gets explicit
                // full-width, wrap-height layout params.
                VIEW_TYPE_HEADER -> MyTeamHeaderViewHolder(ListSubheader(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                })
                else -> MyTeamViewHolder(ListItemTwoLineIcon24dp(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The ripple gives clickable team rows touch feedback; the header gets none.
                    setBackgroundResource(R.drawable.surface_primary_ripple)
                })
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Dispatches on holder type, not position; binding the header ignores the list item at
            // its position.
            when (holder) {
                is MyTeamHeaderViewHolder -> holder.bind()
                is MyTeamViewHolder -> holder.bind(getItem(position))
                else -> {
                    // nop
                }
            }
        }

        inner class MyTeamHeaderViewHolder(val view: ListSubheader) : RecyclerView.ViewHolder(view) {
            fun bind() {
                // getString comes from the enclosing fragment, which is why these classes are
                // inner.
                view.title = getString(R.string.notifications_my_teams_subheader)
            }
        }

        inner class MyTeamViewHolder(val view: ListItemTwoLineIcon24dp) : RecyclerView.ViewHolder(view) {
            fun bind(fantasyTeam: FantasyTeam) {
                view.title = fantasyTeam.teamName
                view.description = fantasyTeam.leagueName
                // An expired league is de-emphasised, for example with a textSecondary title and
                // an iconSecondary tint instead of textPrimary and no tint.
                val textColorRes = if (fantasyTeam.isLeagueExpired) R.attr.textSecondary else R.attr.textPrimary
                view.titleTextColor = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(requireContext(), textColorRes))
                view.showExpiredIcon = fantasyTeam.isLeagueExpired
                view.showPendingIcon = fantasyTeam.isLeaguePending
                // A null sport is passed as an empty string, and the expired flag is passed along
                // as well.
                view.iconResource =
                    FantasyViewUtils.getSportIconResource(fantasyTeam.sport ?: "", fantasyTeam.isLeagueExpired)

                // Set on every bind, null included, because holders are recycled and a row reused
                // from an expired team would otherwise keep its tint.
                view.iconTint =
                    if (fantasyTeam.isLeagueExpired)
                        ColorStateList.valueOf(FantasyViewUtils.getThemeColor(view.context, R.attr.iconSecondary))
                    else null

                // A fresh listener is set on each bind so it captures the current team. Expired is
                // checked first, so a team that is both expired and pending shows the expired
                // dialog; only teams that are neither navigate.
                view.setOnClickListener {
                    if (fantasyTeam.isLeagueExpired) {
                        showExpiredDialog()
                    } else if (fantasyTeam.isLeaguePending) {
                        showPendingDialog()
                    } else {
                        // The team is passed to the per-team screen as a navigation argument
                        // bundle.
                        val bundle = TeamNotificationsFragmentArgs(fantasyTeam).toBundle()
                        this@NotificationsFragment.findNavController().safeNavigate(
                            R.id.action_notificationsFragment_to_teamNotificationsFragment,
                            bundle
                        )
                    }
                }
            }
        }
    }
}
