/*
 * Hosts a Compose player-profile screen inside a view-binding layout and routes its callbacks to
 * navigation, outside links, draft-room EventBus posts and analytics. When the screen reports a
 * shown tab, the tracker lambda builds a TrackingSpec for that tab. As a side effect, that lambda
 * also sets up the banner ad using the spec's page-view id. Results from the add/drop and trade
 * flows come back through the current back-stack entry's SavedStateHandle and close this screen
 * when true. The binding exists only between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentPlayerProfileBinding
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowHostFragmentArgs
import com.renvivex.sports.fantasy.ui.draftroom.Events
import com.renvivex.sports.fantasy.ui.tradeflow.TradeFlowHostFragmentArgs
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.FuboClickAction
import com.renvivex.sports.fantasy.util.ProfileGamelogTrackingSpec
import com.renvivex.sports.fantasy.util.ProfileNewsTrackingSpec
import com.renvivex.sports.fantasy.util.ProfileOddsTrackingSpec
import com.renvivex.sports.fantasy.util.ProfileOverviewTrackingSpec
import com.renvivex.sports.fantasy.util.ProfileScheduleTrackingSpec
import com.renvivex.sports.fantasy.util.ProfileStatsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.sendTrackAction
import com.renvivex.sports.fantasy.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Hilt generates Hilt_PlayerFragment as a subclass of FantasyDialogFragment, so this class
 * inherits the dialog behaviour through that generated base.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class PlayerFragment : Hilt_PlayerFragment() {
    companion object {
        const val TAG = "player_profile"

        /**
         * Packs the typed args into the arguments Bundle, so a fragment the system recreates still
         * carries the same player arguments.
         */
        fun newInstance(args: PlayerFragmentArgs): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    /**
     * Nulled in onDestroyView; reading binding outside the view lifetime throws on the !! below.
     */
    private var _binding: FragmentPlayerProfileBinding? = null
    private val binding
        get() = _binding!!

    override val forceLightStatusIcons = true
    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Page
    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    internal val viewModel: PlayerViewModel by viewModels()

    /**
     * Recomputes the spec from selectedTab on each call and returns it. For example, with
     * selectedTab = NEWS it yields a ProfileNewsTrackingSpec and leaves overviewTrackingSpec
     * unchanged. Before any tab is reported, selectedTab is null and the result is null.
     */
    internal val tracker = TrackingHandler(this) {
        trackingSpec = when (selectedTab) {
            // Only the overview spec is kept, so onFuboClicked can still report against the last
            // overview page view after the user switches tabs.
            PlayerProfileTab.OVERVIEW -> {
                ProfileOverviewTrackingSpec(
                    viewModel.fantasySharedPref,
                    viewModel.fantasyTeam
                ).also { overviewTrackingSpec = it }
            }
            PlayerProfileTab.GAMELOG -> {
                ProfileGamelogTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            }
            PlayerProfileTab.NEWS -> {
                ProfileNewsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            }
            PlayerProfileTab.STATS -> {
                ProfileStatsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            }
            PlayerProfileTab.ODDS -> {
                ProfileOddsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            }
            PlayerProfileTab.SCHEDULE -> {
                ProfileScheduleTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            }
            else -> {
                null
            }

        }
        // Runs after trackingSpec is assigned so the ad receives the current page-view id. Once
        // the ad view reports adHasBeenSetup, later calls do nothing, so the ad keeps the id from
        // the first call.
        setupAd()
        trackingSpec
    }

    private var trackingSpec: TrackingSpec? = null
    internal var overviewTrackingSpec: TrackingSpec? = null
    /**
     * Set only by onTabShown from the Compose screen.
     */
    internal var selectedTab: PlayerProfileTab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so TrackingHandler sees lifecycle events from before the view
        // exists.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerProfileBinding.inflate(inflater, container, false)
        binding.adView.addPaddingForNavigation()

        // SavedStateHandle LiveData replays its last value to new observers, so the key is removed
        // as soon as it is read. Otherwise a recreated view would act on the same result again.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("key_add_drop_submitted")
            ?.observe(viewLifecycleOwner) {
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<Boolean>("key_add_drop_submitted")
                // Only a true result closes the profile; a false one is simply consumed.
                if (it) {
                    navigateUp()
                }
            }

        // Same consume-then-close handling for results from the trade flow.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("key_trade_submitted")
            ?.observe(viewLifecycleOwner) {
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<Boolean>("key_trade_submitted")
                if (it) {
                    navigateUp()
                }
            }

        setupContent()
        return binding.root
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than when detached from a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // onAddClicked uses playerId!!, so an add icon without an id throws.
                    // onTradeClicked puts the player id second and its owning team third.
                    // onFuboClicked sends click tracking only if an overview spec exists, then
                    // opens a hard-coded URL. onTabShown sets selectedTab before asking the
                    // tracker to send, so the lambda builds the spec for the new tab.
                    PlayerProfileScreen(
                        playerViewModel = viewModel,
                        navigateUp = { toastInfo ->
                            toastInfo?.let { showToast(it) }
                            navigateUp()
                        },
                        onAddClicked = { addIcon ->
                            val args = AddDropFlowHostFragmentArgs(addIcon.playerId!!).toBundle()
                            findNavController().safeNavigate(
                                R.id.action_add_drop_select,
                                args
                            )
                        },
                        onTradeClicked = { tradeIcon ->
                            val args = TradeFlowHostFragmentArgs(
                                null, tradeIcon.playerId, tradeIcon.ownedByTeamId)
                                .toBundle()
                            findNavController().safeNavigate(
                                R.id.action_goTo_tradeFlowTradeFor,
                                args
                            )
                        },
                        onTradePartnerClicked = { tradeIcon, teamId, isLocked ->
                            if (isLocked) {
                                // A locked partner stops the flow here with an explanatory dialog
                                // instead of navigating.
                                showRestrictedDialog()
                            } else {
                                // Here the player id goes in the first position and the chosen
                                // team in the third, unlike onTradeClicked, though both use the
                                // same action.
                                val bundle =
                                    TradeFlowHostFragmentArgs(tradeIcon.playerId, null, teamId)
                                        .toBundle()
                                findNavController().safeNavigate(
                                    R.id.action_goTo_tradeFlowTradeFor,
                                    bundle
                                )
                            }
                        },
                        onBetMGMClicked = {
                            if (it != null) {
                                // A null link is ignored; otherwise the string is handed to any
                                // activity that can view it.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                            }
                        },
                        onFuboClicked = {
                            overviewTrackingSpec?.let { sendTrackAction(FuboClickAction(it)) }
                            val url =
                                "https://www.fubo.tv/welcome/leagues/191277?irad=356362&irmp=416484&sharedid=Fantasy"
                            startActivity(Intent(/* action = */ Intent.ACTION_VIEW, /* uri = */
                                Uri.parse(url)))
                        },
                        onTabShown = { selectedTab = it; tracker.trySendTrackingInfo() },
                        onDraftAction = {
                            when (it) {
                                is PlayerProfileDraftAction.DraftPlayer -> {
                                    // Picking posts to the draft room, then closes the profile.
                                    EventBus.getDefault()
                                        .post(Events.PickPlayerEvent(it.playerId))
                                    navigateUp()
                                }
                                is PlayerProfileDraftAction.QueuePlayer -> {
                                    // Queue state in the view model is updated before posting, so
                                    // the open screen reflects the change; this action does not
                                    // close the profile.
                                    viewModel.setPlayerInQueue(true)
                                    EventBus.getDefault()
                                        .post(Events.EnqueuePlayerEvent(it.playerId))
                                }
                                is PlayerProfileDraftAction.DequeuePlayer -> {
                                    // Mirrors the queue branch with false and a dequeue event; the
                                    // profile stays open.
                                    viewModel.setPlayerInQueue(false)
                                    EventBus.getDefault()
                                        .post(Events.DequeuePlayerEvent(it.playerId))
                                }
                            }
                        }
                    )
                }

            }
        }
    }

    private fun setupAd() {
        // Guards against repeat setup, since every tracker call reaches this method.
        if (binding.adView.adHasBeenSetup) {
            return
        }
        // pageViewGuid is null if no tab spec existed when this first ran.
        binding.adView.setup(
            team = viewModel.fantasyTeam,
            page = AdPage.PlayerProfile,
            pageViewGuid = trackingSpec?.pageViewGuid,
            pref = viewModel.fantasySharedPref
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment stays
        // on the back stack.
        _binding = null
    }

    /**
     * Used only when a trade partner is locked; the title and message come from string resources.
     */
    internal fun showRestrictedDialog() {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            null,
            R.string.tradetracker_restricted_dialog_title,
            null,
            R.string.tradetracker_restricted_dialog_message
        )
    }
}
