/*
 * Hosts the league home screen as Compose content inside a Hilt-injected fragment and turns each
 * action from that screen into a navigation call, a dialog or a request to the activity. The
 * current team and shared preferences are read from MainActivity on every access rather than held
 * here. A TrackingHandler, registered as a lifecycle observer in onCreate, builds the tracking
 * spec and caches it in trackingSpec, which is handed to the screen when the content composes.
 * onStart asks the view model to refresh when needed.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.account.TeamNotificationsFragmentArgs
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsDialogWrapperFragmentArgs
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomFragmentArgs
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistArticleFragmentArgs
import com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesFlowHostFragmentArgs
import com.renvivex.sports.fantasy.ui.league.transactions.details.TransactionDetailsFragmentArgs
import com.renvivex.sports.fantasy.util.LeagueHomeTrackingSpec
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.areNotificationsEnabled
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showGoToNotificationSettingsDialog
import com.renvivex.sports.fantasy.util.showNotificationsUnder18Dialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeagueFragment : Hilt_LeagueFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, which in this class is the
     * onStart refresh call.
     */
    val viewModel: LeagueHomeViewModel by viewModels()

    /**
     * Stays null until the tracker's factory lambda runs. It is a plain property, not Compose
     * state, so a value set after the screen has composed is not picked up unless something else
     * triggers recomposition.
     */
    internal var trackingSpec: TrackingSpec? = null
    /**
     * The factory builds the spec from whatever team and preferences are current when it is
     * invoked, and the also block caches that same instance in trackingSpec for the screen.
     */
    private val tracker = TrackingHandler(this) {
        LeagueHomeTrackingSpec(fantasySharedPref, myFantasyTeam).also { trackingSpec = it }
    }

    /**
     * Resolved anew on each read. requireActivity throws when the fragment is detached, and the
     * cast throws if the host is not MainActivity, so these getters are only usable while attached
     * to that activity.
     */
    internal val myFantasyTeam: FantasyTeam?
        get() = (requireActivity() as MainActivity).myFantasyTeam
    internal val fantasySharedPref: FantasySharedPref
        get() = (requireActivity() as MainActivity).fantasySharedPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer in onCreate lets it receive this fragment's lifecycle events from
        // the created state onward, before any view or composition exists.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is torn down when the
            // view is destroyed, for example when another destination replaces this one on the
            // back stack, and rebuilt with the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    LeagueHomeScreen(
                        spec = trackingSpec,
                        goToRecapArticle = { contentId, contentType ->
                            FantasyJournalistArticleFragmentArgs(contentId, contentType).toBundle()
                                .also { bundle ->
                                    findNavController().safeNavigate(R.id.action_go_to_fantasyJournalistArticle, bundle)
                                }
                        },
                        goToDraftResults = { findNavController().safeNavigate(R.id.action_leagueFragment_to_draftResultsFragment) },
                        goToSchedule = { findNavController().safeNavigate(R.id.action_leagueFragment_to_scheduleFragment) },
                        goToStandings = { findNavController().safeNavigate(R.id.action_leagueFragment_to_standingsFragment) },
                        goToTransactions = { findNavController().safeNavigate(R.id.action_leagueFragment_to_transactionsFragment) },
                        goToTransactionDetails = { transactionListItem ->
                            TransactionDetailsFragmentArgs(transactionListItem).toBundle().also { bundle ->
                                findNavController().safeNavigate(R.id.action_goTo_transactionDetailsFragment, bundle)
                            }
                        },
                        goToLeagueSettings = { findNavController().safeNavigate(LeagueFragmentDirections.actionLeagueFragmentToLeagueSettingsFragment()) },
                        goToCommishTools = { findNavController().safeNavigate(LeagueFragmentDirections.actionLeagueFragmentToCommishSettings()) },
                        goToNotifications = {
                            when {
                                // The order of these checks matters. The under-18 check comes
                                // first, so those users get its dialog even when notifications are
                                // enabled. Only after it does the system notification setting
                                // choose between opening team notifications and prompting to
                                // change settings.
                                PrivacyUtil.isUserUnder18(fantasySharedPref) -> requireActivity().showNotificationsUnder18Dialog()
                                requireContext().areNotificationsEnabled() -> goToNotifications()
                                else -> requireActivity().showGoToNotificationSettingsDialog()
                            }
                        },
                        goToWaiverOrder = { findNavController().safeNavigate(LeagueFragmentDirections.actionLeagueFragmentToWaiverOrderFragment()) },
                        goToDraftSettings = {
                            val args = DraftSettingsDialogWrapperFragmentArgs(
                                myFantasyTeam?.isCommissioner ?: false,
                                true
                            )
                            findNavController().safeNavigate(R.id.action_leagueFragment_to_draftSettings, args.toBundle())
                        },
                        goToDraftRoom = {
                            myFantasyTeam?.let {
                                // With no current team this whole let block is skipped, so the tap
                                // does nothing. In the same way, the draft settings action above
                                // passes false for the commissioner flag when no team is known.
                                DraftRoomFragmentArgs(it).toBundle().also { bundle ->
                                    findNavController().safeNavigate(R.id.action_leagueFragment_to_draftRoom, bundle)
                                }
                            }
                        },
                        goToFantasyJournalist = { findNavController().safeNavigate(LeagueFragmentDirections.actionLeagueFragmentToFantasyJournalistFeedFragment()) },
                        openLobby = { (activity as? MainActivity)?.showLobby() },
                        goToMessageBoard = { count ->
                            LeagueMessagesFlowHostFragmentArgs(count).toBundle().also { bundle ->
                                findNavController().safeNavigate(R.id.action_league_messages, bundle)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, including on return from any
        // destination opened by the actions above, and not only on first creation.
        viewModel.forceRefreshIfNeeded()
    }

    /**
     * Reached only through the notifications branch above once both checks pass. Like the draft
     * room action, it does nothing when there is no current team.
     */
    internal fun goToNotifications() {
        myFantasyTeam?.let {
            TeamNotificationsFragmentArgs(it).toBundle().also { bundle ->
                findNavController().safeNavigate(R.id.action_leagueFragment_to_teamNotificationsFragment, bundle)
            }
        }
    }
}
