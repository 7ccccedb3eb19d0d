/*
 * Hosts the acquire side of a trade. It inflates a view binding, attaches AcquireAssetsAdapter to
 * a data-table RecyclerView, and refreshes everything from a TradeContext that arrives through
 * EventBus. On resume without a context it posts a request event; each TradeContextUpdatedEvent
 * stores the new context and calls updateUI. updateUI rebuilds the adapter rows, the team list and
 * selector label, and the empty message, then posts an EnableSubmitEvent. The host context must
 * implement SelectTeamListener, which supplies teams and opens team selection, and adapter rows
 * call back into this fragment to open a player profile sheet or show a two-step coach mark tour.
 */
package com.renvivex.sports.fantasy.ui.trade.acquire

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration

import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.databinding.FragmentAquirePlayersBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.model.trade.TradeLedger
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileBottomSheetFragment
import com.renvivex.sports.fantasy.ui.trade.Events
import com.renvivex.sports.fantasy.ui.trade.SelectTeamDialog
import com.renvivex.sports.fantasy.ui.trade.TradeContext
import com.renvivex.sports.fantasy.ui.trade.TradePlayerProfileHandler

import java.util.Collections

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AcquireAssetsFragment : BaseFragment(), TradePlayerProfileHandler {
    // data
    private val teams: MutableList<Team>

    // require references
    private var selectTeamListener: SelectTeamDialog.SelectTeamListener? = null

    // data used here
    private var tradeContext: TradeContext? = null

    // views
    private var _binding: FragmentAquirePlayersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Read from arguments; when true, the dropdown icon is hidden just as it is for a counter
     * offer.
     */
    private var hideTeamSelector = false
    /**
     * Assigned in onViewCreated, so showPlayerProfile depends on that having run.
     */
    private lateinit var myFantasyTeam: MyFantasyTeam

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host lacks the listener, rather than at the first click.
        selectTeamListener = try {
            context as SelectTeamDialog.SelectTeamListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement SelectTeamListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAquirePlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before updateUI, which casts the RecyclerView's adapter to
        // AcquireAssetsAdapter.
        setupRecyclerView()
        // Requires a non-null team stored under this key, as written by newInstance.
        myFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")!!
        hideTeamSelector = requireArguments().getBoolean(ARG_HIDE_TEAM_SELECTOR, false)

        binding.selectTeam.setOnClickListener {
            // A null or empty team list makes the tap do nothing.
            if (selectTeamListener!!.teams.isNullOrEmpty().not()) {
                selectTeamListener!!.onSelectTeam()
            }
        }
        // On first creation there is no context yet and updateUI returns early; a context kept
        // across view recreation is applied again to the new views.
        updateUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no views are held after destruction; binding access from here on throws.
        _binding = null
    }

    private fun setupRecyclerView() {
        val rv = binding.recyclerView
        val context = rv.context
        val layoutManager = DataTableLayoutManager(context)
        rv.layoutManager = layoutManager
        rv.adapter = AcquireAssetsAdapter(context, this)
        rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL))
        // The shadow offset uses the left column width, so it lines up with the rows that scroll
        // sideways.
        rv.addItemDecoration(
            DataTableVerticalShadowsWithStickyHeaderDecoration(
                requireContext(),
                verticalShadowOffsetResId = R.dimen.data_table_left_column_width))

        rv.enableDataTableScrollGestureDetection()
    }

    override fun onResume() {
        super.onResume()
        // Asks for a context only while none has arrived; the answer comes through
        // onEventMainThread.
        if (tradeContext == null) {
            val event = Events.TradeContextRequestEvent()
            EventBus.getDefault().post(event)
        }
    }

    /**
     * The placeholder always comes first. Example: "bravo", "Alpha" and a null-named team become
     * placeholder, null-named team (compared as ""), "Alpha", "bravo". Collections.sort reorders
     * the passed list itself, ignoring case.
     */
    private fun setLeagueTeams(teams: List<Team>) {
        this.teams.clear()
        // add placeholder team name in the teams list (first element)
        val selectTeamTeam = Team()
        selectTeamTeam.name = getString(R.string.select_a_team_to_trade_with)
        this.teams.add(selectTeamTeam)
        Collections.sort(teams,
            Comparator<Team> { lhs: Team, rhs: Team -> (lhs.name ?: "").compareTo(rhs.name ?: "", true) })
        this.teams.addAll(teams)
        // now that the teams are available update the selected team name
        setSelectedTeamName()
    }

    /**
     * The label changes only when a context, ledger and acquiring team exist and teams is
     * non-empty; otherwise the previous text stays.
     */
    private fun setSelectedTeamName() {
        val dataModel = tradeContext
        if (dataModel != null) {
            val ledger = dataModel.tradeLedger
            if (ledger != null) {
                val team = ledger.acquiringFromTeam
                if (team != null && !teams.isEmpty()) {
                    binding.selectTeamDropdownIcon.visibility =
                        if (TradeLedger.COUNTER_OFFER == ledger.tradeTransactionType || hideTeamSelector) View.GONE else View.VISIBLE
                    binding.selectTeamText.text = team.name
                    val teamName = team.name
                    // A null or empty team name falls back to the selection prompt.
                    if (teamName == null || teamName.isEmpty()) {
                        binding.selectTeamText.text = getString(R.string.select_a_team_to_trade_with)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, so it can update views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TradeContextUpdatedEvent) {
        tradeContext = event.tradeContext
        updateUI()
    }

    private fun updateUI() {
        // Returns without change until a context has arrived.
        val dataModel = tradeContext ?: return
        val adapter = binding.recyclerView.adapter as AcquireAssetsAdapter
        adapter.setTradeContext(tradeContext)
        setLeagueTeams(dataModel.teamsInLeague)
        val empty: TextView = binding.emptyMessage
        // Visible only when a named team is chosen and it has no players to acquire; with no team
        // chosen it stays hidden.
        empty.visibility = if (dataModel.tradeLedger!!.acquiringFromTeam?.name?.isNotEmpty() == true
            && !dataModel.tradeInventory.hasPlayersToAcquire()
        ) View.VISIBLE else View.GONE
        updateToolbarSubmitVisibility()
    }

    private fun updateToolbarSubmitVisibility() {
        // Only posts the event; its receiver decides whether submit is enabled.
        val event = Events.EnableSubmitEvent()
        EventBus.getDefault().post(event)
    }

    override fun showPlayerProfile(playerId: String) {
        PlayerProfileBottomSheetFragment.newInstance(
            playerId,
            myFantasyTeam,
            true
        )
            .show(childFragmentManager, "PlayerProfileFragment")
    }

    /**
     * Queues two showcases, profile on the player cell and then select on the icon; each showOnce
     * key limits its showcase to one showing.
     */
    override fun showCoachMarks(playerView: View, iconView: View) {
        val coachMark1 = FancyShowCaseView.Builder(requireActivity())
            .focusOn(playerView)
            .title(getString(R.string.trade_show_profile_coachmark))
            .enableAutoTextPosition()
            .fitSystemWindows(true)
            .showOnce("trade_show_profile_showcase")
            .build()

        val coachMark2 = FancyShowCaseView.Builder(requireActivity())
            .focusOn(iconView)
            .title(getString(R.string.trade_select_player_coachmark))
            .enableAutoTextPosition()
            .fitSystemWindows(true)
            .showOnce("trade_select_player_showcase")
            .build()

        FancyShowCaseQueue()
            .add(coachMark1)
            .add(coachMark2)
            .show()
    }

    // fragment factory
    companion object {
        val TAG : String  = AcquireAssetsFragment::class.java.simpleName
        private const val ARG_HIDE_TEAM_SELECTOR = "arg_hide_team_selector"
        /**
         * The values go into the arguments bundle, which onViewCreated reads back under the same
         * keys.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?, hideTeamSelector: Boolean): AcquireAssetsFragment {
            val fragment = AcquireAssetsFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            bundle.putBoolean(ARG_HIDE_TEAM_SELECTOR, hideTeamSelector)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs at construction, before any lifecycle callback can touch teams.
     */
    init {
        teams = ArrayList()
    }
}
