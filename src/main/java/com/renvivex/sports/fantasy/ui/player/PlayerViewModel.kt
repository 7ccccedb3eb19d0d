/*
 * Backs the player profile screen: it loads the player header, then each tab's data (overview,
 * schedule, game log, career stats, news, odds) from repositories on the IO dispatcher, and
 * exposes each through its own StateFlow. The profile fetch runs first from init and sets the lock
 * flag, two-group eligibility and default batting/pitching selection; the overview, game log and
 * stats jobs join it before reading those. For players eligible for both groups, those three tabs
 * fetch batting and pitching at once and keep them in primary and secondary caches, published by
 * the shared selection. Every fetch keeps its Job to drop repeat calls while running, and any
 * failure resets the tab and posts an Error event that the UI clears with clearEvents.
 */
package com.renvivex.sports.fantasy.ui.player

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.player.PlayerCareerStatsBody
import com.renvivex.sports.fantasy.repository.player.PlayerGameLogBody
import com.renvivex.sports.fantasy.repository.player.PlayerOverviewBody
import com.renvivex.sports.fantasy.repository.player.PlayerProfileRequest
import com.renvivex.sports.fantasy.repository.player.PlayerRepository
import com.renvivex.sports.fantasy.repository.player.ScoutPayload
import com.renvivex.sports.fantasy.repository.player.ScoutPayloadPlayer
import com.renvivex.sports.fantasy.repository.player.ScoutPlayerRequest
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.tabs.gamelog.GameLogViewData
import com.renvivex.sports.fantasy.ui.player.tabs.news.NewsViewData
import com.renvivex.sports.fantasy.ui.player.tabs.odds.PlayerOddsViewData
import com.renvivex.sports.fantasy.ui.player.tabs.overview.OverviewViewData
import com.renvivex.sports.fantasy.ui.player.tabs.schedule.ScheduleViewData
import com.renvivex.sports.fantasy.ui.player.tabs.stats.CareerStatsViewData
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * fantasyTeam may be null, so every request passes its sport and league id as nullable values; the
 * saved state handle carries the navigation arguments read once in init.
 */
class PlayerViewModel @Inject constructor(
    private val application: Application,
    internal val repo: PlayerRepository,
    internal val leagueRepo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    private val state: SavedStateHandle,
    private val proTeamsRepo: ProTeamsRepository
) : ViewModel() {

    /**
     * Holds the preloaded header from the arguments until the profile fetch replaces it, and is
     * published again after scout or queue changes.
     */
    private val _playerProfileViewData = MutableStateFlow<PlayerMarqueeViewData?>(null)
    val playerProfileViewData: StateFlow<PlayerMarqueeViewData?> = _playerProfileViewData

    /**
     * Each tab state starts as Reset; a fetch moves it to Loading, then to Success (or Empty for
     * news and odds), and back to Reset on failure.
     */
    private val _scheduleUiState = MutableStateFlow<UiState<ScheduleViewData>>(UiState.Reset())
    val scheduleUiState: StateFlow<UiState<ScheduleViewData>> = _scheduleUiState

    private val _overviewUiState = MutableStateFlow<UiState<OverviewViewData>>(UiState.Reset())
    val overviewUiState: StateFlow<UiState<OverviewViewData>> = _overviewUiState

    private val _gameLogUiState = MutableStateFlow<UiState<GameLogViewData>>(UiState.Reset())
    val gameLogUiState: StateFlow<UiState<GameLogViewData>> = _gameLogUiState

    private val _careerStatsUiState = MutableStateFlow<UiState<CareerStatsViewData>>(UiState.Reset())
    val careerStatsUiState: StateFlow<UiState<CareerStatsViewData>> = _careerStatsUiState

    private val _newsUiState = MutableStateFlow<UiState<NewsViewData>>(UiState.Reset())
    val newsUiState: StateFlow<UiState<NewsViewData>> = _newsUiState

    private val _oddsUiState = MutableStateFlow<UiState<PlayerOddsViewData>>(UiState.Reset())
    val oddsUiState: StateFlow<UiState<PlayerOddsViewData>> = _oddsUiState

    /**
     * One slot for one-off events such as errors. Any failing fetch overwrites it, so two failures
     * close together leave only the later one.
     */
    private val _playerProfileEvents: MutableStateFlow<PlayerProfileEvent?> =
        MutableStateFlow(null)
    val playerProfileEvents: StateFlow<PlayerProfileEvent?> = _playerProfileEvents

    /**
     * True only while a scout update is in flight, including the wait on the refresh notification.
     */
    private val _scoutPlayerLoadingState = MutableStateFlow(false)
    val scoutPlayerLoadingState: StateFlow<Boolean> = _scoutPlayerLoadingState

    /**
     * Copied from the navigation arguments in init and passed to the header builder after the
     * profile fetch.
     */
    private var showActionIcons: Boolean = true
    /**
     * Ids of league teams whose trades are restricted. Filled only when the shown player is owned
     * by the current fantasy team, and empty otherwise.
     */
    private val restrictedForTradeTeamIds: MutableList<String> = mutableListOf()

    /**
     * Empty string when the arguments carry no id; it is still sent as it is on every request.
     */
    private val playerId: String
    private val playerPosition: String
    /**
     * Mutable so setPlayerInQueue can update its queue flag; the profile fetch hands it to the
     * header builder.
     */
    private var playerDraftInfo: PlayerDraftInfo? = null
    private var playerMarqueeViewData: PlayerMarqueeViewData? = null

    /**
     * Both flags stay false until the profile fetch succeeds with data, and stay false if it
     * fails, so the stats tabs then take the single-group path.
     */
    private var eligibleForOffenseAndDefense = false
    private var playerIsLocked = false

    /**
     * Null for a player not eligible for both groups unless a selection update sets it. Shared by
     * the overview, game log and stats tabs, so switching in one tab changes which cache the
     * others read next.
     */
    private var battingPitchingSelection: PlayerProfileBattingPitchingSelection? = null

    private var fetchOverviewJob: Job? = null
    /**
     * Primary holds batting data for two-group players or the only data for others; secondary
     * holds pitching. A null selection or Batting reads primary, Pitching reads secondary.
     */
    private var overviewViewDataPrimary: OverviewViewData? = null
    private var overviewViewDataSecondary: OverviewViewData? = null

    private var fetchScheduleJob: Job? = null
    /**
     * Schedule, news and odds have no group split; once a cache is non-null that fetch is never
     * repeated.
     */
    private var scheduleViewData: ScheduleViewData? = null

    private var fetchGamelogJob: Job? = null
    private var gameLogViewDataPrimary: GameLogViewData? = null
    private var gameLogViewDataSecondary: GameLogViewData? = null

    private var fetchStatsJob: Job? = null
    private var careerStatsViewDataPrimary: CareerStatsViewData? = null
    private var careerStatsViewDataSecondary: CareerStatsViewData? = null

    private var fetchNewsJob: Job? = null
    private var newsViewData: NewsViewData? = null

    private var fetchOddsJob: Job? = null
    private var oddsViewData: PlayerOddsViewData? = null

    /**
     * Joined by the overview, game log and stats jobs so they read the lock flag, eligibility and
     * default selection only after the profile fetch ends.
     */
    private var fetchPlayerJob: Job? = null

    init {
        val args = PlayerFragmentArgs.fromSavedStateHandle(state)
        showActionIcons = args.showActionIcons
        playerId = args.playerInfo.playerId ?: ""
        playerPosition = args.playerInfo.position ?: ""
        playerDraftInfo = args.draftInfo
        // Looked up from the argument's team abbreviation and used only for the preloaded header.
        val proTeam =
            proTeamsRepo.getProTeam(fantasyTeam?.sport, args.playerInfo.proTeamAbbr)
        when {
            // With preloadable arguments the header shows at once from argument data, before any
            // network call; the profile fetch later replaces it.
            args.canPreloadData -> {
                playerMarqueeViewData =
                    PlayerMarqueeViewData.buildPlayerMarqueeViewData(
                        application,
                        args.playerInfo,
                        fantasyTeam,
                        proTeam
                    )
                _playerProfileViewData.value = playerMarqueeViewData
            }
        }

        // Order matters: fetchPlayer assigns fetchPlayerJob before fetchOrLoadGameLog launches its
        // job, so that job finds the profile fetch and joins it. The game log is the only tab this
        // view model starts loading on its own.
        fetchPlayer()
        fetchOrLoadGameLog()
    }

    /**
     * Loads the profile, derives the flags and default selection, fetches league teams when the
     * player is on the current team, then builds and publishes the full header.
     */
    private fun fetchPlayer() {
        fetchPlayerJob =
            viewModelScope.launch(Dispatchers.IO) {
                val playerProfileRequestResult =
                    fetchNetworkResource {
                        repo.getPlayerProfile(
                            PlayerProfileRequest(
                                fantasyTeam?.sport,
                                fantasyTeam?.leagueId,
                                playerId
                            )
                        )
                    }
                // On failure the header keeps whatever was preloaded (or stays null), and the
                // flags and selection stay at their defaults.
                if (playerProfileRequestResult.hasError()) {
                    _playerProfileEvents.value =
                        PlayerProfileEvent.Error(playerProfileRequestResult.errorMessage)
                    return@launch
                }

                // Runs only with data; the flags are set here before the stats jobs that joined
                // this job read them.
                playerProfileRequestResult.data?.run {
                    playerIsLocked = this.player_profile?.player?.isLocked == true
                    eligibleForOffenseAndDefense =
                        player_profile?.player?.isEligibleForOffenseAndDefense() == true
                    // Only two-group players get a default: Pitching when the profile's default
                    // group equals Pitching's api_param, Batting for any other value, including
                    // null. It overwrites any selection the user made before the fetch ended.
                    if (eligibleForOffenseAndDefense) {
                        this@PlayerViewModel.battingPitchingSelection =
                            when (player_profile?.default_stats_group) {
                                PlayerProfileBattingPitchingSelection.Pitching.api_param -> PlayerProfileBattingPitchingSelection.Pitching
                                else -> PlayerProfileBattingPitchingSelection.Batting
                            }
                    }
                }

                // Stays null for players owned by another team or by none, and the header builder
                // then gets null.
                var leagueTeamsBody: LeagueTeamsBody? = null
                //perform additional data fetch to get list of teams if player is owned by my fantasy team
                playerProfileRequestResult.data?.player_profile?.player?.ownedByTeamId?.let { ownedByTeamId ->
                    if (ownedByTeamId == fantasyTeam?.teamId) {
                        val leagueTeamsRequestResult =
                            fetchNetworkResource {
                                leagueRepo.getLeagueTeams(
                                    LeagueTeamsRequest(
                                        fantasyTeam.sport,
                                        fantasyTeam.leagueId,
                                        1
                                    )
                                )
                            }
                        // A league teams failure aborts the whole header build, even though the
                        // profile itself loaded.
                        if (leagueTeamsRequestResult.hasError()) {
                            _playerProfileEvents.value =
                                PlayerProfileEvent.Error(leagueTeamsRequestResult.errorMessage)
                            return@launch
                        }
                        leagueTeamsBody = leagueTeamsRequestResult.data

                        // Cleared and refilled on each call, so the restricted list mirrors only
                        // the latest league response.
                        buildRestrictedForTradeTeamIds(leagueTeamsBody)
                    }
                }

                // Uses the profile's own pro team, not the argument's abbreviation used for the
                // preload.
                val proTeam =
                    proTeamsRepo.getProTeam(
                        fantasyTeam?.sport,
                        playerProfileRequestResult.data?.player_profile?.player?.proTeam
                    )
                playerMarqueeViewData =
                    PlayerMarqueeViewData.buildPlayerMarqueeViewData(
                        application,
                        playerProfileRequestResult.data,
                        leagueTeamsBody,
                        fantasyTeam,
                        showActionIcons,
                        proTeam,
                        playerDraftInfo
                    )
                _playerProfileViewData.value = playerMarqueeViewData
            }
    }

    /**
     * Adds or removes the player from the scout list, then flips only the Scout icon in the
     * header. The loading flag is set first and cleared on both the error and the success path.
     */
    fun updateScoutPlayer(scout: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _scoutPlayerLoadingState.value = true
            // One-player payload whose action is add when scout is true and delete otherwise,
            // serialized to JSON before the request.
            val scoutPayloadJson =
                ScoutPayload(
                    listOf(
                        ScoutPayloadPlayer(playerId, if (scout) "add" else "delete")
                    )
                ).toJsonString()
            val scoutPlayerResult =
                fetchNetworkResource {
                    repo.updateScoutPlayer(
                        ScoutPlayerRequest(
                            fantasyTeam?.sport,
                            fantasyTeam?.leagueId,
                            scoutPayloadJson
                        )
                    )
                }
            if (scoutPlayerResult.hasError()) {
                _playerProfileEvents.value = PlayerProfileEvent.Error(scoutPlayerResult.errorMessage)
                _scoutPlayerLoadingState.value = false
                return@launch
            }
            // Rebuilds the icon list with a new Scout icon carrying the requested state; other
            // icons pass through unchanged. With no header or no icons the list is empty, and with
            // no header the copy below is null.
            val newPlayerMarqueeViewData = playerMarqueeViewData?.actionIcons?.map {
                if(it is PlayerProfileActionIcon.Scout) {
                    PlayerProfileActionIcon.Scout(scout)
                } else {
                    it
                }
            } ?: emptyList()
            playerMarqueeViewData = playerMarqueeViewData?.copy(actionIcons = newPlayerMarqueeViewData)

            _playerProfileViewData.value = playerMarqueeViewData
            // Other listeners are told the scout team changed; the loading flag is cleared only
            // after this call returns.
            RefreshManager.notifyOfActionAndWait(RefreshAction.ScoutTeamUpdated)
            _scoutPlayerLoadingState.value = false
        }
    }

    /**
     * A StateFlow hands its current value to each new collector, so an event left in place would
     * be delivered again; the UI calls this once it has handled one.
     */
    fun clearEvents() {
        _playerProfileEvents.value = null
    }

    /**
     * Serves the cached overview for the current selection, otherwise starts one fetch. Example: a
     * two-group player with Pitching selected and both caches filled gets
     * overviewViewDataSecondary with no network call.
     */
    fun fetchOrLoadOverview() {
        val statsGroup = battingPitchingSelection
        when (statsGroup) {
            PlayerProfileBattingPitchingSelection.Pitching -> {
                if (overviewViewDataSecondary != null) {
                    _overviewUiState.value = UiState.Success(overviewViewDataSecondary)
                    return
                }
            }
            else -> {
                if (overviewViewDataPrimary != null) {
                    _overviewUiState.value = UiState.Success(overviewViewDataPrimary)
                    return
                }
            }
        }

        // Drops the call while an overview fetch runs; that job publishes the selection current at
        // its end.
        fetchOverviewJob?.run {
            if (isActive) {
                return
            }
        }

        // Set before launch so the UI shows loading even while the job first waits on the profile
        // fetch.
        _overviewUiState.value = UiState.Loading()

        fetchOverviewJob =
            viewModelScope.launch(Dispatchers.IO) {
                //ensure player have been fetched before fetching stats
                if (fetchPlayerJob?.isActive == true) {
                    fetchPlayerJob?.join()
                }

                // Read after the join, so it reflects the profile result; a failed profile fetch
                // leaves it false.
                when (eligibleForOffenseAndDefense) {
                    false -> {
                        // Single-group players send no stats group, so the request carries a null
                        // group.
                        val overviewStatsResult = async { fetchOverview() }.await()
                        if (overviewStatsResult.hasError()) {
                            // The tab resets instead of staying on Loading, and the cache stays
                            // null, so the next call fetches again.
                            _overviewUiState.value = UiState.Reset()

                            _playerProfileEvents.value = PlayerProfileEvent.Error(overviewStatsResult.errorMessage)
                            return@launch
                        }

                        val overviewViewData = overviewStatsResult.data
                        // Only opponents of upcoming starts are collected, so just those pro teams
                        // are looked up; a missing list yields an empty lookup.
                        val proTeams = overviewViewData?.player_profile_overview?.components?.upcoming_starts?.games?.mapNotNull {
                            it.opponent
                        } ?: emptyList()
                        val proTeamsMap = proTeamsRepo.getSpecificProTeams(fantasyTeam?.sport, proTeams)
                        overviewViewDataPrimary =
                            OverviewViewData.buildViewData(
                                overviewViewData?.player_profile_overview,
                                proTeamsMap,
                                application,
                                fantasyTeam,
                                playerPosition,
                                playerIsLocked
                            )
                    }
                    else -> {
                        // Both groups are fetched at once, and both must finish before either
                        // result is checked.
                        val battingDeferred = async { fetchOverview(PlayerProfileBattingPitchingSelection.Batting) }
                        val pitchingDeferred = async { fetchOverview(PlayerProfileBattingPitchingSelection.Pitching) }
                        val overviewStatsResults = listOf(battingDeferred.await(), pitchingDeferred.await())
                        // When both fail, batting's error is reported since it comes first in the
                        // list. Neither cache is written on error, so the two caches are filled
                        // together or not at all.
                        overviewStatsResults.firstOrNull { it.hasError() }?.let { errorStatsResult ->
                            _overviewUiState.value = UiState.Reset()

                            _playerProfileEvents.value = PlayerProfileEvent.Error(errorStatsResult.errorMessage)
                            return@launch
                        }

                        // Destructured in list order: batting first, pitching second, matching
                        // primary and secondary.
                        val (overviewViewDataBatting, overviewViewDataPitching) = overviewStatsResults
                        run {
                            val proTeams = overviewViewDataBatting.data?.player_profile_overview?.components?.upcoming_starts?.games?.mapNotNull {
                                it.opponent
                            } ?: emptyList()
                            val proTeamsMap = proTeamsRepo.getSpecificProTeams(fantasyTeam?.sport, proTeams)
                            overviewViewDataPrimary = OverviewViewData.buildViewData(
                                overviewViewDataBatting.data?.player_profile_overview,
                                proTeamsMap,
                                application,
                                fantasyTeam,
                                playerPosition,
                                playerIsLocked
                            )
                        }
                        run {
                            val proTeams = overviewViewDataPitching.data?.player_profile_overview?.components?.upcoming_starts?.games?.mapNotNull {
                                it.opponent
                            } ?: emptyList()
                            val proTeamsMap = proTeamsRepo.getSpecificProTeams(fantasyTeam?.sport, proTeams)
                            overviewViewDataSecondary = OverviewViewData.buildViewData(
                                overviewViewDataPitching.data?.player_profile_overview,
                                proTeamsMap,
                                application,
                                fantasyTeam,
                                playerPosition,
                                playerIsLocked
                            )
                        }
                    }
                }

                // The cache published is chosen by the selection as it stands once the fetch is
                // done, which the player fetch may have set meanwhile.
                when (battingPitchingSelection) {
                    PlayerProfileBattingPitchingSelection.Pitching -> {
                        _overviewUiState.value = UiState.Success(overviewViewDataSecondary)
                    }
                    else -> {
                        _overviewUiState.value = UiState.Success(overviewViewDataPrimary)
                    }
                }
            }
    }

    /**
     * Fetched at most once per view model after a success; a failure leaves the cache null so a
     * later call retries.
     */
    fun fetchScheduleIfNecessary() {
        if (scheduleViewData != null) {
            return
        }

        fetchScheduleJob?.run {
            if (isActive) {
                return
            }
        }

        _scheduleUiState.value = UiState.Loading()

        fetchScheduleJob =
            viewModelScope.launch(Dispatchers.IO) {
                val playerScheduleRequestResult =
                    fetchNetworkResource {
                        repo.getPlayerRemainingSchedule(
                            PlayerProfileRequest(
                                fantasyTeam?.sport,
                                fantasyTeam?.leagueId,
                                playerId
                            )
                        )
                    }
                if (playerScheduleRequestResult.hasError()) {
                    _scheduleUiState.value = UiState.Reset()

                    _playerProfileEvents.value = PlayerProfileEvent.Error(playerScheduleRequestResult.errorMessage)
                    return@launch
                }

                // All pro teams of the sport keyed by abbreviation, since remaining games may name
                // any opponent; a null result yields an empty map.
                val proTeamsMap = proTeamsRepo.getProTeams(fantasyTeam?.sport)?.associateBy { it.abbr } ?: emptyMap()
                scheduleViewData =
                    ScheduleViewData.buildViewData(
                        playerScheduleRequestResult.data?.remaining_games?.games,
                        playerScheduleRequestResult.data?.remaining_games?.no_games_description,
                        proTeamsMap,
                        application,
                        fantasyTeam
                    )
                _scheduleUiState.value = UiState.Success(scheduleViewData)
            }
    }

    /**
     * Called from init as well as by the UI, so the game log starts loading alongside the profile.
     */
    fun fetchOrLoadGameLog() {
        // The selection is read here for the cache check. The branch published at the end reads it
        // again, so a selection the player fetch sets while the job waits is the one shown.
        val statsGroup = battingPitchingSelection
        when (statsGroup) {
            PlayerProfileBattingPitchingSelection.Pitching -> {
                if (gameLogViewDataSecondary != null) {
                    _gameLogUiState.value = UiState.Success(gameLogViewDataSecondary)
                    return
                }
            }
            else -> {
                if (gameLogViewDataPrimary != null) {
                    _gameLogUiState.value = UiState.Success(gameLogViewDataPrimary)
                    return
                }
            }
        }

        // A call made while a fetch is running is dropped, even one for the other selection. The
        // running job publishes the group selected when it ends. For two-group players both
        // caches are filled, so a later call is served from cache.
        fetchGamelogJob?.run {
            if (isActive) {
                return
            }
        }

        _gameLogUiState.value = UiState.Loading()

        fetchGamelogJob =
            viewModelScope.launch(Dispatchers.IO) {
                //ensure player have been fetched before fetching stats
                if (fetchPlayerJob?.isActive == true) {
                    fetchPlayerJob?.join()
                }

                // Read only after the join above; if the profile fetch failed it is still false
                // and one group-less game log is fetched.
                when (eligibleForOffenseAndDefense) {
                    false -> {
                        val gameLogStatsResult = async { fetchGameLog() }.await()
                        if (gameLogStatsResult.hasError()) {
                            _gameLogUiState.value = UiState.Reset()

                            _playerProfileEvents.value = PlayerProfileEvent.Error(gameLogStatsResult.errorMessage)
                            return@launch
                        }

                        // Single-group data goes to primary only; secondary stays null for these
                        // players.
                        gameLogViewDataPrimary = GameLogViewData.buildViewData(
                            gameLogStatsResult.data,
                            application,
                            fantasyTeam
                        )

                    }
                    else -> {
                        val battingDeferred = async { fetchGameLog(PlayerProfileBattingPitchingSelection.Batting) }
                        val pitchingDeferred = async { fetchGameLog(PlayerProfileBattingPitchingSelection.Pitching) }
                        val gameLogStatsResults = listOf(battingDeferred.await(), pitchingDeferred.await())
                        // The first failure in list order is reported and no cache is written, so
                        // both groups stay unloaded and a later call retries both.
                        gameLogStatsResults.firstOrNull { it.hasError() }?.let { erroredResponse ->
                            _gameLogUiState.value = UiState.Reset()

                            _playerProfileEvents.value = PlayerProfileEvent.Error(erroredResponse.errorMessage)
                            return@launch
                        }

                        val (gameLogStatsBatting, gameLogStatsPitching) = gameLogStatsResults
                        gameLogViewDataPrimary = GameLogViewData.buildViewData(
                            gameLogStatsBatting.data,
                            application,
                            fantasyTeam
                        )
                        gameLogViewDataSecondary = GameLogViewData.buildViewData(
                            gameLogStatsPitching.data,
                            application,
                            fantasyTeam
                        )
                    }
                }

                when (battingPitchingSelection) {
                    PlayerProfileBattingPitchingSelection.Pitching -> {
                        _gameLogUiState.value = UiState.Success(gameLogViewDataSecondary)
                    }
                    else -> {
                        _gameLogUiState.value = UiState.Success(gameLogViewDataPrimary)
                    }
                }
            }
    }

    /**
     * Same flow as the game log: serve the cache for the selection, drop calls while in flight,
     * join the profile fetch, fill one or both caches and publish by the selection current at the
     * end.
     */
    fun fetchOrLoadCareerStats() {
        //check if we already have content loaded for requested batting/pitching selection.
        val statsGroup = battingPitchingSelection
        when (statsGroup) {
            PlayerProfileBattingPitchingSelection.Pitching -> {
                if (careerStatsViewDataSecondary != null) {
                    _careerStatsUiState.value = UiState.Success(careerStatsViewDataSecondary)
                    return
                }
            }
            else -> {
                if (careerStatsViewDataPrimary != null) {
                    _careerStatsUiState.value = UiState.Success(careerStatsViewDataPrimary)
                    return
                }
            }
        }

        //prevent duplicate fetches if data is already in-flight
        fetchStatsJob?.run {
            if (isActive) {
                return
            }
        }

        //start the ui loading flow and launch loading job in its own coroutine
        _careerStatsUiState.value = UiState.Loading()

        fetchStatsJob =
            viewModelScope.launch(Dispatchers.IO) {
                //ensure player have been fetched before fetching stats
                if (fetchPlayerJob?.isActive == true) {
                    fetchPlayerJob?.join()
                }

                when (eligibleForOffenseAndDefense) {
                    false -> {
                        // Group-less request for single-group players, which includes every player
                        // when the profile fetch failed.
                        val careerStatsResult = async { fetchCareerStats() }.await()
                        if (careerStatsResult.hasError()) {
                            _careerStatsUiState.value = UiState.Reset()

                            _playerProfileEvents.value = PlayerProfileEvent.Error(careerStatsResult.errorMessage)
                            return@launch
                        }

                        careerStatsViewDataPrimary =
                            CareerStatsViewData.buildViewData(
                                careerStatsResult.data,
                                application,
                                fantasyTeam
                            )

                    }
                    else -> {
                        //load batting and pitching stats concurrently
                        val battingDeferred = async { fetchCareerStats(PlayerProfileBattingPitchingSelection.Batting) }
                        val pitchingDeferred = async { fetchCareerStats(PlayerProfileBattingPitchingSelection.Pitching) }
                        val careerStatsResults = listOf(battingDeferred.await(), pitchingDeferred.await())
                        // Pitching's error surfaces only when batting succeeded. On any error
                        // neither cache is set, so the next call fetches both groups again.
                        careerStatsResults.firstOrNull { it.hasError() }?.let { erroredResponse ->
                            _careerStatsUiState.value = UiState.Reset()

                            _playerProfileEvents.value = PlayerProfileEvent.Error(erroredResponse.errorMessage)
                            return@launch
                        }

                        // List order decides the mapping: batting to primary, pitching to
                        // secondary.
                        val (careerStatsBatting, careerStatsPitching) = careerStatsResults
                        careerStatsViewDataPrimary = CareerStatsViewData.buildViewData(
                            careerStatsBatting.data,
                            application,
                            fantasyTeam
                        )
                        careerStatsViewDataSecondary = CareerStatsViewData.buildViewData(
                            careerStatsPitching.data,
                            application,
                            fantasyTeam
                        )
                    }
                }

                // The selection is read again here rather than the value captured before launch,
                // so a default set by the profile fetch during the join picks the group shown.
                when (battingPitchingSelection) {
                    PlayerProfileBattingPitchingSelection.Pitching -> {
                        _careerStatsUiState.value = UiState.Success(careerStatsViewDataSecondary)
                    }
                    else -> {
                        _careerStatsUiState.value = UiState.Success(careerStatsViewDataPrimary)
                    }
                }
            }
    }

    /**
     * After a success the cache stays and later calls return at once without publishing again.
     */
    fun fetchNewsIfNecessary() {
        if (newsViewData != null) {
            return
        }

        fetchNewsJob?.run {
            if (isActive) {
                return
            }
        }

        _newsUiState.value = UiState.Loading()

        fetchNewsJob =
            viewModelScope.launch(Dispatchers.IO) {
                val playerNewsRequestResult =
                    fetchNetworkResource {
                        repo.getPlayerNews(
                            PlayerProfileRequest(
                                fantasyTeam?.sport,
                                fantasyTeam?.leagueId,
                                playerId
                            )
                        )
                    }
                if (playerNewsRequestResult.hasError()) {
                    _newsUiState.value = UiState.Reset()

                    _playerProfileEvents.value = PlayerProfileEvent.Error(playerNewsRequestResult.errorMessage)
                    return@launch
                }

                // Cached before the empty check, so an Empty result is also never fetched again.
                newsViewData = NewsViewData.buildNewsViewData(playerNewsRequestResult.data?.news, application)
                // Empty only when the list is empty and there is no outlook. A null list makes
                // this check false and goes to Success, as does an empty list with an outlook.
                if (newsViewData?.news?.isEmpty() == true) {
                    if (newsViewData?.outlook != null) {
                        _newsUiState.value = UiState.Success(newsViewData)
                    } else {
                        _newsUiState.value = UiState.Empty()
                    }
                } else {
                    _newsUiState.value = UiState.Success(newsViewData)
                }
            }
    }

    /**
     * Needs two requests in sequence, the gambling partner first and then the player's odds; a
     * partner failure stops before the odds request.
     */
    fun fetchPlayerOddsIfNecessary() {
        if (oddsViewData != null) {
            return
        }

        fetchOddsJob?.run {
            if (isActive) {
                return
            }
        }

        // An Empty tab stays as it is while fetching again, so it doesn't switch to a loading
        // state; any other state goes to Loading.
        if(_oddsUiState.value !is UiState.Empty<*>) {
            _oddsUiState.value = UiState.Loading()
        }

        fetchOddsJob =
            viewModelScope.launch(Dispatchers.IO) {
                val gamblingPartnerRequestResult =
                    fetchNetworkResource {
                        repo.getGamblingPartner()
                    }
                if (gamblingPartnerRequestResult.hasError()) {
                    _oddsUiState.value = UiState.Reset()

                    _playerProfileEvents.value = PlayerProfileEvent.Error(gamblingPartnerRequestResult.errorMessage)
                    return@launch
                }

                val playerOddsRequestResult =
                    fetchNetworkResource {
                        repo.getPlayerOdds(
                            PlayerProfileRequest(
                                fantasyTeam?.sport,
                                fantasyTeam?.leagueId,
                                playerId
                            )
                        )
                    }
                if (playerOddsRequestResult.hasError()) {
                    _oddsUiState.value = UiState.Reset()

                    _playerProfileEvents.value = PlayerProfileEvent.Error(playerOddsRequestResult.errorMessage)
                    return@launch
                }

                // The builder may return null, which marks the tab Empty and leaves the cache
                // null, so each later call fetches again.
                oddsViewData = PlayerOddsViewData.buildViewData(
                    playerOddsRequestResult.data?.odds,
                    gamblingPartnerRequestResult.data?.gambling_partner,
                    fantasyTeam
                )
                if (oddsViewData == null) {
                    _oddsUiState.value = UiState.Empty()
                } else {
                    _oddsUiState.value = UiState.Success(oddsViewData)
                }
            }
    }

    /**
     * Null until a header exists, either preloaded in init or built by the profile fetch.
     */
    fun getPlayerName() = playerMarqueeViewData?.fullName

    /**
     * Returns the wrapped result for the caller to check with hasError; a null group passes a null
     * group param into the request.
     */
    internal suspend fun fetchOverview(
        statsGroup: PlayerProfileBattingPitchingSelection? = null
    ): DataOrError<PlayerOverviewBody> {
        return fetchNetworkResource {
            repo.getPlayerOverview(
                PlayerProfileRequest(
                    fantasyTeam?.sport,
                    fantasyTeam?.leagueId,
                    playerId,
                    statsGroup?.api_param
                )
            )
        }
    }

    /**
     * Same request shape as fetchOverview, for the game log of the given group or of no group.
     */
    internal suspend fun fetchGameLog(
        statsGroup: PlayerProfileBattingPitchingSelection? = null
    ): DataOrError<PlayerGameLogBody> {
        return fetchNetworkResource {
            repo.getPlayerGameLog(
                PlayerProfileRequest(
                    fantasyTeam?.sport,
                    fantasyTeam?.leagueId,
                    playerId,
                    statsGroup?.api_param
                )
            )
        }
    }

    /**
     * Same request shape as fetchOverview, for career stats of the given group or of no group.
     */
    internal suspend fun fetchCareerStats(
        statsGroup: PlayerProfileBattingPitchingSelection? = null
    ): DataOrError<PlayerCareerStatsBody> {
        return fetchNetworkResource {
            repo.getPlayerCareerStats(
                PlayerProfileRequest(
                    fantasyTeam?.sport,
                    fantasyTeam?.leagueId,
                    playerId,
                    statsGroup?.api_param
                )
            )
        }
    }

    /**
     * Each selection update sets the shared selection before loading, so this tab loads or
     * publishes the chosen group. The other two tabs are not refreshed here and pick up the new
     * selection on their next load.
     */
    fun updateBattingPitchingSelectionOverview(
        selection: PlayerProfileBattingPitchingSelection
    ) {
        this.battingPitchingSelection = selection
        fetchOrLoadOverview()
    }

    fun updateBattingPitchingSelectionGamelog(
        selection: PlayerProfileBattingPitchingSelection
    ) {
        this.battingPitchingSelection = selection
        fetchOrLoadGameLog()
    }

    fun updateBattingPitchingSelectionCareerStats(
        selection: PlayerProfileBattingPitchingSelection
    ) {
        this.battingPitchingSelection = selection
        fetchOrLoadCareerStats()
    }

    fun getBattingPitchingSelection() = battingPitchingSelection

    /**
     * False while the selection is null, as for single-group players.
     */
    fun isPitchingSelected() =
        battingPitchingSelection == PlayerProfileBattingPitchingSelection.Pitching

    /**
     * False for every team when the list was never filled, as when the player isn't on the current
     * fantasy team; a null id never matches because only non-null ids are added.
     */
    fun isTradePartnerRestricted(teamId: String?) = restrictedForTradeTeamIds.contains(teamId)

    /**
     * Clears first so a repeated build leaves no stale ids; restricted teams without an id are
     * skipped.
     */
    private fun buildRestrictedForTradeTeamIds(leagueTeamsBody: LeagueTeamsBody?) {
        restrictedForTradeTeamIds.clear()
        leagueTeamsBody?.teams?.filter {
            parseBoolean(it.trades_restricted)
        }?.forEach {
            it.id?.let { id -> restrictedForTradeTeamIds.add(id) }
        }
    }

    /**
     * Updates the queue flag in two places: the draft info, which the profile fetch passes to the
     * header builder if it finishes later, and the Queue icon of the current header via a copy
     * that is then published.
     */
    fun setPlayerInQueue(inQueue: Boolean) {
        playerDraftInfo?.isInQueue = inQueue
        val newPlayerMarqueeViewData = playerMarqueeViewData?.actionIcons?.map {
            if (it is PlayerProfileActionIcon.Queue) { it.copy(isInQueue = inQueue) } else it
        } ?: emptyList()
        playerMarqueeViewData = playerMarqueeViewData?.copy(actionIcons = newPlayerMarqueeViewData)
        _playerProfileViewData.value = playerMarqueeViewData
    }
}
