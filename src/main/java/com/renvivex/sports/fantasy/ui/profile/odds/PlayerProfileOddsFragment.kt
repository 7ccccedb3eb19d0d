/*
 * Shows a player's matchup and betting odds as a RecyclerView list inside a parent profile
 * fragment. The team passed to newInstance is read in onCreate, and its sport decides which rows
 * OddsAdapter.setData builds. The PlayerProfileViewModel, shared with the parent fragment,
 * delivers profile data through playerProfileDataLD, and each emission sets advertisingId and then
 * rebuilds the whole list. Each PlayerOddsListItem carries its own view type, which
 * onCreateViewHolder and onBindViewHolder both switch on to pick the matching holder. Tapping an
 * enabled game-odds cell builds a link from that cell's selection id, sends a tracking action and
 * posts a LoadWebUrlEvent on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.profile.odds

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner
import com.renvivex.sports.fantasy.data.profile.GameMatchup
import com.renvivex.sports.fantasy.data.profile.Matchup
import com.renvivex.sports.fantasy.data.profile.PlayerProfileOdds
import com.renvivex.sports.fantasy.databinding.FragmentProfileOddsBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileMatchupCardFootballBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileOddsBaseballMatchupBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileOddsDisclaimerBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileOddsGameOddsBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileOddsLogoBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileOddsPlayerPropsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel
import com.renvivex.sports.fantasy.ui.profile.overview.binder.MatchupBinder
import com.renvivex.sports.fantasy.ui.profile.overview.state.MatchupState
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.GamblingPartnerPixelTracker
import com.renvivex.sports.fantasy.util.GamblingPartnerUtil
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import org.greenrobot.eventbus.EventBus

class PlayerProfileOddsFragment : BaseFragment() {

    /**
     * Backing field for binding. It is set in onCreateView and set back to null in onDestroyView,
     * so the fragment holds no views between those calls.
     */
    private var _binding: FragmentProfileOddsBinding? = null
    /**
     * Set from the activity on every data emission, just before setData. onBindViewHolder reads
     * it, and the list stays empty until the first emission, so no row is bound before it has a
     * value.
     */
    lateinit var advertisingId: String
    /**
     * Read from the arguments in onCreate. Its sport picks the rows and the odds labels. A game
     * odds row is always added, so a null sport throws at the !! when that row's holder is created
     * or bound.
     */
    lateinit var myFantasyTeam: MyFantasyTeam
    /**
     * The owner is the parent fragment, so this fragment gets the same view model instance as its
     * parent. requireParentFragment throws if this fragment is not nested in another fragment.
     */
    val viewModel: PlayerProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** This property is only valid between onCreateView and onDestroyView */
    private val binding: FragmentProfileOddsBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one written by newInstance. A fragment created without those
        // arguments fails here, either in requireArguments or at the !!.
        myFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")!!
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container.
        _binding = FragmentProfileOddsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any access to binding after this point throws, because the getter asserts non-null.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays visible until the observer below receives its first value.
        showProgressIndicator(true)
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The partner is read once, when the view is created, and the adapter keeps it for
            // every row it builds. The cast throws if the host activity is not a BaseActivity.
            val gamblingPartner = (activity as BaseActivity).getGamblingPartner()
            recyclerView.adapter = OddsAdapter(gamblingPartner)
        }

        // The observer is bound to viewLifecycleOwner, so it stops at onDestroyView. LiveData
        // hands the latest value to a new observer, so a recreated view is filled straight away.
        viewModel.playerProfileDataLD.observe(viewLifecycleOwner) {
            // This must run before setData, because the game odds and player props holders receive
            // advertisingId while they are being bound.
            advertisingId = (activity as BaseActivity).getAdvertisingId()
            showProgressIndicator(false)
            (binding.recyclerView.adapter as OddsAdapter).setData(
                    it!!.playerProfile,
                    it!!.playerProfileBody?.matchup,
                    it!!.playerProfileBody?.odds
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Looks up the partner's placement id for the team's sport, then finds the raw tracking URL
     * for that id in one_by_ones. It fills in the placeholders and passes the result to
     * GamblingPartnerPixelTracker. A null at any step ends the method without tracking. For
     * example, with the template "x?g=#VGUID#&t=#TIMESTAMP#", a guid of "abc" and a clock of
     * 12345, the result is "x?g=abc&t=12345".
     */
    private fun sendGamblingPartnerPixelTracker() {
        val gamblingPartner = (activity as BaseActivity).getGamblingPartner()
        val pageViewGuid = (activity as BaseActivity).pageViewGuid
        var thirdPartyPixel: String? = null
        var bettingProviderId: String? = null
        if (gamblingPartner != null) {
            // sport!! throws if the team has no sport, even when a partner is present.
            bettingProviderId = gamblingPartner.getPlayerOddsPlacementBySport(myFantasyTeam.sport!!)
        }
        if (bettingProviderId != null) {
            val rawTrackingUrl: String? = gamblingPartner?.one_by_ones?.get(bettingProviderId)
            if (rawTrackingUrl != null) {
                // String.replace swaps every occurrence of each placeholder. The timestamp is the
                // current time in epoch milliseconds.
                thirdPartyPixel = rawTrackingUrl.replace("#VGUID#", pageViewGuid).replace("#TIMESTAMP#", System.currentTimeMillis().toString())
            }
            if (thirdPartyPixel != null) {
                GamblingPartnerPixelTracker.trackIfNecessary(requireContext(), bettingProviderId, thirdPartyPixel)
            }
        }
    }

    /**
     * This holder has no data to bind. Its click listener is set once in init and opens the
     * constant clickthrough URL with an ACTION_VIEW intent.
     */
    private class LogoViewHolder(binding: ListItemPlayerProfileOddsLogoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val context = binding.root.context
            binding.root.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ODDS_LOGO_CLICKTHROUGH_URL))
                // The intent is started only if some activity can handle it, which avoids
                // ActivityNotFoundException on devices with no handler.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Shows the football matchup card. All of the layout work is done by MatchupBinder, using the
     * MatchupState that setData has already built.
     */
    private class FootballMatchUpViewHolder(val binding: ListItemPlayerProfileMatchupCardFootballBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PlayerOddsListItem.MatchupFootball) {
            binding.bind(data)
        }

        private fun ListItemPlayerProfileMatchupCardFootballBinding.bind(data: PlayerOddsListItem.MatchupFootball) {
            MatchupBinder.bind(this, data.matchup)
        }
    }

    /**
     * Shows the baseball matchup: a date header and a time, then each team's logo and starting
     * pitcher, then the moneylines and total, but only when the odds come from the preferred book.
     */
    private class BaseballMatchUpViewHolder(val binding: ListItemPlayerProfileOddsBaseballMatchupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PlayerOddsListItem.MatchupBaseball) {
            binding.bind(data)
        }

        private fun ListItemPlayerProfileOddsBaseballMatchupBinding.bind(data: PlayerOddsListItem.MatchupBaseball) {
            title.text = root.context.getString(R.string.player_profile_matchup_card_title_with_date, FantasyDataUtils.formatEpochTime(data.matchup?.matchup?.scheduled_time, "EEE M/d", ""))
            time.text = FantasyDataUtils.formatEpochTime(data.matchup?.matchup?.scheduled_time, "h:mm a", "")
            data.matchup?.matchup?.away_team?.let { team ->
                awayTeamLogo.setImageResource(FantasyDataUtils.getResourceForTeam("baseball", team.team_abbr))
                // A missing or blank first name shows the TBA text in place of the pitcher's name.
                // The stats text is not touched on this path.
                if (team.firstname.isNullOrBlank()) {
                    awayTeamPitcher.text = root.context.getString(R.string.player_profile_tba)
                } else {
                    awayTeamPitcher.text = root.context.getString(R.string.player_profile_odds_starting_pitcher, FantasyDataUtils.shortenPlayerName(team.firstname, team.lastname))
                    // Wins and losses fall back to 0 when missing. ERA goes through
                    // defaultIfNotFloat with 0f as its fallback.
                    awayTeamStats.text = root.context.getString(R.string.player_profile_odds_starting_pitcher_stats,
                            team.stats?.W ?: 0, team.stats?.L ?: 0,
                            FantasyDataUtils.defaultIfNotFloat(team.stats?.ERA, 0f)
                    )
                }
            }

            data.matchup?.matchup?.home_team?.let { team ->
                homeTeamLogo.setImageResource(FantasyDataUtils.getResourceForTeam("baseball", team.team_abbr))
                if (team.firstname.isNullOrBlank()) {
                    homeTeamPitcher.text = root.context.getString(R.string.player_profile_tba)
                } else {
                    homeTeamPitcher.text = root.context.getString(R.string.player_profile_odds_starting_pitcher, FantasyDataUtils.shortenPlayerName(team.firstname, team.lastname))
                    homeTeamStats.text = root.context.getString(R.string.player_profile_odds_starting_pitcher_stats,
                            team.stats?.W ?: 0, team.stats?.L ?: 0,
                            FantasyDataUtils.defaultIfNotFloat(team.stats?.ERA, 0f)
                    )
                }
            }

            // When the odds are not from the preferred book, the odds views are hidden and the
            // method returns early. Holders are recycled, so the VISIBLE calls below are needed to
            // show those views again for a later row that does have preferred-book odds.
            if (!FantasyDataUtils.parseBoolean(data.matchup?.odds_from_preferred_book)) {
                homeTeamMoneyline.visibility = View.GONE
                awayTeamMoneyline.visibility = View.GONE
                total.visibility = View.GONE
                return
            }
            homeTeamMoneyline.visibility = View.VISIBLE
            awayTeamMoneyline.visibility = View.VISIBLE
            total.visibility = View.VISIBLE
            var awayTeamMoneylineOdds: String? = null
            var homeTeamMoneylineOdds: String? = null
            // Each team_odds entry is matched to a side by team abbreviation. Entries that match
            // neither team are ignored, and when several entries match the same team, the last one
            // wins. If the two teams had the same abbreviation, the else-if would give every
            // matching entry to the away side. A side with no match gets null text.
            data.matchup?.odds?.team_odds?.forEach {
                if (it.team_abbr == data.matchup?.matchup?.away_team?.team_abbr) {
                    awayTeamMoneylineOdds = it.moneyline?.odds
                } else if (it.team_abbr == data.matchup?.matchup?.home_team?.team_abbr) {
                    homeTeamMoneylineOdds = it.moneyline?.odds
                }
            }
            awayTeamMoneyline.text = awayTeamMoneylineOdds
            homeTeamMoneyline.text = homeTeamMoneylineOdds
            // The total text is set only when a total object is present.
            data.matchup?.odds?.total?.let {
                total.text = root.context.getString(R.string.player_profile_total, it.total)
            }
        }
    }

    /**
     * Shows the partner's disclaimer text. setData adds this row only when that text is non-null.
     */
    private class GamblingPartnerDisclaimerViewHolder(val binding: ListItemPlayerProfileOddsDisclaimerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(disclaimer: PlayerOddsListItem.Disclaimer) {
            binding.disclaimer.text = disclaimer.text
        }
    }

    /**
     * This is an inner class so that onClick can read the fragment's advertisingId and call
     * sendGameOddsClickedTrackAction. All six odds cells share this one listener. Each cell's tag
     * holds its selection id, which bind writes, or null.
     */
    private inner class GameOddsViewHolder(
            val binding: ListItemPlayerProfileOddsGameOddsBinding,
            val sport: String,
            val gamblingPartner: GamblingPartner?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Read once, when the holder is created. This assumes the item view's context is the
         * BaseActivity itself, otherwise the cast throws.
         */
        val pageViewGuid: String = (itemView.context as BaseActivity).pageViewGuid

        init {
            binding.team1Spread.setOnClickListener(this)
            binding.team1Moneyline.setOnClickListener(this)
            binding.totalOver.setOnClickListener(this)
            binding.team2Spread.setOnClickListener(this)
            binding.team2Moneyline.setOnClickListener(this)
            binding.totalUnder.setOnClickListener(this)

            // labels depend on the sport: spread / over-under for football, run line / total for baseball
            if (sport == "football") {
                binding.gameOddsSpreadLabel.text = binding.root.context.getString(R.string.player_profile_odds_spread)
                binding.gameOddsTotalLabel.text = binding.root.context.getString(R.string.player_profile_odds_total_over_under)
            } else if (sport == "baseball") {
                binding.gameOddsSpreadLabel.text = binding.root.context.getString(R.string.player_profile_odds_run_line)
                binding.gameOddsTotalLabel.text = binding.root.context.getString(R.string.player_profile_odds_total)
            }
        }

        override fun onClick(v: View?) {
            // An enabled cell's tag holds its selection id. buildWHUrl gets the fragment's
            // advertisingId here, not the value passed to bind.
            val selectionId = v?.tag as String?
            val affUrl = PlayerOddsUtil.buildWHUrl(gamblingPartner, selectionId, pageViewGuid, advertisingId, sport)
            // When no URL can be built, the tap does nothing. Otherwise the click is tracked
            // first, and then the URL is posted for whatever subscriber loads web URLs.
            affUrl?.let {
                sendGameOddsClickedTrackAction(Uri.parse(it), selectionId)
                EventBus.getDefault().post(CommonEvents.LoadWebUrlEvent(it))
            }
        }

        fun bind(data: PlayerOddsListItem.GameOdds, advertisingId: String) {
            // A recycled holder may still show the previous game. Clearing first means any cell
            // that the new data leaves unset shows "-" and is disabled.
            clear()

            // Both panels are hidden first, and then exactly one is shown. A bye shows the bye
            // message, odds that are not from the preferred book show the no-odds message, and
            // otherwise the odds grid is shown.
            binding.noData.visibility = View.GONE
            binding.gameOdds.visibility = View.GONE
            if (data.isOnBye) {
                binding.noData.visibility = View.VISIBLE
                binding.noDataMessage.text = binding.root.context.getString(R.string.player_profile_odds_on_bye)
                return
            }
            // setData always passes a GameMatchup, which is empty when the odds have none, so the
            // flag is read from that object.
            if (!FantasyDataUtils.parseBoolean(data.gameMatchup?.odds_from_preferred_book)) {
                binding.noData.visibility = View.VISIBLE
                binding.noDataMessage.text = binding.root.context.getString(R.string.player_profile_no_odds_available)
                return
            }

            binding.gameOdds.visibility = View.VISIBLE
            var total = data.gameMatchup?.odds?.total
            var gameTotalOver: String? = null
            var gameTotalOverLabel: String? = null
            var gameTotalUnder: String? = null
            var gameTotalUnderLabel: String? = null
            // The labels are built only when the total value is non-empty. For example, a total of
            // "8.5" with over_odds "-110" and empty under_odds gives the over cell the label
            // "O8.5" and the odds "-110", while the under cell keeps "-".
            if (total != null && !total.total.isNullOrEmpty()) {
                if (!total.over_odds.isNullOrEmpty()) {
                    gameTotalOverLabel = "O${total.total}"
                    gameTotalOver = "${total.over_odds}"
                }
                if (!total.under_odds.isNullOrEmpty()) {
                    gameTotalUnderLabel = "U${total.total}"
                    gameTotalUnder = "${total.under_odds}"
                }
            }

            // The first team_odds entry fills team 1 and the over cell, and the second fills team
            // 2 and the under cell. With fewer than two entries, the missing side keeps its
            // cleared dashes, including its total cell, even when a total exists.
            var team_odds = data.gameMatchup?.odds?.team_odds?.getOrNull(0)
            team_odds?.let {
                //          Team Name and spread
                binding.team1Name.text = it.team_abbr ?: "-"
                var selectionId = it.spread?.selection_id
                // the selection id is dropped unless the user is in a legal state, which disables the tap target
                val canSelectSpread = (it.spread != null && selectionId != null && gamblingPartner != null && gamblingPartner.isUserInLegalState() == true)
                if (!canSelectSpread) selectionId = null
                binding.team1Spread.setLine(it.spread?.spread ?: "-")
                binding.team1Spread.setOdds(it.spread?.odds ?: "-")
                // The cell is enabled only for a non-empty selection id, so an empty id leaves the
                // cell disabled even though it is stored in the tag.
                binding.team1Spread.isEnabled = !selectionId.isNullOrEmpty()
                // onClick reads this tag to build the link.
                binding.team1Spread.tag = selectionId

//                Team Moneyline
                selectionId = it.moneyline?.selection_id
                val canSelectMoneyline = (it.moneyline != null && selectionId != null && gamblingPartner != null && gamblingPartner.isUserInLegalState() == true)
                if (!canSelectMoneyline) selectionId = null
                binding.team1Moneyline.setLine(it.moneyline?.odds ?: "-")
                // A moneyline cell shows its odds as the line and hides the second text field.
                binding.team1Moneyline.hideOdds()
                binding.team1Moneyline.isEnabled = !selectionId.isNullOrEmpty()
                binding.team1Moneyline.tag = selectionId

//                 Total and 'over'
                selectionId = total?.selection_ids?.over
                // The over selection id is used only if the user is in a legal state, the same
                // rule as the spread and moneyline cells.
                val canSelectOver = (total?.selection_ids?.over != null && selectionId != null && gamblingPartner != null && gamblingPartner.isUserInLegalState() == true)
                if (!canSelectOver) selectionId = null
                binding.totalOver.setLine(gameTotalOverLabel ?: "-")
                binding.totalOver.setOdds(gameTotalOver ?: "-")
                binding.totalOver.isEnabled = !selectionId.isNullOrEmpty()
                binding.totalOver.tag = selectionId
            }

            team_odds = data.gameMatchup?.odds?.team_odds?.getOrNull(1)
            team_odds?.let {
//                Team Name and spread
                binding.team2Name.text = it.team_abbr ?: "-"
                var selectionId = it.spread?.selection_id
                // the selection id is dropped unless the user is in a legal state, which disables the tap target
                val canSelectSpread = selectionId != null && it.spread != null && gamblingPartner?.isUserInLegalState() == true
                if (!canSelectSpread) selectionId = null
                binding.team2Spread.setLine(it.spread?.spread ?: "-")
                binding.team2Spread.setOdds(it.spread?.odds ?: "-")
                binding.team2Spread.isEnabled = !selectionId.isNullOrEmpty()
                binding.team2Spread.tag = selectionId

//              Team Moneyline
                selectionId = it.moneyline?.selection_id
                val canSelectMoneyline = (selectionId != null && it.moneyline != null && gamblingPartner?.isUserInLegalState() == true)
                if (!canSelectMoneyline) selectionId = null
                binding.team2Moneyline.setLine(it.moneyline?.odds ?: "-")
                binding.team2Moneyline.hideOdds()
                binding.team2Moneyline.isEnabled = !selectionId.isNullOrEmpty()
                binding.team2Moneyline.tag = selectionId

//                 Total and 'under'
                selectionId = total?.selection_ids?.under
                // The under cell follows the same rule as the over cell, but takes the under
                // selection id.
                val canSelectUnder = (selectionId != null && total?.selection_ids?.under != null && gamblingPartner?.isUserInLegalState() == true)
                if (!canSelectUnder) selectionId = null
                binding.totalUnder.setLine(gameTotalUnderLabel ?: "-")
                binding.totalUnder.setOdds(gameTotalUnder ?: "-")
                binding.totalUnder.isEnabled = !selectionId.isNullOrEmpty()
                binding.totalUnder.tag = selectionId
            }
        }

        /**
         * Puts all six cells and both team names back to "-" and disables every cell. bind calls
         * this before it fills anything in.
         */
        fun clear() {
//          Team Name and spread
            binding.team1Name.text = "-"
            binding.team1Spread.setLine("-")
            binding.team1Spread.setOdds("-")
            binding.team1Spread.isEnabled = false

//              Team Moneyline
            binding.team1Moneyline.setLine("-")
            binding.team1Moneyline.hideOdds()
            binding.team1Moneyline.isEnabled = false

//                 Total and 'over'
            binding.totalOver.setLine("-")
            binding.totalOver.setOdds("-")
            binding.totalOver.isEnabled = false

//                Team Name and spread
            binding.team2Name.text = "-"
            binding.team2Spread.setLine("-")
            binding.team2Spread.setOdds("-")
            binding.team2Spread.isEnabled = false

//              Team Moneyline
            binding.team2Moneyline.setLine("-")
            binding.team2Moneyline.hideOdds()
            binding.team2Moneyline.isEnabled = false

//                 Total and 'under'
            binding.totalUnder.setLine("-")
            binding.totalUnder.setOdds("-")
            binding.totalUnder.isEnabled = false
        }
    }

    /**
     * Passes the props data to the custom player props view, with the page-view guid read from the
     * activity each time a row is bound.
     */
    private class PlayerPropsViewHolder(val binding: ListItemPlayerProfileOddsPlayerPropsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PlayerOddsListItem.PlayerProps, advertisingId: String, sport: String) {
            val pageViewGuid = (itemView.context as BaseActivity).pageViewGuid
            binding.playerPropsView.bind(
                    playerProps = data.playerProps,
                    isOnBye = data.isOnBye,
                    gamblingPartner = data.gamblingPartner,
                    pageViewGuid = pageViewGuid,
                    advertisingId = advertisingId,
                    sport = sport
            )
        }
    }

    /**
     * Each row kind fixes its own view type, and the adapter uses it in both onCreateViewHolder
     * and onBindViewHolder. Logo is a single object because it carries no data. The order of rows
     * on screen comes from setData, not from these numbers.
     */
    private sealed class PlayerOddsListItem(val viewType: Int) {
        companion object {
            const val VIEW_TYPE_LOGO = 0
            const val VIEW_TYPE_GAMBLING_PARTNER_DISCLAIMER = 1
            const val VIEW_TYPE_MATCH_UP_FOOTBALL = 2
            const val VIEW_TYPE_MATCH_UP_BASEBALL = 3
            const val VIEW_TYPE_GAME_ODDS = 4
            const val VIEW_TYPE_PLAYER_PROPS = 5
        }

        object Logo : PlayerOddsListItem(VIEW_TYPE_LOGO)
        data class MatchupFootball(val matchup: MatchupState) : PlayerOddsListItem(VIEW_TYPE_MATCH_UP_FOOTBALL)
        data class MatchupBaseball(val matchup: GameMatchup?) : PlayerOddsListItem(VIEW_TYPE_MATCH_UP_BASEBALL)
        data class Disclaimer(val text: String?) : PlayerOddsListItem(VIEW_TYPE_GAMBLING_PARTNER_DISCLAIMER)
        data class GameOdds(val gamblingPartner: GamblingPartner?, val gameMatchup: GameMatchup?, val isOnBye: Boolean) : PlayerOddsListItem(VIEW_TYPE_GAME_ODDS)
        data class PlayerProps(val gamblingPartner: GamblingPartner?, val playerProps: com.renvivex.sports.fantasy.data.profile.PlayerProps?, val isOnBye: Boolean) : PlayerOddsListItem(VIEW_TYPE_PLAYER_PROPS)
    }

    /**
     * This is an inner class so that it can read myFantasyTeam, the fragment's context and
     * advertisingId. The list is replaced as a whole by setData.
     */
    inner class OddsAdapter(val gamblingPartner: GamblingPartner?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val data: MutableList<PlayerOddsListItem> = mutableListOf()
        /**
         * Set only for football, from the matchup card's weekday and time joined by a space and
         * trimmed. For example, "Sun" with an empty time gives "Sun".
         */
        var matchupDateTime: String? = null
        /**
         * Comes from the matchup's on_bye flag and is false when the matchup or the flag is
         * missing. It is copied into the game odds and player props rows.
         */
        var isOnBye = false

        override fun getItemViewType(position: Int): Int {
            return data[position].viewType
        }

        /**
         * Builds the rows in order. For football: the matchup card if one can be built, the logo,
         * the disclaimer, the game odds and the player props. For baseball: the matchup if a game
         * matchup exists, the disclaimer and the game odds. Any other sport gets only the
         * disclaimer and the game odds. The disclaimer needs preferred-book odds and a partner
         * with disclaimer text. The game odds row is always present.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setData(playerProfile: PlayerProfile?, matchup: Matchup?, odds: PlayerProfileOdds?) {
            data.clear()
            isOnBye = matchup?.on_bye ?: false
            matchupDateTime = null
            when (myFantasyTeam.sport) {
                "football" -> {
                    MatchupState.getCard(
                            context = context,
                            playerProfile = playerProfile,
                            myFantasyTeam = myFantasyTeam,
                            game = playerProfile?.schedule?.games?.firstOrNull()
                    )?.let {
                        matchupDateTime = "${it.dayOfWeek} ${it.matchupTime}".trim()
                        data.add(PlayerOddsListItem.MatchupFootball(it))
                    }
                }
                "baseball" -> odds?.game_matchup?.let {
                    data.add(PlayerOddsListItem.MatchupBaseball(it))
                }
            }

            if (myFantasyTeam.sport == "football") data.add(PlayerOddsListItem.Logo)
            //only add Disclaimer when ODDS_FROM_PREFERRED_BOOK is true
            if (FantasyDataUtils.parseBoolean(odds?.game_matchup?.odds_from_preferred_book)) {
                gamblingPartner?.disclaimer?.let { data.add(PlayerOddsListItem.Disclaimer(it)) }
            }
            // An empty GameMatchup stands in when the odds have no game matchup, so the row still
            // shows the bye or no-odds message.
            data.add(PlayerOddsListItem.GameOdds(gamblingPartner, odds?.game_matchup ?: GameMatchup(), isOnBye))
            if (myFantasyTeam.sport == "football") data.add(PlayerOddsListItem.PlayerProps(gamblingPartner, odds?.player_props ?: com.renvivex.sports.fantasy.data.profile.PlayerProps(), isOnBye))
            // Every row may have changed, so the whole list is refreshed at once.
            notifyDataSetChanged()
        }

        /**
         * Each of the six view types gets its own holder, and any other value throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            PlayerOddsListItem.VIEW_TYPE_LOGO -> LogoViewHolder(ListItemPlayerProfileOddsLogoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            PlayerOddsListItem.VIEW_TYPE_MATCH_UP_FOOTBALL -> FootballMatchUpViewHolder(ListItemPlayerProfileMatchupCardFootballBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            PlayerOddsListItem.VIEW_TYPE_MATCH_UP_BASEBALL -> BaseballMatchUpViewHolder(ListItemPlayerProfileOddsBaseballMatchupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            PlayerOddsListItem.VIEW_TYPE_GAMBLING_PARTNER_DISCLAIMER -> GamblingPartnerDisclaimerViewHolder(ListItemPlayerProfileOddsDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // The sport and the partner are fixed when the holder is created, because the holder
            // sets its labels once in init.
            PlayerOddsListItem.VIEW_TYPE_GAME_ODDS -> GameOddsViewHolder(ListItemPlayerProfileOddsGameOddsBinding.inflate(LayoutInflater.from(parent.context), parent, false), myFantasyTeam.sport!!, gamblingPartner)
            PlayerOddsListItem.VIEW_TYPE_PLAYER_PROPS -> PlayerPropsViewHolder(ListItemPlayerProfileOddsPlayerPropsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemViewType = getItemViewType(position)
            // There is no branch for the logo row, because its holder needs no data for each
            // position.
            when (itemViewType) {
                PlayerOddsListItem.VIEW_TYPE_MATCH_UP_FOOTBALL -> (holder as FootballMatchUpViewHolder).bind(data[position] as PlayerOddsListItem.MatchupFootball)
                PlayerOddsListItem.VIEW_TYPE_MATCH_UP_BASEBALL -> (holder as BaseballMatchUpViewHolder).bind(data[position] as PlayerOddsListItem.MatchupBaseball)
                PlayerOddsListItem.VIEW_TYPE_GAMBLING_PARTNER_DISCLAIMER -> (holder as GamblingPartnerDisclaimerViewHolder).bind(data[position] as PlayerOddsListItem.Disclaimer)
                PlayerOddsListItem.VIEW_TYPE_GAME_ODDS -> (holder as GameOddsViewHolder).bind(data[position] as PlayerOddsListItem.GameOdds, advertisingId)
                PlayerOddsListItem.VIEW_TYPE_PLAYER_PROPS -> (holder as PlayerPropsViewHolder).bind(data[position] as PlayerOddsListItem.PlayerProps, advertisingId, myFantasyTeam.sport!!)
            }
        }

        override fun getItemCount() = data.size

    }

    /**
     * Builds the exit-link tracking data from the clicked URL and selection id, then sends it as a
     * track action tagged with the current team.
     */
    private fun sendGameOddsClickedTrackAction(uri: Uri, selectionId: String? = null) {
        OmnitureOntology.sendOmnitureTrackAction(
                context = requireContext(),
                tag = "FragmentPlayerProfile",
                team = myFantasyTeam,
                action = "williamH_click",
                extras = GamblingPartnerUtil.buildExitLinkTrackingData(
                        exitLinkUrl = uri,
                        webPageTitle = "roster six pack odds",
                        cntntId = "odds",
                        selectionId = selectionId
                )
        )
    }

    override fun registerOnEventBus(): Boolean = false

    companion object {
        /**
         * The link opened by a tap on the logo row.
         */
        private const val ODDS_LOGO_CLICKTHROUGH_URL = "https://sports.betmgm.com/en/sports/football-11/betting/usa-9/nfl-35"
        /**
         * Stores the team under the key that onCreate reads back with getParcelable.
         */
        fun newInstance(team: MyFantasyTeam) = PlayerProfileOddsFragment().apply {
            arguments = bundleOf("extra_my_fantasy_team" to team)
        }
    }

}
