/*
 * Defines the singleton-scoped Dagger graph, built from AppModule, ChatModule and NetworkModule,
 * and the members-injection entry points for objects created outside that graph. Each inject
 * overload takes an instance that already exists, such as a view model, a service or a worker, and
 * fills its @Inject-annotated fields and methods from the modules' bindings. A caller must get the
 * component and call the matching inject before touching any injected member, or those members are
 * still unset. Adding a class that relies on field injection means adding an overload here,
 * because this component injects only the types it declares.
 */
package com.renvivex.sports.fantasy.dagger

import com.renvivex.sports.fantasy.hilt.ChatModule
import com.renvivex.sports.fantasy.services.LeagueChatService
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService
import com.renvivex.sports.fantasy.services.draftroom.DraftRoomService
import com.renvivex.sports.fantasy.ui.BaseActivityViewModel
import com.renvivex.sports.fantasy.ui.adddrop.DropPlayerViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.CommishAddDropViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.createleague.CreateLeagueViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.draft.ManageDraftViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.invite.CommishManageTeamsViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.ProcessBidsViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.setlineup.CommishSetLineupViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsViewModel
import com.renvivex.sports.fantasy.ui.draftadvice.DraftAdviceViewModel
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel
import com.renvivex.sports.fantasy.ui.draftresults.DraftResultsViewModel
import com.renvivex.sports.fantasy.ui.editteaminfo.EditTeamInfoViewModel
import com.renvivex.sports.fantasy.ui.gametracker.GameTrackerViewModel
import com.renvivex.sports.fantasy.ui.launchscreen.LaunchScreenViewModel
import com.renvivex.sports.fantasy.ui.leaguedetails.LeagueDetailsViewModel
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeViewModel
import com.renvivex.sports.fantasy.ui.lineupoptimizer.LineupOptimizerViewModel
import com.renvivex.sports.fantasy.ui.myteam.MyTeamViewModel
import com.renvivex.sports.fantasy.ui.odds.OddsViewModel
import com.renvivex.sports.fantasy.ui.williamhill.WilliamHillOddsViewModel
import com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsViewModel
import com.renvivex.sports.fantasy.ui.playernews.PlayerNewsViewModel
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsViewModel
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel
import com.renvivex.sports.fantasy.ui.promo.PromoViewModel
import com.renvivex.sports.fantasy.ui.research.ResearchViewModel
import com.renvivex.sports.fantasy.ui.research.RosterResearchViewModel
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.article.FantasyArticleViewModel
import com.renvivex.sports.fantasy.ui.research.search.PlayerSearchViewModel
import com.renvivex.sports.fantasy.ui.rostergrid.RosterGridViewModel
import com.renvivex.sports.fantasy.ui.scores.ScoresViewModel
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewViewModel
import com.renvivex.sports.fantasy.ui.scout.ScoutTeamViewModel
import com.renvivex.sports.fantasy.ui.serieshistory.SeriesHistoryViewModel
import com.renvivex.sports.fantasy.ui.settings.SettingsViewModel
import com.renvivex.sports.fantasy.ui.standings.StandingsViewModel
import com.renvivex.sports.fantasy.ui.trade.TradeViewModel
import com.renvivex.sports.fantasy.ui.tradeblock.TradeBlockViewModel
import com.renvivex.sports.fantasy.worker.UpdateChatMessageCountWorker

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [AppModule::class, ChatModule::class, NetworkModule::class]
)
/**
 * Dagger picks the overload by the argument's static type and injects only the members of that
 * declared type. A subclass passed through a supertype's method therefore gets only the
 * supertype's fields.
 */
interface AppComponent {
    fun inject(launchScreenViewModel: LaunchScreenViewModel)
    fun inject(viewModel: BaseActivityViewModel)

    fun inject(scoutTeamViewModel: ScoutTeamViewModel)

    /**
     * Android creates Service instances itself, so a service cannot take constructor injection and
     * must call this method on itself.
     */
    fun inject(chatService: LeagueChatService)
    /**
     * The worker is instantiated outside this graph, so its dependencies arrive only through this
     * method.
     */
    fun inject(updateChatMsgCntWorker: UpdateChatMessageCountWorker)

    fun inject(promoViewModel: PromoViewModel)
    fun inject(tradeViewModel: TradeViewModel)
    fun inject(createLeagueViewModel: CreateLeagueViewModel)
    fun inject(myTeamViewModel: MyTeamViewModel)

    fun inject(dropPlayerViewModel: DropPlayerViewModel)
    fun inject(addDropViewModel: CommishAddDropViewModel)

    fun inject(leagueFeedViewModel: LeagueFeedViewModel)
    fun inject(leagueHomeViewModel: LeagueHomeViewModel)
    fun inject(leagueDetailsViewModel: LeagueDetailsViewModel)
    fun inject(manageDraftViewModel: ManageDraftViewModel)

    fun inject(playerNewsViewModel: PlayerNewsViewModel)
    fun inject(gameTrackerViewModel: GameTrackerViewModel)
    fun inject(draftCentralViewModel: DraftCentralViewModel)
    fun inject(settingsViewModel: SettingsViewModel)
    /**
     * From here on the parameters share the name viewModel; Dagger tells the overloads apart by
     * parameter type alone.
     */
    fun inject(viewModel: ProcessBidsViewModel)
    fun inject(viewModel: CommishManageTeamsViewModel)
    fun inject(viewModel: StandingsViewModel)
    fun inject(viewModel: ScoringPreviewViewModel)

    fun inject(viewModel: PlayersStatsViewModel)
    fun inject(viewModel: ResearchViewModel)
    fun inject(viewModel: FantasyArticleViewModel)
    fun inject(viewModel: RosterResearchViewModel)

    fun inject(viewModel: RosterGridViewModel)
    fun inject(viewModel: PlayerProfileViewModel)

    fun inject(viewModel: LineupOptimizerViewModel)
    fun inject(viewModel: CommishSetLineupViewModel)

    fun inject(viewModel: PendingTransactionsViewModel)

    fun inject(viewModel: CommishToolsViewModel)

    /**
     * Both draft-room services are created by the system like LeagueChatService and depend on
     * these calls for their injected members.
     */
    fun inject(service: DraftRoomService)
    fun inject(service: DraftChatService)
    fun inject(viewModel: DraftResultsViewModel)

    fun inject(viewModel: EditTeamInfoViewModel)

    fun inject(viewModel: ScoresViewModel)

    /**
     * Each odds view model needs its own overload, because members injection for one type does not
     * cover another.
     */
    fun inject(viewModel: OddsViewModel)
    fun inject(viewModel: WilliamHillOddsViewModel)

    fun inject(viewModel: TradeBlockViewModel)

    fun inject(viewModel: SeriesHistoryViewModel)

    fun inject(viewModel: PlayerSearchViewModel)

    /**
     * The order of these methods has no effect; the component is generated from the set of
     * declared signatures.
     */
    fun inject(viewModel: DraftAdviceViewModel)
}
