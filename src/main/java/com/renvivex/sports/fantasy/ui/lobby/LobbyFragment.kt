/*
 * Shows the lobby list and turns taps in it into navigation, dialogs and team selection on the
 * activity-scoped MainViewModel. Lobby sections come from a flow on the activity-scoped
 * LobbyViewModel and are pushed into the LobbyAdapter built with the view, and only while the
 * fragment is started. When a modal flow host fragment is found at attach time, its
 * LobbyFlowViewModel closes the flow after a team, matchup or sport is chosen and reports logins
 * that scroll the list back to the top. Create-league taps go straight to MainActivity when logged
 * in, or through a log-in or sign-up choice dialog first.
 */
package com.renvivex.sports.fantasy.ui.lobby

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentLobbyBinding
import com.renvivex.sports.fantasy.model.scores.MatchupEntry
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.MainViewModel
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.util.LobbyTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.util.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LobbyFragment : Hilt_LobbyFragment() {

    /**
     * Hilt fills this during attach, so it is ready before onCreate builds the tracking spec and
     * before onCreateView passes it to the adapter.
     */
    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    /**
     * Set only between onCreateView and onDestroyView, so the fragment does not hold the view tree
     * while it has no view.
     */
    private var _binding: FragmentLobbyBinding? = null
    /**
     * Throws IllegalStateException when read outside the view's lifetime, for example by a
     * collector that runs after onDestroyView.
     */
    internal val binding: FragmentLobbyBinding get() = checkNotNull(_binding)

    /**
     * Activity scope means the team choice and starting arguments set here stay on the same
     * instance after this fragment is closed.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Activity scope keeps the lobby data and the refreshTeams call below on one instance across
     * recreation of this fragment.
     */
    internal val lobbyViewModel by activityViewModels<LobbyViewModel>()

    /**
     * Null if this Fragment is not hosted by a modal flow host fragment i.e. is top-level.
     * This ViewModel is used for actions specific to modal presentation, such as
     * dismissing this Fragment.
     */
    var hostViewModel: LobbyFlowViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoping the ViewModel to the host fragment shares one instance with that host instead of
        // making a new one per lobby instance.
        findModalFlowHostFragment()?.let { hostFragment ->
            val viewModel: LobbyFlowViewModel by viewModels(ownerProducer = { hostFragment })
            // Reading the lazy delegate here creates or fetches the ViewModel at once, so
            // hostViewModel is already set when onCreate starts its collectors.
            hostViewModel = viewModel
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a later attach looks up the host again instead of keeping an old one.
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection restarts each time the fragment reaches STARTED and stops below it; the safe
        // cast submits nothing if the list has no LobbyAdapter.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lobbyViewModel.lobbySectionsFlow.collect { sections ->
                    (binding.recyclerView.adapter as? LobbyAdapter)?.submitList(sections)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // hostViewModel is read on each start; for a top-level fragment it is null, so
                // this block ends at once and no events are observed.
                hostViewModel?.events?.collect {
                    if (it == LobbyFlowEvent.UserLoggedIn) {
                        // Scroll back to the top once the user has logged in.
                        binding.recyclerView.layoutManager?.scrollToPosition(0)
                    }
                }
            }
        }

        // Added once per fragment instance; the lambda leaves building the LobbyTrackingSpec to
        // the handler.
        lifecycle.addObserver(
            TrackingHandler(this) {
                LobbyTrackingSpec(fantasySharedPref)
            }
        )

        // Runs in onCreate, so it repeats when the fragment is recreated but not when only its
        // view is rebuilt from the back stack.
        lobbyViewModel.refreshTeams()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentLobbyBinding.inflate(inflater, container, false)

        binding.recyclerView.addPaddingForNavigation()
        binding.appbar.addPaddingForStatusBar()

        setupToolbar()
        setupRecyclerView()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // Every menu item leads to the account screen; returning true marks the click as
            // handled.
            menuItemClickListener = {
                findNavController().safeNavigate(LobbyFragmentDirections.actionLobbyFragmentToAccountFragment())
                true
            }
            // Does nothing when the fragment is top-level.
            navigationClickListener = {
                hostViewModel?.close()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Lets rows scroll through the bottom padding added for the navigation bar instead of
            // being clipped at it.
            clipToPadding = false
            adapter = LobbyAdapter(
                fantasySharedPref,
                onTeamClicked = { team ->
                    if (team.expired.parseBoolean()) {
                        showLeagueExpiredAlert()
                    } else if (team.pending.parseBoolean()) {
                        showLeaguePendingAlert()
                    } else {
                        showMyTeam(team)
                    }
                },
                onCreateLeagueTeamItemClicked = { products ->
                    showCreateLeagueDialog(products)
                },
                onRemoveCreateLeagueItem = {
                    lobbyViewModel.removeCreateLeagueFromMyTeams()
                },
                onManageTeamsClicked = {
                    findNavController().safeNavigate(LobbyFragmentDirections.actionLobbyFragmentToManageTeamsFragment())
                },
                onMatchupClicked = { team, matchup ->
                    showMatchupTab(team, matchup)
                },
                onMoreSportsClicked = {
                    showMoreSports()
                },
                onCreateLeagueClicked = { isLoggedIn, product ->
                    if (product.isRegistrationOpen()) {
                        // A product whose registration is closed is ignored with no message.
                        if (isLoggedIn) {
                            (requireActivity() as? MainActivity)?.showCreateLeague(
                                product.sport ?: "",
                                product.type ?: "",
                            )
                        } else {
                            showLogInOrSignUpDialogForCreateLeague(
                                product.sport ?: "",
                                product.type ?: "",
                            )
                        }
                    }
                },
                onMoreAppsAndGamesItemClicked = { promo ->
                    if ("app" == promo.type) {
                        // Only the "app" and "web" types act, and only with a non-empty id: "app"
                        // builds a market details URI from the id, "web" opens the id itself as a
                        // URI.
                        if (!promo.id.isNullOrEmpty()) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${promo.id}")
                                )
                            )
                        }
                    } else if ("web" == promo.type) {
                        if (!promo.id.isNullOrEmpty()) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(promo.id)
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only these four sport strings have icons. Any other value returns 0, which leaves the
     * dialog row that asked for it without an icon.
     */
    private fun getIconForSport(sport: String): Int {
        return when (sport) {
            "baseball" -> com.renvivex.sports.fantasy.R.drawable.baseball_unselected
            "hockey" -> com.renvivex.sports.fantasy.R.drawable.hockey_unselected
            "football" -> com.renvivex.sports.fantasy.R.drawable.football_unselected
            "basketball" -> com.renvivex.sports.fantasy.R.drawable.basketball_unselected
            else -> 0
        }
    }

    private fun showMyTeam(fantasyTeam: FantasyTeam) {
        val dummyLeagueId = "dummy-league"
        // Tests the stored current league, not the tapped team, against the placeholder league id
        // that showMoreSports selects, choosing starting tab argument 6 for it and 0 otherwise.
        mainViewModel.setStartingTabArg(if (fantasySharedPref.currentLeagueId == dummyLeagueId) {
            6
        } else {
            0
        })
        // The starting arguments are set before the team is selected and the host is closed, so
        // they are already in place when the selection is made.
        mainViewModel.selectTeamAndForceRefresh(fantasyTeam)
        hostViewModel?.close(true)
    }

    private fun showMatchupTab(fantasyTeam: FantasyTeam, matchup: MatchupEntry?) {
        mainViewModel.setStartingTabArg(2)
        // A null matchup passes a null id.
        mainViewModel.setStartingMatchupId(matchup?.id)
        mainViewModel.selectTeamAndForceRefresh(fantasyTeam)
        hostViewModel?.close(true)
    }

    private fun showMoreSports() {
        // Placeholder team whose league id is the same value showMyTeam compares against; it is
        // selected without the forced refresh the other paths use.
        val fantasyTeam = FantasyTeam(
            sport = "football",
            league_id = "dummy-league"
        )
        mainViewModel.selectFantasyTeam(fantasyTeam)
        hostViewModel?.close(true)
    }

    private fun showLogInOrSignUpDialogForCreateLeague(sport: String, leagueType: String) {
        val list = listOf(
            AccountFragment.LogInOrSignUpData(
                R.drawable.login_24x24,
                resources.getString(R.string.account_login_dialog_action_login)
            ),
            AccountFragment.LogInOrSignUpData(
                R.drawable.add_24x24,
                resources.getString(R.string.account_login_dialog_action_signup)
            )
        )
        // Row order matters: the click handler treats position 0 as log in and 1 as sign up.
        val adapter = AccountFragment.LogInOrSignUpArrayAdapter(requireContext(), list)

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    context = requireContext(),
                    titleResId = R.string.account_login_dialog_action_title
                )
            )
            .setAdapter(adapter) { dialog, which ->
                when (which) {
                    // Both choices hand the requested sport and league type to MainActivity with
                    // continueToCreateLeague set to true.
                    0 -> {
                        val activity = requireActivity() as? MainActivity
                        activity?.showLogin(
                            continueToCreateLeague = true,
                            createLeagueSport = sport,
                            createLeagueType = leagueType
                        )
                    }

                    1 -> {
                        val activity = requireActivity() as? MainActivity
                        activity?.showSignUp(
                            continueToCreateLeague = true,
                            createLeagueSport = sport,
                            createLeagueType = leagueType
                        )
                    }
                }
                // Dismisses after either choice.
                dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.account_dialog_action_cancel)) { dialog, _ -> }
            .show()
    }

    /**
     * Inner so getView can reach the fragment's getIconForSport and getString; the 0 layout passed
     * to ArrayAdapter is never used because getView inflates its own row.
     */
    inner class CreateLeagueDialogAdapter(context: Context, items: List<SportsSeasonBody.Product>) :
        ArrayAdapter<SportsSeasonBody.Product>(context, 0, items) {

        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val viewHolder: ViewHolder

            // A new row is inflated only when no recycled view is given, and its holder is kept in
            // the view tag for reuse.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.list_item_create_league_dialog, parent, false)
                viewHolder = ViewHolder()
                viewHolder.icon = view.findViewById(R.id.sport_icon)
                viewHolder.text = view.findViewById(R.id.description)
                view.tag = viewHolder
            } else {
                view = convertView
                // The cast holds because every recycled row was created and tagged by the branch
                // above.
                viewHolder = view.tag as ViewHolder
            }

            val item = getItem(position)
            viewHolder.icon?.setImageResource(getIconForSport(item?.sport ?: ""))

            // Uppercases the first character with Locale.ROOT, so "hockey" becomes "Hockey"
            // whatever the device locale.
            val sport = (item?.sport ?: "").replaceFirstChar { it.uppercase(Locale.ROOT) }
            // The discount price is used when present and the full price when it is null.
            viewHolder.text?.text = getString(
                R.string.create_league_dialog_description,
                sport,
                item?.discount_price ?: item?.full_price
            )

            return view
        }

        inner class ViewHolder {
            var icon: ImageView? = null
            var text: TextView? = null
        }
    }

    private fun showCreateLeagueDialog(products: List<SportsSeasonBody.Product>) {
        // The same filtered list feeds both the adapter and the click handler, so a row position
        // matches a product index.
        val promotedProducts = products.filter { it.isRegistrationOpen() }

        val adapter = CreateLeagueDialogAdapter(requireContext(), promotedProducts)

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    context = requireContext(),
                    titleResId = R.string.create_league
                )
            )
            .setAdapter(adapter) { dialog, which ->
                dialog.dismiss()
                // which is the tapped row's position in promotedProducts.
                val selectedProduct = promotedProducts.get(which)
                (requireActivity() as? MainActivity)?.showCreateLeague(
                    selectedProduct.sport ?: "",
                    selectedProduct.type ?: "",
                )
            }
            .setPositiveButton(resources.getString(R.string.cancel)) { dialog, _ -> }
            .show()
    }

    /**
     * Informational only; the OK button closes the alert without any other action.
     */
    private fun showLeagueExpiredAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    context = requireContext(),
                    titleResId = R.string.lobby_league_expired_title,
                    captionResId = R.string.lobby_league_expired_description
                )
            )
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> }
            .show()
    }

    /**
     * Same shape as the expired alert, shown for pending teams, which are never opened.
     */
    private fun showLeaguePendingAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    context = requireContext(),
                    titleResId = R.string.lobby_league_pending_title,
                    captionResId = R.string.lobby_league_pending_description
                )
            )
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> }
            .show()
    }

    companion object {
        const val EXTRA_SPACING_BOTTOM_DPS = 8f
    }
}
