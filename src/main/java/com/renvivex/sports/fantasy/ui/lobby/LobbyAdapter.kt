/*
 * Renders the fantasy lobby as one RecyclerView list of LobbySection items, giving each section
 * subtype its own view type, layout and view holder. ListAdapter diffs each submitted list with
 * lobbyDiffUtil, which matches the single-instance sections by type and matchup cards by their
 * team's spoeKey. The holders turn section data into rows, such as a nested horizontal team list,
 * per-sport create-league rows, app links and scorecards, and send every tap to the constructor
 * callbacks. getItemViewType, onCreateViewHolder and onBindViewHolder branch on the same ten
 * section kinds and must be kept in step.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.menu.DynamicMenu
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemLobbyCreateLeagueSectionBinding
import com.renvivex.sports.fantasy.databinding.ListItemLobbyMoreAppsAndGamesSectionBinding
import com.renvivex.sports.fantasy.databinding.ListItemLobbyMoreSportsSectionBinding
import com.renvivex.sports.fantasy.databinding.ListItemLobbyMyMatchupH2hBinding
import com.renvivex.sports.fantasy.databinding.ListItemLobbyMyMatchupsHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemLobbyMyTeamSectionBinding
import com.renvivex.sports.fantasy.databinding.ViewDividerBinding
import com.renvivex.sports.fantasy.databinding.ViewListSpacerTransparentBinding
import com.renvivex.sports.fantasy.databinding.ViewScorecardEmptyBinding
import com.renvivex.sports.fantasy.databinding.ViewScorecardRankRotoBinding
import com.renvivex.sports.fantasy.model.scores.MatchupEntry
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.CreateLeagueSection
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.DividerLine
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.DividerSpacer
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.EmptyMatchup
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.H2HMatchup
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.MoreAppsAndGamesSection
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.MoreSportsSection
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.MyMatchupHeader
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.MyTeamsSection
import com.renvivex.sports.fantasy.ui.lobby.LobbySection.RankedMatchup
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.ListItemTwoLineLargeIcon


/**
 * Sections that appear once in the list match by type alone, so a new instance with new data
 * animates as a change rather than a removal plus an insertion.
 */
val lobbyDiffUtil = object : DiffUtil.ItemCallback<LobbySection>() {
    override fun areItemsTheSame(oldItem: LobbySection, newItem: LobbySection): Boolean {
        // Pairs not matched by any branch, such as dividers or mixed types, fall back to equals.
        return when {
            oldItem is LobbySection.MyTeamsSection &&
                newItem is LobbySection.MyTeamsSection -> true

            oldItem is LobbySection.MyMatchupHeader &&
                newItem is LobbySection.MyMatchupHeader -> true

            oldItem is LobbySection.MoreSportsSection
                && newItem is LobbySection.MoreSportsSection-> true

            oldItem is LobbySection.CreateLeagueSection
                && newItem is LobbySection.CreateLeagueSection-> true

            oldItem is LobbySection.MoreAppsAndGamesSection
                && newItem is LobbySection.MoreAppsAndGamesSection-> true

            // Matchup cards match when their teams' spoeKey values are equal; if both teams are
            // null, both keys are null and the cards count as the same item.
            oldItem is LobbySection.H2HMatchup
                && newItem is LobbySection.H2HMatchup -> {
                oldItem.score.fantasyTeam?.spoeKey == newItem.score.fantasyTeam?.spoeKey
            }

            oldItem is LobbySection.RankedMatchup
                && newItem is LobbySection.RankedMatchup -> {
                oldItem.score.fantasyTeam?.spoeKey == newItem.score.fantasyTeam?.spoeKey
            }

            oldItem is LobbySection.EmptyMatchup
                && newItem is LobbySection.EmptyMatchup -> {
                oldItem.score.fantasyTeam?.spoeKey == newItem.score.fantasyTeam?.spoeKey
            }

            else -> newItem == oldItem
        }
    }

    // MyTeamsSection compares position by position. Reordered teams count as changed, as does
    // any other change to a team; a change in the number of create-league products (none until
    // the sports season loads) does too.
    override fun areContentsTheSame(oldItem: LobbySection, newItem: LobbySection): Boolean {
        // Every section other than MyTeamsSection is compared with equals.
        return when {
            oldItem is LobbySection.MyTeamsSection &&
                newItem is LobbySection.MyTeamsSection -> {
                // Checking unique the league teams by leagueId and sportId
                oldItem.fantasyTeams.size == newItem.fantasyTeams.size
                    && List(oldItem.fantasyTeams.size) { index ->
                    val oldTeam = oldItem.fantasyTeams[index]
                    // Indexing newItem is in range because the size check runs first and && stops
                    // before the List builder when sizes differ.
                    val newTeam = newItem.fantasyTeams[index]

                    oldTeam.sport == newTeam.sport
                        && oldTeam.leagueId == newTeam.leagueId
                        && oldTeam == newTeam

                }.all { it } && oldItem.products.size == newItem.products.size
            }

            else -> newItem == oldItem

        }
    }
}

/**
 * Callbacks are held only to be wired into holders, nested adapters and row views; the adapter
 * itself keeps no list state beyond ListAdapter's.
 */
class LobbyAdapter(
  val fantasySharedPref: FantasySharedPref,
  val onTeamClicked: (FantasyTeam) -> Unit,
  val onCreateLeagueTeamItemClicked: (List<SportsSeasonBody.Product>) -> Unit,
  val onRemoveCreateLeagueItem: () -> Unit,
  val onManageTeamsClicked: () -> Unit,
  val onMatchupClicked: (FantasyTeam, MatchupEntry?) -> Unit,
  val onMoreSportsClicked: () -> Unit,
  val onCreateLeagueClicked: (isUserLoggedIn: Boolean, SportsSeasonBody.Product) -> Unit,
  val onMoreAppsAndGamesItemClicked: (item: DynamicMenu.Item) -> Unit,
) : ListAdapter<LobbySection, RecyclerView.ViewHolder>(lobbyDiffUtil) {

  /**
   * The values only need to be distinct; getItemViewType produces them and onCreateViewHolder maps
   * them back to layouts.
   */
  companion object {
    private const val VIEW_MY_TEAMS = 0
    private const val VIEW_MORE_SPORTS = 1
    private const val VIEW_CREATE_LEAGUE = 2
    private const val VIEW_MORE_APPS_AND_GAMES = 3
    private const val VIEW_MATCHUP_HEADER = 4
    private const val VIEW_MATCHUPS_H2H = 5
    private const val VIEW_MATCHUPS_RANKED = 6
    private const val VIEW_MATCHUPS_EMPTY = 7
    private const val VIEW_DIVIDER_LINE = 8
    private const val VIEW_DIVIDER_SPACER = 9
  }

  /**
   * The when has no else, so it must cover every LobbySection subtype, and adding a subtype will
   * not compile until it gets a view type here.
   */
  override fun getItemViewType(position: Int): Int {
    val section = getItem(position)
    return when (section) {
      is MyTeamsSection -> VIEW_MY_TEAMS
      is MyMatchupHeader -> VIEW_MATCHUP_HEADER
      is EmptyMatchup -> VIEW_MATCHUPS_EMPTY
      is H2HMatchup -> VIEW_MATCHUPS_H2H
      is RankedMatchup -> VIEW_MATCHUPS_RANKED
      is MoreSportsSection -> VIEW_MORE_SPORTS
      is CreateLeagueSection -> VIEW_CREATE_LEAGUE
      is MoreAppsAndGamesSection -> VIEW_MORE_APPS_AND_GAMES
      is DividerLine -> VIEW_DIVIDER_LINE
      is DividerSpacer -> VIEW_DIVIDER_SPACER
    }
  }

  /**
   * Layouts inflate with attachToRoot false because RecyclerView attaches holder views itself; an
   * id outside the companion constants throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_MY_TEAMS -> MyTeamSectionViewHolder(
        ListItemLobbyMyTeamSectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_MORE_SPORTS -> MoreSportsViewHolder(
        ListItemLobbyMoreSportsSectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )

      VIEW_MATCHUP_HEADER -> MyMatchupsHeaderViewHolder(
        ListItemLobbyMyMatchupsHeaderBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_MATCHUPS_H2H -> ScorecardH2HViewHolder(
        ListItemLobbyMyMatchupH2hBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_MATCHUPS_RANKED -> ScorecardRankedRotoViewHolder(
        ViewScorecardRankRotoBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_MATCHUPS_EMPTY -> ScorecardEmptyViewHolder(
        ViewScorecardEmptyBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_CREATE_LEAGUE -> CreateLeagueViewHolder(
        ListItemLobbyCreateLeagueSectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_MORE_APPS_AND_GAMES -> MoreAppsAndGamesViewHolder(
        ListItemLobbyMoreAppsAndGamesSectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_DIVIDER_LINE -> DividerLineViewHolder(
        ViewDividerBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      VIEW_DIVIDER_SPACER -> DividerSpacerViewHolder(
        ViewListSpacerTransparentBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      else -> throw IllegalArgumentException("Unsupported View Type")
    }
  }

  /**
   * The as? casts make a mismatched holder a silent no-op instead of a crash; the header and
   * dividers have nothing to bind.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val section = getItem(position)) {
      is MyTeamsSection -> (holder as? MyTeamSectionViewHolder)?.bind(section)
      is MyMatchupHeader -> {}
      is EmptyMatchup -> (holder as? ScorecardEmptyViewHolder)?.bind(section.score)
      is H2HMatchup -> (holder as? ScorecardH2HViewHolder)?.bind(section.score)
      is RankedMatchup -> (holder as? ScorecardRankedRotoViewHolder)?.bind(section.score)
      is MoreSportsSection -> (holder as? MoreSportsViewHolder)?.bind()
      is CreateLeagueSection -> (holder as? CreateLeagueViewHolder)?.bind(section)
      is MoreAppsAndGamesSection -> (holder as? MoreAppsAndGamesViewHolder)?.bind(section)
      is DividerLine, is DividerSpacer -> {
        // no-op
      }
    }
  }

  /**
   * No bind method; the header layout is shown as inflated.
   */
  inner class MyMatchupsHeaderViewHolder(
    val binding: ListItemLobbyMyMatchupsHeaderBinding
  ) : RecyclerView.ViewHolder(binding.root)

  /**
   * Each holder builds its nested LobbyMyTeamsAdapter and horizontal layout manager once in init,
   * and keeps them when recycled, so bind only submits data.
   */
  inner class MyTeamSectionViewHolder(
    val binding: ListItemLobbyMyTeamSectionBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    init {/** Sets up the recycler view for my teams **/
      val myTeamsAdapter = LobbyMyTeamsAdapter(
        fantasySharedPref,
        onTeamClicked,
        onRemoveCreateLeagueItem
      )
      binding.lobbyMyTeamsRecyclerview.adapter = myTeamsAdapter
      binding.lobbyMyTeamsRecyclerview.layoutManager =
        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    }

    fun bind(myTeamsSection: MyTeamsSection) {
      // For example, three teams with none valid gives 0, which hides the nested list and shows
      // the all-hidden message; in that case nothing is submitted, so the nested adapter keeps its
      // last list.
      val valid = myTeamsSection.fantasyTeams.count { fantasyTeam -> fantasyTeam.isValid }
      if (valid == 0) {
        binding.lobbyMyTeamsRecyclerview.visibility = View.GONE
        binding.allTeamsHidden.visibility = View.VISIBLE
      } else {
        binding.lobbyMyTeamsRecyclerview.visibility = View.VISIBLE
        binding.allTeamsHidden.visibility = View.GONE
        (binding.lobbyMyTeamsRecyclerview.adapter as LobbyMyTeamsAdapter).run {
          // A fresh copy is submitted because ListAdapter ignores a resubmission of the same list
          // instance.
          submitList(myTeamsSection.fantasyTeams.toMutableList())
          // Reassigned on every bind so the click uses this section's products, not those of a
          // section bound earlier.
          onCreateLeagueClicked = {
            onCreateLeagueTeamItemClicked(myTeamsSection.products)
          }
        }
      }
      // Set whether or not any team is valid, so the header action works in both states.
      binding.myTeamsListHeader.textActionOnClick = onManageTeamsClicked
    }
  }

  inner class MoreSportsViewHolder(
    val binding: ListItemLobbyMoreSportsSectionBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A new row is built and handed to setItems on every bind; nothing is cached between binds.
     */
    fun bind() {
      val context = binding.root.context
      // The tint is read from the current theme, so the icon follows the active theme's color.
      val iconTint = FantasyViewUtils.getThemeColor(context, R.attr.dynamicIconPrimary)

      val moreSportsListItem = FantasyHomeListItemTwoLine(context).apply {
        setBackgroundResource(R.drawable.surface_primary_ripple)
        title = context.getString(R.string.lobby_more_sports_item_title)
        iconResource = R.drawable.cbs
        this.iconTint = ColorStateList.valueOf(iconTint)

        val description =
          context.getString(R.string.lobby_more_sports_item_description)
        this.description = description

        setOnClickListener {
          onMoreSportsClicked.invoke()
        }
      }

      binding.moreSportsSection.setItems(listOf(moreSportsListItem))
    }
  }

  inner class CreateLeagueViewHolder(
    val binding: ListItemLobbyCreateLeagueSectionBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(createLeagueSection: LobbySection.CreateLeagueSection) {
      val context = binding.root.context

      /**
       * create one CreateLeagueListItemTwoLine for every product with a supported sport.
       */
      val views = createLeagueSection.products
        .filter { product -> product.sport in listOf("baseball", "hockey", "football", "basketball") }
        .map { product ->
        CreateLeagueListItemTwoLine(context).apply {
          setBackgroundResource(R.drawable.surface_primary_ripple)
          // Products with a null or unsupported sport were filtered out above, so the helpers
          // below always find a matching branch.
          val sport = product.sport ?: ""
          title = getTitleForSport(sport)
          icon = getIconForSport(sport)
          iconBackgroundRes = getIconBackgroundForSport(sport)
          description = getCreateLeagueDescription(product)
          // Closed registration hides the button and disables the row; a disabled view does not
          // deliver clicks, so the listener below only fires for open products.
          showButton = product.isRegistrationOpen()
          setEnabled(product.isRegistrationOpen())
          setOnClickListener {
            onCreateLeagueClicked(
              createLeagueSection.isUserLoggedIn,
              product
            )
          }
        }
      }

      binding.createLeagueSection.setItems(views)
    }

    /**
     * Only the four listed sports are supported. Any other value throws; bind skips products
     * with other sports before calling these helpers.
     */
    private fun getTitleForSport(sport: String): String {
      val context = binding.root.context
      return when (sport) {
        "baseball" -> context.getString(R.string.lobby_fantasy_baseball)
        "hockey" -> context.getString(R.string.lobby_fantasy_hockey)
        "football" -> context.getString(R.string.lobby_fantasy_football)
        "basketball" -> context.getString(R.string.lobby_fantasy_basketball)
        else -> throw IllegalArgumentException("Unsupported sport: $sport")
      }
    }

    private fun getIconForSport(sport: String): Int {
      return when (sport) {
        "baseball" -> R.drawable.baseball_unselected
        "hockey" -> R.drawable.hockey_unselected
        "football" -> R.drawable.football_unselected
        "basketball" -> R.drawable.basketball_unselected
        else -> throw IllegalArgumentException("Unsupported sport: $sport")
      }
    }

    private fun getIconBackgroundForSport(sport: String): Int {
      return when (sport) {
        "baseball" -> R.drawable.gradient_rounded_square_baseball
        "hockey" -> R.drawable.gradient_rounded_square_hockey
        "football" -> R.drawable.gradient_rounded_square_football
        "basketball" -> R.drawable.gradient_rounded_square_basketball
        else -> throw IllegalArgumentException("Unsupported sport: $sport")
      }
    }

    /**
     * Open products show the price from discount_price, or full_price when the discount is null; a
     * null or closed product shows the registration-closed text.
     */
    private fun getCreateLeagueDescription(product: SportsSeasonBody.Product?): String {
      val context = binding.root.context
      return if (product == null || !product.isRegistrationOpen()) {
        context.getString(R.string.lobby_registration_closed)
      } else {
        context.getString(
          R.string.lobby_league_price,
          product.discount_price ?: product.full_price
        )
      }
    }
  }

  inner class MoreAppsAndGamesViewHolder(
    val binding: ListItemLobbyMoreAppsAndGamesSectionBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Only the first group titled exactly "More Apps & Games" is used; if none matches, views is
     * null and the section receives an empty list.
     */
    fun bind(moreAppsAndGamesSection: MoreAppsAndGamesSection) {
      val context = binding.root.context

      val views = moreAppsAndGamesSection.moreAppsAndGames.groups
        .firstOrNull { group -> group.title == "More Apps & Games" }
        ?.items
        ?.map { item ->
          ListItemTwoLineLargeIcon(context).apply {
            setBackgroundResource(R.drawable.surface_primary_ripple)
            title = item.title
            iconUrl = item.imageUrl
            description = item.description
            setOnClickListener {
              onMoreAppsAndGamesItemClicked.invoke(item)
            }
          }
        }

      binding.moreAppsSection.setItems(views ?: emptyList())
    }
  }

  inner class ScorecardEmptyViewHolder(
    val binding: ViewScorecardEmptyBinding
  ) : RecyclerView.ViewHolder(binding.root), ScorecardViewHolder {

    /**
     * The empty card binds only the shared league-name header and sport icon.
     */
    override fun bind(leagueScore: MyScores.LeagueScore?) {
      val sportsIcon = binding.scorecardLeagueName.sportsIcon
      val leagueName = binding.scorecardLeagueName.leagueName
      bindCommon(leagueScore, sportsIcon, leagueName)
    }
  }

  /**
   *  Sets up the UI and applies the LeagueScore from the provided MyScores response to elements on
   * the UI. Also sets the callback for when a matchup is clicked.
   */
  inner class ScorecardH2HViewHolder(
    val binding: ListItemLobbyMyMatchupH2hBinding
  ) : RecyclerView.ViewHolder(binding.root), ScorecardViewHolder {

    override fun bind(leagueScore: MyScores.LeagueScore?) {
      bindCommon(leagueScore, binding.h2hView.getSportsIcon(), binding.h2hView.getLeagueName())
      // Playoff icon and banner are applied after the common header and before the card binds its
      // matchup data.
      bindPlayoffTreatment(leagueScore, binding.h2hView.getPlayoffIcon(), binding.h2hView.getPlayoffBanner())
      binding.h2hView.bind(leagueScore) { matchupEntry ->
        onMatchupClicked.invoke(leagueScore?.fantasyTeam ?: return@bind, matchupEntry)
      }
    }
  }

  /**
   * Sets up the UI and applies the LeagueScore from the provided MyScores response to elements on
   * the UI. Also sets the callback for when a matchup is clicked.
   */
  inner class ScorecardRankedRotoViewHolder(
    val binding: ViewScorecardRankRotoBinding
  ) : RecyclerView.ViewHolder(binding.root), ScorecardViewHolder {

    override fun bind(leagueScore: MyScores.LeagueScore?) {
      val sportsIcon = binding.scorecardLeagueName.sportsIcon
      val leagueName = binding.scorecardLeagueName.leagueName
      bindCommon(leagueScore, sportsIcon, leagueName)

      // Fields are reset first because holders are recycled and a null team returns before any
      // field is rewritten.
      clear()

      val team = leagueScore?.team
      val fantasyTeam = leagueScore?.fantasyTeam

      if (team == null) {
        // no-op
        return
      }

      binding.teamName.text = team.name
      // "ranked" scoring shows pts, and any other type shows total; a null in the chosen field
      // gives a dash, e.g. ranked with pts null shows "—".
      val points = if (fantasyTeam?.scoringType == "ranked") {
        team.pts
      } else {
        team.total
      } ?: "—"
      // Scheduled matchups show a dash even when points are present.
      if (leagueScore?.isScheduled == true) {
        binding.teamPointsOrTotal.text = "—"
      } else {
        binding.teamPointsOrTotal.text = points
      }
      Glide.with(itemView.context)
        .load(team.logo)
        .placeholder(R.drawable.scorecard_top_avatar)
        .error(R.drawable.scorecard_top_avatar)
        .into(binding.teamLogo)
      binding.teamRankOrOrder.text = team.rank ?: "—"
      // leading_by is checked before trailing_by: leading "0" with trailing "3" shows the trailing
      // label with "3"; both "0" shows the leading label with a dash.
      val (byLabel, byCount) = when {
        team.leading_by != "0" -> itemView.context.getString(R.string.leading_by) to team.leading_by
        team.trailing_by != "0" -> itemView.context.getString(R.string.trailing_by) to team.trailing_by
        else -> itemView.context.getString(R.string.leading_by) to "—"
      }
      binding.teamLeadingOrTrailingByLabel.text = byLabel
      binding.teamLeadingOrTrailingBy.text = byCount

      // Unlike the head-to-head card, this tap passes no matchup entry, only the team.
      binding.root.setOnClickListener {
        onMatchupClicked.invoke(leagueScore?.fantasyTeam ?: return@setOnClickListener, null)
      }
    }

    /**
     * Resets every text to a dash or the leading label and reloads the default avatar, so recycled
     * holders never show another team's data.
     */
    fun clear() {
      binding.teamName.text = "—"
      binding.teamRankOrOrder.text = "—"
      binding.teamPointsOrTotal.text = "—"
      binding.teamLeadingOrTrailingByLabel.text = itemView.context.getString(R.string.leading_by)
      binding.teamLeadingOrTrailingBy.text = "—"
      Glide.with(itemView.context)
        .load(R.drawable.scorecard_top_avatar)
        .into(binding.teamLogo)
    }
  }

  /**
   * Divider and spacer holders have no bind; their layouts are static.
   */
  inner class DividerLineViewHolder(
    val binding: ViewDividerBinding
  ) : RecyclerView.ViewHolder(binding.root)

  inner class DividerSpacerViewHolder(
    val binding: ViewListSpacerTransparentBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
