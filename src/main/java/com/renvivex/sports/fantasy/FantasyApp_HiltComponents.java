/*
 * Declares the component tree Hilt uses to inject this app and links each parent level to its
 * children. SingletonC is the root. Each builder module names a child subcomponent and binds that
 * child's builder to Hilt's matching builder interface, and parents hand out child builders
 * through entry points they implement. Construction runs downward in a fixed order: SingletonC
 * yields ActivityRetainedC or ServiceC, ActivityRetainedC yields ActivityC or ViewModelC,
 * ActivityC yields FragmentC or ViewC, and FragmentC yields ViewWithFragmentC. Bindings installed
 * at a level are visible to every level below it but not to its parents.
 */
package com.renvivex.sports.fantasy;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.renvivex.sports.fantasy.hilt.AppModule;
import com.renvivex.sports.fantasy.hilt.ChatModule;
import com.renvivex.sports.fantasy.hilt.NetworkModule;
import com.renvivex.sports.fantasy.push.FantasyNotificationProvider;
import com.renvivex.sports.fantasy.services.LeagueChatService_GeneratedInjector;
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService_GeneratedInjector;
import com.renvivex.sports.fantasy.services.draftroom.DraftRoomService_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.DropPlayerViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.LoggedInFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.LoggedOutFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.MainActivity_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.MainFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.MainViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.account.AccountFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.account.DebugSettingsPreferenceFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.account.NotificationsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.account.TeamNotificationsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.adddrop.AddDropReviewFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.adddrop.AddDropSelectFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.adddrop.AddDropViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.advice.AdviceContentFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.advice.AdviceHostFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.advice.AdviceViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFeedFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFeedViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.chat.ChatViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.chat.DropdownSelectChatUserFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.chat.LeagueChatActivity_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.chat.LeagueChatSettingsActivity_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.chat.PrivateLeagueChatFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.chat.PublicLeagueChatFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.chat.SelectChatUserFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsFlowViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropTeamSelectionFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add.CommishAddDropAddFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add.CommishAddDropAddViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop.CommishAddDropDropFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop.CommishAddDropDropViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.processoptions.CommishAddDropProcessFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsConfirmationFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsDialogWrapperFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsDraftTimerInfoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsFormatDescriptionsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsFormatFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsOrderFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsPlayerPoolFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsSummaryFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsUpdateFormatFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsViewOrderFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.EditDraftSettingsFlowHostFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.editlineup.CommishEditLineupTeamSelectionFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishSettingsTeamsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueConfirmationFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueFlowViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueHostFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueNameFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueScoringFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueSizeFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.demo.AdsDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.AppBarDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.ComponentsDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.ComposeDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.DataTableColumnsDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.DataTableColumnsDemoOptionsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.DataTableDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.DemoViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.demo.DropdownFiltersDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.HorizontalStickyDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.PlayerCellDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.SegmentedControlDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.StackedDataTableDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.TeamCellDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoFirstFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoHostFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoSecondFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoSimpleFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomDraftOrderFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomQueueFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomSettingsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomSummaryFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.draftroom.chat.DraftRoomChatFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.draftroom.chat.PublicChatFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.draftroom.pool.DraftRoomPlayerPoolFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistArticleFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistFeedFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistFeedViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle.PowerRankingsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.home.BaseballHomeFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.home.BasketballHomeFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.home.FootballHomeFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.home.HockeyHomeFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.LeagueFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.LeagueHomeViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.draftresults.DraftResultsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.draftresults.DraftResultsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesFlowViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.messages.create.ComposeMessageFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.messages.create.ComposeMessageViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.messages.messagethread.FullScreenImageFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.messages.messagethread.LeagueMessageThreadFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.messages.messagethread.MessageThreadViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.schedule.ScheduleFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.schedule.ScheduleViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.standings.PowerRankingsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.standings.StandingsCategoriesFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.standings.StandingsCategoriesViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.standings.StandingsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.standings.StandingsOverallFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.league.standings.StandingsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.league.transactions.details.TransactionDetailsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsCommishMessageFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsFlowViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsPageFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.lobby.LobbyFlowViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.lobby.LobbyFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.lobby.LobbyViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.login.LoginHostFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.login.LoginViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.login.SignUpFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.matchup.GameTrackerFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.matchup.GameTrackerTeamsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.matchup.GameTrackerViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.matchup.LiveStandingsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.matchup.MatchupFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.matchup.ScoreboardFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.placeholder.PlaceHolderFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.player.PlayerFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.player.PlayerViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.podcast.FullscreenPodcastActivity_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.adp.ADPFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.adp.ADPViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.research.depthcharts.DepthChartsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.depthcharts.DepthChartsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.research.pitchers.probable.ProbablePitchersFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.pitchers.probable.ProbablePitchersViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.research.pitchers.twostart.TwoStartPitchersFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.pitchers.twostart.TwoStartPitchersTableFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.pitchers.twostart.TwoStartPitchersViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.research.playernews.NewsDetailsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.playernews.PlayerNewsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.playernews.PlayerNewsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.research.playerstats.GlossaryFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.playerstats.PlayerStatsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.playerstats.PlayerStatsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.research.rankings.RankingsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.rankings.RankingsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.research.trends.TrendsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.research.trends.TrendsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.ManageRosterFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.RosterFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.RosterTeamsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.RosterViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.keeperselection.KeeperSelectionFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.keeperselection.KeeperSelectionViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.myteaminfo.MyTeamInfoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.myteaminfo.MyTeamInfoViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.PendingAddDropsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.PendingAddDropsReorderFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.PendingAddDropsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview.CommishReviewAddDropViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview.CommishReviewAddDropsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder.WaiverOrderFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder.WaiverOrderViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.rostergrid.RosterGridFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.rostergrid.RosterGridViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.rosternews.RosterNewsFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.rosternews.RosterNewsViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.scoutteam.ScoutTeamFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.scoutteam.ScoutTeamViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.optimizer.OptimizerFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.roster.tradetracker.pending.PendingTradesFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock.ManageTradeBlockFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock.TradeBlocksFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.tradetracker.pending.ReviewPendingTradeFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.roster.tradetracker.pending.ReviewPendingTradeViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.search.SearchFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.search.SearchViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.settings.HelpCenterHostFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.settings.HelpCenterViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.teamsandmanagers.editteaminfo.EditTeamInfoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo.TeamInfoFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.teamsandmanagers.welcome.WelcomeBackFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAwayFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.tradeflow.TradeFlowViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.tradeflow.TradeForFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.tradeflow.TradeReviewFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.video.FullscreenVideoActivity_GeneratedInjector;
import com.renvivex.sports.fantasy.ui.video.VideoQueueViewModel_HiltModules;
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.util.FantasyWebViewClient;
import com.renvivex.sports.fantasy.view.filters.FilterSectionFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.view.filters.FilterSegmentedControllerFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.view.filters.FilterSegmentedControllerViewModel_HiltModules;
import com.renvivex.sports.fantasy.view.tabbeddatatable.TabbedDataTableFragment_GeneratedInjector;
import com.renvivex.sports.fantasy.view.tabbeddatatable.TabbedDataTableViewModel_HiltModules;
import com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker_HiltModule;
import com.renvivex.sports.fantasy.worker.FMSUpdateWorker_HiltModule;
import com.renvivex.sports.fantasy.worker.LobbyWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * Holder with no state or behavior of its own. It only groups the nested component and module
 * declarations that Dagger reads. Changes to what gets injected, and where, belong in those nested
 * types and their module and interface lists, not here.
 */
public final class FantasyApp_HiltComponents {
  /**
   * The constructor is private with an empty body, so the holder can never be instantiated. No
   * instance is needed, because every member is a static nested class or an interface that Dagger
   * and Hilt reach by type.
   */
  private FantasyApp_HiltComponents() {
  }

  /**
   * The subcomponents attribute makes ServiceC a child of whichever component installs this
   * module. Only SingletonC installs it, so ServiceC sits directly under the root. That placement
   * also makes ServiceC.Builder injectable there. Without the module installed, the binding below
   * would have nothing to bind, and Dagger would reject the graph.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Anything that asks for Hilt's ServiceComponentBuilder receives ServiceC's builder instead.
     * ServiceComponentManager obtains it through the ServiceComponentBuilderEntryPoint that
     * SingletonC implements. Each injected service therefore gets its own ServiceC, built from the
     * single root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Only ActivityRetainedC installs this module, so every ViewModelC is a child of an
   * activity-retained component. A view model's dependencies can come from ActivityRetainedC and
   * SingletonC, never from ActivityC or FragmentC. This keeps view models from holding activity-
   * or fragment-lifetime objects.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory, which asks for Hilt's ViewModelComponentBuilder, create a fresh
     * ViewModelC for each view model it constructs. Per-view-model inputs such as the
     * SavedStateHandle enter through that Hilt builder interface before build is called.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Only ActivityC installs this module, so ViewC is a child of an activity component. A view
   * injected through ViewC sees activity, activity-retained and app bindings, but no fragment
   * bindings, because FragmentC is a sibling branch rather than an ancestor.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through the ViewComponentBuilderEntryPoint that
     * ActivityC implements. It passes the View through Hilt's builder interface, so that View
     * becomes a binding inside the new ViewC. The hosting activity's ActivityC must exist before
     * any ViewC can be built.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only FragmentC installs this module, so ViewWithFragmentC hangs beneath a fragment component.
   * Views that need fragment-level bindings go this way instead of through ViewC, and their
   * hosting fragment's FragmentC must be built first.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements. It is the only route
     * by which a ViewWithFragmentC is created. The View supplied to Hilt's builder becomes a
     * binding inside it.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Only ActivityC installs this module, so each FragmentC nests under one ActivityC. Fragment
   * bindings can depend on activity-scoped objects. A fragment's component can be built only after
   * its host activity's component exists.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains this builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements, then passes in the Fragment so it becomes a binding in FragmentC.
     * Removing this binding would leave that entry point with no builder to return.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, not SingletonC. Every ActivityC is therefore created
   * from an activity-retained component, and that retained layer always sits between the app root
   * and any activity. This lets activity code use retained-scoped objects shared with view models.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager fetches this builder through the ActivityComponentBuilderEntryPoint
     * that ActivityRetainedC implements. It supplies the Activity through Hilt's builder
     * interface, making the Activity available as a binding to everything in ActivityC and below.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module alongside ServiceCBuilderModule. Those are the only two
   * builder modules on the root, so activity-retained and service components are its only direct
   * children. Every activity, fragment, view and view model branch descends from the retained one.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Reached through
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
     * which SingletonC implements. Hilt keeps the resulting ActivityRetainedC across configuration
     * changes of the same activity. Anything scoped to it survives an activity being recreated.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Root component. AppModule, NetworkModule and ChatModule bindings installed here are visible to
   * every subcomponent. ApplicationContextModule supplies the application Context. The worker
   * modules, together with HiltWrapper_WorkerFactoryModule, let the worker factory build those
   * workers from this graph. Singleton-scoped bindings are created at most once per SingletonC
   * instance. Implementing FantasyApp_GeneratedInjector lets the application object receive field
   * injection. The entry point interfaces let FantasyNotificationProvider, FantasyWebViewClient,
   * the fragment-context flag and the retained and service component managers pull bindings from
   * the root without being injected themselves.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          AudienceManagerUpdateWorker_HiltModule.class,
          ChatModule.class,
          FMSUpdateWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LobbyWorker_HiltModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FantasyApp_GeneratedInjector,
      FantasyNotificationProvider.FantasySharedPrefEntryPoint,
      FantasyWebViewClient.FantasyWebViewClientEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Every BindsModule listed here has a matching KeyModule in ActivityRetainedC, and every
   * KeyModule there has one here. Adding or removing a view model therefore means editing both
   * lists together. HiltWrapper_HiltViewModelFactory_ViewModelModule and the
   * ViewModelFactoriesEntryPoint this class implements let HiltViewModelFactory read, from a built
   * ViewModelC, the providers these modules contribute. ViewModelScoped bindings are shared only
   * within one ViewModelC, which is built for one view model. Two view models never see the same
   * scoped instance.
   */
  @Subcomponent(
      modules = {
          ADPViewModel_HiltModules.BindsModule.class,
          AddDropFlowViewModel_HiltModules.BindsModule.class,
          AddDropViewModel_HiltModules.BindsModule.class,
          AdviceArticleFeedViewModel_HiltModules.BindsModule.class,
          AdviceArticleViewModel_HiltModules.BindsModule.class,
          AdviceViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CommishAddDropAddViewModel_HiltModules.BindsModule.class,
          CommishAddDropDropViewModel_HiltModules.BindsModule.class,
          CommishAddDropSummaryViewModel_HiltModules.BindsModule.class,
          CommishReviewAddDropViewModel_HiltModules.BindsModule.class,
          CommishSettingsFlowViewModel_HiltModules.BindsModule.class,
          CommishSettingsTeamsViewModel_HiltModules.BindsModule.class,
          CommishSettingsViewModel_HiltModules.BindsModule.class,
          ComposeMessageViewModel_HiltModules.BindsModule.class,
          CreateLeagueFlowViewModel_HiltModules.BindsModule.class,
          CreateLeagueViewModel_HiltModules.BindsModule.class,
          DemoViewModel_HiltModules.BindsModule.class,
          DepthChartsViewModel_HiltModules.BindsModule.class,
          DraftResultsViewModel_HiltModules.BindsModule.class,
          DraftSettingsViewModel_HiltModules.BindsModule.class,
          DropPlayerViewModel_HiltModules.BindsModule.class,
          FantasyJournalistFeedViewModel_HiltModules.BindsModule.class,
          FilterSegmentedControllerViewModel_HiltModules.BindsModule.class,
          GameTrackerViewModel_HiltModules.BindsModule.class,
          HelpCenterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KeeperSelectionViewModel_HiltModules.BindsModule.class,
          LeagueHomeViewModel_HiltModules.BindsModule.class,
          LeagueMessagesFlowViewModel_HiltModules.BindsModule.class,
          LeagueMessagesViewModel_HiltModules.BindsModule.class,
          LeagueSettingsFlowViewModel_HiltModules.BindsModule.class,
          LeagueSettingsViewModel_HiltModules.BindsModule.class,
          LobbyFlowViewModel_HiltModules.BindsModule.class,
          LobbyViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManageTeamsViewModel_HiltModules.BindsModule.class,
          MessageThreadViewModel_HiltModules.BindsModule.class,
          ModalDemoViewModel_HiltModules.BindsModule.class,
          MyTeamInfoViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PendingAddDropsViewModel_HiltModules.BindsModule.class,
          PlayerNewsViewModel_HiltModules.BindsModule.class,
          PlayerStatsViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          PowerRankingsViewModel_HiltModules.BindsModule.class,
          ProbablePitchersViewModel_HiltModules.BindsModule.class,
          RankingsViewModel_HiltModules.BindsModule.class,
          ReviewPendingTradeViewModel_HiltModules.BindsModule.class,
          RosterGridViewModel_HiltModules.BindsModule.class,
          RosterNewsViewModel_HiltModules.BindsModule.class,
          RosterViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          ScoutTeamViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          StandingsCategoriesViewModel_HiltModules.BindsModule.class,
          StandingsViewModel_HiltModules.BindsModule.class,
          TabbedDataTableViewModel_HiltModules.BindsModule.class,
          TeamNotificationsViewModel_HiltModules.BindsModule.class,
          TeamsAndManagersViewModel_HiltModules.BindsModule.class,
          TrackingHostViewModel_HiltModules.BindsModule.class,
          TradeFlowViewModel_HiltModules.BindsModule.class,
          TradeTrackerViewModel_HiltModules.BindsModule.class,
          TradeViewModel_HiltModules.BindsModule.class,
          TransactionsViewModel_HiltModules.BindsModule.class,
          TrendsViewModel_HiltModules.BindsModule.class,
          TwoStartPitchersViewModel_HiltModules.BindsModule.class,
          VideoQueueViewModel_HiltModules.BindsModule.class,
          WaiverOrderViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Adds nothing to ViewModelComponentBuilder, so Hilt's interface alone defines what must be
    // supplied before build. This is the type ViewModelCBuilderModule binds to that interface.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Five activities are injected through this component: MainActivity, LeagueChatActivity,
   * LeagueChatSettingsActivity, FullscreenPodcastActivity and FullscreenVideoActivity. Any further
   * activity that Hilt injects must have its injector interface added here.
   * HiltWrapper_ActivityModule and HiltWrapper_DefaultViewModelFactories_ActivityModule give
   * activity-level bindings and the default factory wiring. The two view model entry points expose
   * them to Hilt's activity support. The fragment and view builder entry points are how
   * FragmentComponentManager and ViewComponentManager obtain child builders. ActivityScoped
   * bindings are shared by one activity and all its fragments and views.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      LeagueChatActivity_GeneratedInjector,
      LeagueChatSettingsActivity_GeneratedInjector,
      FullscreenPodcastActivity_GeneratedInjector,
      FullscreenVideoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Adds nothing to ActivityComponentBuilder, so the Activity passed through Hilt's interface is
    // the only per-instance input. ActivityCBuilderModule binds this type to that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule half of each view model pair, so the view model keys are known to the
   * activity components beneath it and to HiltViewModelFactory. The lifecycle module and
   * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint let Hilt
   * signal when this retained component is finished. HiltWrapper_ActivitySavedStateHandleModule
   * supplies a SavedStateHandle binding at this level. Installing both ActivityCBuilderModule and
   * ViewModelCBuilderModule makes activities and view models siblings. ActivityRetainedScoped
   * objects are then shared between them and outlive activity recreation.
   */
  @Subcomponent(
      modules = {
          ADPViewModel_HiltModules.KeyModule.class,
          AddDropFlowViewModel_HiltModules.KeyModule.class,
          AddDropViewModel_HiltModules.KeyModule.class,
          AdviceArticleFeedViewModel_HiltModules.KeyModule.class,
          AdviceArticleViewModel_HiltModules.KeyModule.class,
          AdviceViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CommishAddDropAddViewModel_HiltModules.KeyModule.class,
          CommishAddDropDropViewModel_HiltModules.KeyModule.class,
          CommishAddDropSummaryViewModel_HiltModules.KeyModule.class,
          CommishReviewAddDropViewModel_HiltModules.KeyModule.class,
          CommishSettingsFlowViewModel_HiltModules.KeyModule.class,
          CommishSettingsTeamsViewModel_HiltModules.KeyModule.class,
          CommishSettingsViewModel_HiltModules.KeyModule.class,
          ComposeMessageViewModel_HiltModules.KeyModule.class,
          CreateLeagueFlowViewModel_HiltModules.KeyModule.class,
          CreateLeagueViewModel_HiltModules.KeyModule.class,
          DemoViewModel_HiltModules.KeyModule.class,
          DepthChartsViewModel_HiltModules.KeyModule.class,
          DraftResultsViewModel_HiltModules.KeyModule.class,
          DraftSettingsViewModel_HiltModules.KeyModule.class,
          DropPlayerViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FantasyJournalistFeedViewModel_HiltModules.KeyModule.class,
          FilterSegmentedControllerViewModel_HiltModules.KeyModule.class,
          GameTrackerViewModel_HiltModules.KeyModule.class,
          HelpCenterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          KeeperSelectionViewModel_HiltModules.KeyModule.class,
          LeagueHomeViewModel_HiltModules.KeyModule.class,
          LeagueMessagesFlowViewModel_HiltModules.KeyModule.class,
          LeagueMessagesViewModel_HiltModules.KeyModule.class,
          LeagueSettingsFlowViewModel_HiltModules.KeyModule.class,
          LeagueSettingsViewModel_HiltModules.KeyModule.class,
          LobbyFlowViewModel_HiltModules.KeyModule.class,
          LobbyViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManageTeamsViewModel_HiltModules.KeyModule.class,
          MessageThreadViewModel_HiltModules.KeyModule.class,
          ModalDemoViewModel_HiltModules.KeyModule.class,
          MyTeamInfoViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PendingAddDropsViewModel_HiltModules.KeyModule.class,
          PlayerNewsViewModel_HiltModules.KeyModule.class,
          PlayerStatsViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          PowerRankingsViewModel_HiltModules.KeyModule.class,
          ProbablePitchersViewModel_HiltModules.KeyModule.class,
          RankingsViewModel_HiltModules.KeyModule.class,
          ReviewPendingTradeViewModel_HiltModules.KeyModule.class,
          RosterGridViewModel_HiltModules.KeyModule.class,
          RosterNewsViewModel_HiltModules.KeyModule.class,
          RosterViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          ScoutTeamViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          StandingsCategoriesViewModel_HiltModules.KeyModule.class,
          StandingsViewModel_HiltModules.KeyModule.class,
          TabbedDataTableViewModel_HiltModules.KeyModule.class,
          TeamNotificationsViewModel_HiltModules.KeyModule.class,
          TeamsAndManagersViewModel_HiltModules.KeyModule.class,
          TrackingHostViewModel_HiltModules.KeyModule.class,
          TradeFlowViewModel_HiltModules.KeyModule.class,
          TradeTrackerViewModel_HiltModules.KeyModule.class,
          TradeViewModel_HiltModules.KeyModule.class,
          TransactionsViewModel_HiltModules.KeyModule.class,
          TrendsViewModel_HiltModules.KeyModule.class,
          TwoStartPitchersViewModel_HiltModules.KeyModule.class,
          VideoQueueViewModel_HiltModules.KeyModule.class,
          WaiverOrderViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing to ActivityRetainedComponentBuilder. ActivityRetainedCBuilderModule binds this
    // type to that interface, and the retained component manager uses it to create the one
    // retained component per activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs no modules, so ServiceC adds no bindings of its own beyond the service instance
   * Hilt's builder supplies. Everything else comes from SingletonC. Three services are injected
   * through it: LeagueChatService, DraftChatService and DraftRoomService. Because ServiceC hangs
   * directly off the root, services cannot reach activity, fragment or view model bindings.
   * ServiceScoped bindings are shared within one ServiceC only.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements LeagueChatService_GeneratedInjector,
      DraftChatService_GeneratedInjector,
      DraftRoomService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Adds nothing to ServiceComponentBuilder. ServiceCBuilderModule binds this type to that
     * interface, and ServiceComponentManager uses it to build a component for a service before
     * injecting it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each fragment that Hilt injects must have its injector interface in this list. Each injector
   * declares an inject method that FragmentComponentManager calls with that fragment. Its only
   * module is ViewWithFragmentCBuilderModule, so fragment bindings otherwise come from ActivityC
   * and the levels above. DefaultViewModelFactories.FragmentEntryPoint gives fragments Hilt's view
   * model factory. ViewWithFragmentComponentBuilderEntryPoint lets views inside a fragment build
   * their own child component. FragmentScoped bindings are shared within one fragment instance and
   * the views built under it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements LoggedInFragment_GeneratedInjector,
      LoggedOutFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      DebugSettingsPreferenceFragment_GeneratedInjector,
      AddDropReviewFragment_GeneratedInjector,
      AddDropSelectFragment_GeneratedInjector,
      AdviceContentFragment_GeneratedInjector,
      AdviceHostFragment_GeneratedInjector,
      AdviceArticleFeedFragment_GeneratedInjector,
      AdviceArticleFragment_GeneratedInjector,
      DropdownSelectChatUserFragment_GeneratedInjector,
      PrivateLeagueChatFragment_GeneratedInjector,
      PublicLeagueChatFragment_GeneratedInjector,
      SelectChatUserFragment_GeneratedInjector,
      CommishSettingsFragment_GeneratedInjector,
      CommishAddDropSummaryFragment_GeneratedInjector,
      CommishAddDropTeamSelectionFragment_GeneratedInjector,
      CommishAddDropAddFragment_GeneratedInjector,
      CommishAddDropDropFragment_GeneratedInjector,
      CommishAddDropProcessFragment_GeneratedInjector,
      DraftSettingsConfirmationFragment_GeneratedInjector,
      DraftSettingsDialogWrapperFragment_GeneratedInjector,
      DraftSettingsDraftTimerInfoFragment_GeneratedInjector,
      DraftSettingsFormatDescriptionsFragment_GeneratedInjector,
      DraftSettingsFormatFragment_GeneratedInjector,
      DraftSettingsOrderFragment_GeneratedInjector,
      DraftSettingsPlayerPoolFragment_GeneratedInjector,
      DraftSettingsSummaryFragment_GeneratedInjector,
      DraftSettingsUpdateFormatFragment_GeneratedInjector,
      DraftSettingsViewOrderFragment_GeneratedInjector,
      EditDraftSettingsFlowHostFragment_GeneratedInjector,
      CommishEditLineupTeamSelectionFragment_GeneratedInjector,
      CreateLeagueConfirmationFragment_GeneratedInjector,
      CreateLeagueHostFragment_GeneratedInjector,
      CreateLeagueNameFragment_GeneratedInjector,
      CreateLeagueScoringFragment_GeneratedInjector,
      CreateLeagueSizeFragment_GeneratedInjector,
      AdsDemoFragment_GeneratedInjector,
      AppBarDemoFragment_GeneratedInjector,
      ComponentsDemoFragment_GeneratedInjector,
      ComposeDemoFragment_GeneratedInjector,
      DataTableColumnsDemoFragment_GeneratedInjector,
      DataTableColumnsDemoOptionsFragment_GeneratedInjector,
      DataTableDemoFragment_GeneratedInjector,
      DropdownFiltersDemoFragment_GeneratedInjector,
      HorizontalStickyDemoFragment_GeneratedInjector,
      PlayerCellDemoFragment_GeneratedInjector,
      SegmentedControlDemoFragment_GeneratedInjector,
      StackedDataTableDemoFragment_GeneratedInjector,
      TeamCellDemoFragment_GeneratedInjector,
      ModalDemoFirstFragment_GeneratedInjector,
      ModalDemoFragment_GeneratedInjector,
      ModalDemoHostFragment_GeneratedInjector,
      ModalDemoSecondFragment_GeneratedInjector,
      ModalDemoSimpleFragment_GeneratedInjector,
      DraftRoomDraftOrderFragment_GeneratedInjector,
      DraftRoomFragment_GeneratedInjector,
      DraftRoomQueueFragment_GeneratedInjector,
      DraftRoomSettingsFragment_GeneratedInjector,
      DraftRoomSummaryFragment_GeneratedInjector,
      DraftRoomChatFragment_GeneratedInjector,
      PublicChatFragment_GeneratedInjector,
      DraftRoomPlayerPoolFragment_GeneratedInjector,
      FantasyJournalistArticleFragment_GeneratedInjector,
      FantasyJournalistFeedFragment_GeneratedInjector,
      BaseballHomeFragment_GeneratedInjector,
      BasketballHomeFragment_GeneratedInjector,
      FootballHomeFragment_GeneratedInjector,
      HockeyHomeFragment_GeneratedInjector,
      LeagueFragment_GeneratedInjector,
      DraftResultsFragment_GeneratedInjector,
      LeagueMessagesFragment_GeneratedInjector,
      ComposeMessageFragment_GeneratedInjector,
      FullScreenImageFragment_GeneratedInjector,
      LeagueMessageThreadFragment_GeneratedInjector,
      ScheduleFragment_GeneratedInjector,
      PowerRankingsFragment_GeneratedInjector,
      StandingsCategoriesFragment_GeneratedInjector,
      StandingsFragment_GeneratedInjector,
      StandingsOverallFragment_GeneratedInjector,
      TransactionDetailsFragment_GeneratedInjector,
      LeagueSettingsCommishMessageFragment_GeneratedInjector,
      LeagueSettingsFragment_GeneratedInjector,
      LeagueSettingsPageFragment_GeneratedInjector,
      LobbyFragment_GeneratedInjector,
      LoginHostFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      ManageTeamsFragment_GeneratedInjector,
      GameTrackerFragment_GeneratedInjector,
      GameTrackerTeamsFragment_GeneratedInjector,
      LiveStandingsFragment_GeneratedInjector,
      MatchupFragment_GeneratedInjector,
      ScoreboardFragment_GeneratedInjector,
      PlaceHolderFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector,
      ResearchTabbedFragment_GeneratedInjector,
      ADPFragment_GeneratedInjector,
      DepthChartsFragment_GeneratedInjector,
      ProbablePitchersFragment_GeneratedInjector,
      TwoStartPitchersFragment_GeneratedInjector,
      TwoStartPitchersTableFragment_GeneratedInjector,
      NewsDetailsFragment_GeneratedInjector,
      PlayerNewsFragment_GeneratedInjector,
      GlossaryFragment_GeneratedInjector,
      PlayerStatsFragment_GeneratedInjector,
      RankingsFragment_GeneratedInjector,
      TrendsFragment_GeneratedInjector,
      ManageRosterFragment_GeneratedInjector,
      RosterFragment_GeneratedInjector,
      RosterTeamsFragment_GeneratedInjector,
      KeeperSelectionFragment_GeneratedInjector,
      MyTeamInfoFragment_GeneratedInjector,
      PendingAddDropsFragment_GeneratedInjector,
      PendingAddDropsReorderFragment_GeneratedInjector,
      CommishReviewAddDropsFragment_GeneratedInjector,
      WaiverOrderFragment_GeneratedInjector,
      RosterGridFragment_GeneratedInjector,
      RosterNewsFragment_GeneratedInjector,
      ScoutTeamFragment_GeneratedInjector,
      TradeTrackerFragment_GeneratedInjector,
      OptimizerFragment_GeneratedInjector,
      PendingTradesFragment_GeneratedInjector,
      TradeBlocksFragment_GeneratedInjector,
      ManageTradeBlockFragment_GeneratedInjector,
      ReviewPendingTradeFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      HelpCenterHostFragment_GeneratedInjector,
      EditTeamInfoFragment_GeneratedInjector,
      TeamInfoFragment_GeneratedInjector,
      TeamsAndManagersFragment_GeneratedInjector,
      WelcomeBackFragment_GeneratedInjector,
      TradeAwayFragment_GeneratedInjector,
      TradeForFragment_GeneratedInjector,
      TradeReviewFragment_GeneratedInjector,
      WhatsNewFragment_GeneratedInjector,
      FilterSectionFragment_GeneratedInjector,
      FilterSegmentedControllerFragment_GeneratedInjector,
      TabbedDataTableFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Adds nothing to FragmentComponentBuilder. The Fragment supplied through Hilt's interface
    // becomes available to every binding in this component. FragmentCBuilderModule binds this type
    // to that interface.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no modules and no injector interfaces. A ViewC adds only the View its builder receives,
   * and every other binding comes from ActivityC, ActivityRetainedC and SingletonC. ViewScoped
   * bindings are shared within one ViewC and are rebuilt for each new one.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Adds nothing to ViewComponentBuilder. ViewCBuilderModule binds this type to that interface,
     * and ViewComponentManager reaches it through ActivityC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Carries the same ViewScoped annotation as ViewC but is a separate subcomponent under
   * FragmentC. Dagger accepts this because neither is an ancestor of the other. A ViewScoped
   * binding is cached per instance of whichever component built the view, so instances are never
   * shared between the two.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Adds nothing to ViewWithFragmentComponentBuilder. ViewWithFragmentCBuilderModule binds this
     * type to that interface, and only FragmentC's entry point exposes it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
