/*
 * Assembles the app's object graph by hand: a builder gathers three modules, a component turns
 * their provider methods into ready objects, and inject methods push those objects into view
 * models, services and a worker. Only the Application is cached, behind a double-checked provider;
 * every other provision method calls its module factory anew, so each injection builds its own
 * preference lookups, HTTP clients, Retrofit instances, services and repositories. Separate chains
 * end in the fantasy, videos, dynamic-menu, chat and fly objects. Callers obtain a builder, supply
 * an AppModule, build, then call inject on each target before it reads its fields.
 */
package com.renvivex.sports.fantasy.dagger;

import android.app.Application;

import com.renvivex.sports.fantasy.repository.ChatClientV2;
import com.renvivex.sports.fantasy.repository.ChatService;
import com.renvivex.sports.fantasy.repository.DynamicMenuRepository;
import com.renvivex.sports.fantasy.repository.DynamicMenuService;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.FlyRepository;
import com.renvivex.sports.fantasy.repository.FlyService;
import com.renvivex.sports.fantasy.repository.KtFantasyService;
import com.renvivex.sports.fantasy.repository.KtVideosService;
import com.renvivex.sports.fantasy.repository.VideosRepository;
import com.renvivex.sports.fantasy.services.LeagueChatService;
import com.renvivex.sports.fantasy.services.LeagueChatService_MembersInjector;
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService;
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService_MembersInjector;
import com.renvivex.sports.fantasy.services.draftroom.DraftRoomService;
import com.renvivex.sports.fantasy.services.draftroom.DraftRoomService_MembersInjector;
import com.renvivex.sports.fantasy.ui.BaseActivityViewModel;
import com.renvivex.sports.fantasy.ui.BaseActivityViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.adddrop.DropPlayerViewModel;
import com.renvivex.sports.fantasy.ui.adddrop.DropPlayerViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.CommishAddDropViewModel;
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.CommishAddDropViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.commissionertools.createleague.CreateLeagueViewModel;
import com.renvivex.sports.fantasy.ui.commissionertools.createleague.CreateLeagueViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.commissionertools.draft.ManageDraftViewModel;
import com.renvivex.sports.fantasy.ui.commissionertools.draft.ManageDraftViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.commissionertools.invite.CommishManageTeamsViewModel;
import com.renvivex.sports.fantasy.ui.commissionertools.invite.CommishManageTeamsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.ProcessBidsViewModel;
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.ProcessBidsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.commissionertools.setlineup.CommishSetLineupViewModel;
import com.renvivex.sports.fantasy.ui.commissionertools.setlineup.CommishSetLineupViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsViewModel;
import com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.draftadvice.DraftAdviceViewModel;
import com.renvivex.sports.fantasy.ui.draftadvice.DraftAdviceViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel;
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.draftresults.DraftResultsViewModel;
import com.renvivex.sports.fantasy.ui.draftresults.DraftResultsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.editteaminfo.EditTeamInfoViewModel;
import com.renvivex.sports.fantasy.ui.editteaminfo.EditTeamInfoViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.gametracker.GameTrackerViewModel;
import com.renvivex.sports.fantasy.ui.gametracker.GameTrackerViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.launchscreen.LaunchScreenViewModel;
import com.renvivex.sports.fantasy.ui.launchscreen.LaunchScreenViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.leaguedetails.LeagueDetailsViewModel;
import com.renvivex.sports.fantasy.ui.leaguedetails.LeagueDetailsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel;
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeViewModel;
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.lineupoptimizer.LineupOptimizerViewModel;
import com.renvivex.sports.fantasy.ui.lineupoptimizer.LineupOptimizerViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.myteam.MyTeamViewModel;
import com.renvivex.sports.fantasy.ui.myteam.MyTeamViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.odds.OddsViewModel;
import com.renvivex.sports.fantasy.ui.odds.OddsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.williamhill.WilliamHillOddsViewModel;
import com.renvivex.sports.fantasy.ui.williamhill.WilliamHillOddsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsViewModel;
import com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.playernews.PlayerNewsViewModel;
import com.renvivex.sports.fantasy.ui.playernews.PlayerNewsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsViewModel;
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel;
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.promo.PromoViewModel;
import com.renvivex.sports.fantasy.ui.promo.PromoViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.research.ResearchViewModel;
import com.renvivex.sports.fantasy.ui.research.ResearchViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.research.RosterResearchViewModel;
import com.renvivex.sports.fantasy.ui.research.RosterResearchViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.article.FantasyArticleViewModel;
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.article.FantasyArticleViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.research.search.PlayerSearchViewModel;
import com.renvivex.sports.fantasy.ui.research.search.PlayerSearchViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.rostergrid.RosterGridViewModel;
import com.renvivex.sports.fantasy.ui.rostergrid.RosterGridViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.scores.ScoresViewModel;
import com.renvivex.sports.fantasy.ui.scores.ScoresViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewViewModel;
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.scout.ScoutTeamViewModel;
import com.renvivex.sports.fantasy.ui.scout.ScoutTeamViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.serieshistory.SeriesHistoryViewModel;
import com.renvivex.sports.fantasy.ui.serieshistory.SeriesHistoryViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.settings.SettingsViewModel;
import com.renvivex.sports.fantasy.ui.settings.SettingsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.standings.StandingsViewModel;
import com.renvivex.sports.fantasy.ui.standings.StandingsViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.trade.TradeViewModel;
import com.renvivex.sports.fantasy.ui.trade.TradeViewModel_MembersInjector;
import com.renvivex.sports.fantasy.ui.tradeblock.TradeBlockViewModel;
import com.renvivex.sports.fantasy.ui.tradeblock.TradeBlockViewModel_MembersInjector;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.hilt.ChatModule;
import com.renvivex.sports.fantasy.hilt.ChatModule_ProvideChatClientFactory;
import com.renvivex.sports.fantasy.hilt.ChatModule_ProvideOkHttpClientFactory;
import com.renvivex.sports.fantasy.hilt.ChatModule_ProvideSecureChatRetrofit$app_releaseFactory;
import com.renvivex.sports.fantasy.hilt.ChatModule_ProvideSecureChatService$app_releaseFactory;
import com.renvivex.sports.fantasy.worker.UpdateChatMessageCountWorker;
import com.renvivex.sports.fantasy.worker.UpdateChatMessageCountWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own; the private constructor leaves the static builder() method as the way
 * to get a component.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Each call returns a new, empty builder, so separate builds yield separate components, each
   * with its own cached Application provider.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before build(). Setters may be called in any order and more than once, with
   * the last value winning. Each setter rejects null at once with a NullPointerException from
   * checkNotNull, rather than leaving the failure to build().
   */
  public static final class Builder {
    /**
     * Required: the Application and the shared-preference wrapper both come from this module, so
     * build() refuses to continue without it.
     */
    private AppModule appModule;

    /**
     * Optional; build() fills in a default-constructed ChatModule when this is still null.
     */
    private ChatModule chatModule;

    /**
     * Optional; build() fills in a default-constructed NetworkModule when this is still null.
     */
    private NetworkModule networkModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The builder keeps its fields after building, so calling build() twice gives two components
     * that share the same module objects but hold separate Application providers.
     */
    public AppComponent build() {
      // Runs before the defaults are filled in, so a missing AppModule throws
      // IllegalStateException without creating any default module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Null here can only mean the setter was never called, because the setter refuses null.
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Modules are passed in a different order than the builder declares them; the constructor
      // parameters match this order.
      return new AppComponentImpl(appModule, chatModule, networkModule);
    }
  }

  /**
   * Implements the component. It keeps module references so provision methods can call module
   * factories on demand. The one memoized value is the Application provider set up in initialize.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final NetworkModule networkModule;

    private final AppModule appModule;

    private final ChatModule chatModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Set once in initialize and read by every provision that needs the Application. DoubleCheck
     * makes the first get() call the module, and later calls return that same instance, also
     * across threads.
     */
    Provider<Application> provideApplicationProvider;

    /**
     * Stores the modules and then sets up the Application provider. No network or chat object is
     * created during construction; those appear only when an inject method runs.
     */
    AppComponentImpl(AppModule appModuleParam, ChatModule chatModuleParam,
        NetworkModule networkModuleParam) {
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      this.chatModule = chatModuleParam;
      // Runs after the fields are assigned, so the component is fully set up when the constructor
      // returns.
      initialize(appModuleParam, chatModuleParam, networkModuleParam);

    }

    /**
     * Calls the AppModule factory with the cached Application on every call, and nothing here
     * keeps the result. One fantasyRepository() build therefore asks for it three times: once for
     * the Retrofit, once for its OkHttp client and once for the repository itself.
     */
    FantasySharedPref fantasySharedPref() {
      return AppModule_ProvideFantasySharedPreferencesFactory.provideFantasySharedPreferences(appModule, provideApplicationProvider.get());
    }

    /**
     * Serves the fantasy, videos and dynamic-menu chains. Each of their Retrofit builders calls
     * this method, so each gets a newly requested client built from the Application and a fresh
     * preference lookup.
     */
    OkHttpClient namedOkHttpClient() {
      return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule, provideApplicationProvider.get(), fantasySharedPref());
    }

    /**
     * Fantasy Retrofit. Java evaluates arguments left to right, so Moshi is requested from the
     * network module first, then the preferences, then a client from namedOkHttpClient, all anew
     * on every call.
     */
    Retrofit namedRetrofit() {
      return NetworkModule_ProvideKtHttpsFantasyRetrofitFactory.provideKtHttpsFantasyRetrofit(networkModule, NetworkModule_ProvideMoshiFactory.provideMoshi(networkModule), fantasySharedPref(), namedOkHttpClient());
    }

    /**
     * Wraps namedRetrofit in the fantasy service interface. DraftRoomService receives this service
     * directly, while view models receive it inside fantasyRepository.
     */
    KtFantasyService namedKtFantasyService() {
      return NetworkModule_ProvideKtHttpsFantasyServiceFactory.provideKtHttpsFantasyService(networkModule, namedRetrofit());
    }

    /**
     * Top of the fantasy chain and the dependency nearly every inject helper uses. Each call walks
     * the whole chain again, so every injection gets its own repository, service, Retrofit and
     * client as requested from the module.
     */
    FantasyRepository fantasyRepository() {
      return NetworkModule_ProvideFantasyRepositoryFactory.provideFantasyRepository(networkModule, provideApplicationProvider.get(), namedKtFantasyService(), fantasySharedPref());
    }

    /**
     * Video Retrofit uses the same client factory as the fantasy chain but, unlike namedRetrofit,
     * takes no Moshi or preference argument here.
     */
    Retrofit namedRetrofit2() {
      return NetworkModule_ProvideKtVideoRetrofitFactory.provideKtVideoRetrofit(networkModule, namedOkHttpClient());
    }

    KtVideosService ktVideosService() {
      return NetworkModule_ProvideKtVideosServiceFactory.provideKtVideosService(networkModule, namedRetrofit2());
    }

    /**
     * Pairs the video service with a preference lookup. Three inject helpers use it, and each sets
     * it after the fantasy repository.
     */
    VideosRepository namedVideosRepository() {
      return NetworkModule_ProvidesKtVideosRepositoryFactory.providesKtVideosRepository(networkModule, ktVideosService(), fantasySharedPref());
    }

    /**
     * Dynamic-menu Retrofit, again built over a newly requested client from namedOkHttpClient.
     */
    Retrofit namedRetrofit3() {
      return NetworkModule_ProvideDynamicMenuRetrofitFactory.provideDynamicMenuRetrofit(networkModule, namedOkHttpClient());
    }

    DynamicMenuService dynamicMenuService() {
      return NetworkModule_ProvideDynamicMenuServiceFactory.provideDynamicMenuService(networkModule, namedRetrofit3());
    }

    /**
     * Used by BaseActivityViewModel alone among the inject helpers.
     */
    DynamicMenuRepository dynamicMenuRepository() {
      return NetworkModule_ProvideDynamicMenuRepositoryFactory.provideDynamicMenuRepository(networkModule, dynamicMenuService(), fantasySharedPref());
    }

    /**
     * Chat client comes from ChatModule and, unlike the network-module clients, takes no
     * Application, only a preference lookup.
     */
    OkHttpClient namedOkHttpClient2() {
      return ChatModule_ProvideOkHttpClientFactory.provideOkHttpClient(chatModule, fantasySharedPref());
    }

    /**
     * Secure chat Retrofit is built from preferences and the chat client above, so chat calls do
     * not go through namedOkHttpClient's setup.
     */
    Retrofit namedRetrofit4() {
      return ChatModule_ProvideSecureChatRetrofit$app_releaseFactory.provideSecureChatRetrofit$app_release(chatModule, fantasySharedPref(), namedOkHttpClient2());
    }

    ChatService namedChatService() {
      return ChatModule_ProvideSecureChatService$app_releaseFactory.provideSecureChatService$app_release(chatModule, namedRetrofit4());
    }

    /**
     * Handed to BaseActivityViewModel, both chat services and the message-count worker.
     * chatClientV2() runs afresh for each target; this component keeps no client for reuse.
     */
    ChatClientV2 chatClientV2() {
      return ChatModule_ProvideChatClientFactory.provideChatClient(chatModule, namedChatService(), fantasySharedPref());
    }

    /**
     * The fly chain starts from its own OkHttp client, built by a separate network-module method
     * with the Application and preferences.
     */
    OkHttpClient namedOkHttpClient3() {
      return NetworkModule_ProvideFlyOkHttpClientFactory.provideFlyOkHttpClient(networkModule, provideApplicationProvider.get(), fantasySharedPref());
    }

    /**
     * Fly Retrofit takes preferences plus the fly client, so it shares no client request with the
     * fantasy chain.
     */
    Retrofit namedRetrofit5() {
      return NetworkModule_ProvideFlyRetrofitFactory.provideFlyRetrofit(networkModule, fantasySharedPref(), namedOkHttpClient3());
    }

    FlyService namedFlyService() {
      return NetworkModule_ProvideFlyService$app_releaseFactory.provideFlyService$app_release(networkModule, namedRetrofit5());
    }

    /**
     * FantasyArticleViewModel is the one inject helper that receives this repository, in its repo
     * field.
     */
    FlyRepository flyRepository() {
      return NetworkModule_ProvideFlyRepositoryFactory.provideFlyRepository(networkModule, namedFlyService(), fantasySharedPref());
    }

    private void initialize(final AppModule appModuleParam, final ChatModule chatModuleParam,
        final NetworkModule networkModuleParam) {
      // Wraps the Application factory in DoubleCheck, so the AppModule method runs at most once
      // per component, however many provisions read it.
      this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    }

    /**
     * Each public inject override forwards to a private helper of matching name. The helper sets
     * fields in a fixed order and returns the same instance, which these overrides discard.
     */
    @Override
    public void inject(ResearchViewModel viewModel) {
      injectResearchViewModel(viewModel);
    }

    @Override
    public void inject(PlayerNewsViewModel viewModel) {
      injectPlayerNewsViewModel(viewModel);
    }

    @Override
    public void inject(PlayersStatsViewModel viewModel) {
      injectPlayersStatsViewModel(viewModel);
    }

    @Override
    public void inject(StandingsViewModel viewModel) {
      injectStandingsViewModel(viewModel);
    }

    @Override
    public void inject(LeagueHomeViewModel viewModel) {
      injectLeagueHomeViewModel(viewModel);
    }

    /**
     * BaseActivityViewModel receives the widest set of dependencies, listed in its helper below.
     */
    @Override
    public void inject(BaseActivityViewModel viewModel) {
      injectBaseActivityViewModel(viewModel);
    }

    @Override
    public void inject(DropPlayerViewModel viewModel) {
      injectDropPlayerViewModel(viewModel);
    }

    @Override
    public void inject(ScoresViewModel viewModel) {
      injectScoresViewModel(viewModel);
    }

    @Override
    public void inject(PlayerProfileViewModel viewModel) {
      injectPlayerProfileViewModel(viewModel);
    }

    @Override
    public void inject(MyTeamViewModel viewModel) {
      injectMyTeamViewModel(viewModel);
    }

    @Override
    public void inject(RosterGridViewModel viewModel) {
      injectRosterGridViewModel(viewModel);
    }

    @Override
    public void inject(ScoringPreviewViewModel viewModel) {
      injectScoringPreviewViewModel(viewModel);
    }

    @Override
    public void inject(SeriesHistoryViewModel viewModel) {
      injectSeriesHistoryViewModel(viewModel);
    }

    @Override
    public void inject(RosterResearchViewModel viewModel) {
      injectRosterResearchViewModel(viewModel);
    }

    @Override
    public void inject(DraftResultsViewModel viewModel) {
      injectDraftResultsViewModel(viewModel);
    }

    @Override
    public void inject(DraftCentralViewModel viewModel) {
      injectDraftCentralViewModel(viewModel);
    }

    @Override
    public void inject(PlayerSearchViewModel viewModel) {
      injectPlayerSearchViewModel(viewModel);
    }

    /**
     * This view model's repo is filled from the fly chain, not the fantasy one.
     */
    @Override
    public void inject(FantasyArticleViewModel viewModel) {
      injectFantasyArticleViewModel(viewModel);
    }

    @Override
    public void inject(LaunchScreenViewModel viewModel) {
      injectLaunchScreenViewModel(viewModel);
    }

    @Override
    public void inject(GameTrackerViewModel viewModel) {
      injectGameTrackerViewModel(viewModel);
    }

    @Override
    public void inject(PromoViewModel viewModel) {
      injectPromoViewModel(viewModel);
    }

    @Override
    public void inject(LeagueFeedViewModel viewModel) {
      injectLeagueFeedViewModel(viewModel);
    }

    @Override
    public void inject(SettingsViewModel viewModel) {
      injectSettingsViewModel(viewModel);
    }

    @Override
    public void inject(TradeViewModel viewModel) {
      injectTradeViewModel(viewModel);
    }

    @Override
    public void inject(PendingTransactionsViewModel viewModel) {
      injectPendingTransactionsViewModel(viewModel);
    }

    @Override
    public void inject(CommishToolsViewModel viewModel) {
      injectCommishToolsViewModel(viewModel);
    }

    @Override
    public void inject(CommishManageTeamsViewModel viewModel) {
      injectCommishManageTeamsViewModel(viewModel);
    }

    @Override
    public void inject(CommishAddDropViewModel viewModel) {
      injectCommishAddDropViewModel(viewModel);
    }

    @Override
    public void inject(CommishSetLineupViewModel viewModel) {
      injectCommishSetLineupViewModel(viewModel);
    }

    @Override
    public void inject(ProcessBidsViewModel viewModel) {
      injectProcessBidsViewModel(viewModel);
    }

    @Override
    public void inject(ManageDraftViewModel viewModel) {
      injectManageDraftViewModel(viewModel);
    }

    @Override
    public void inject(CreateLeagueViewModel viewModel) {
      injectCreateLeagueViewModel(viewModel);
    }

    @Override
    public void inject(LeagueDetailsViewModel viewModel) {
      injectLeagueDetailsViewModel(viewModel);
    }

    @Override
    public void inject(ScoutTeamViewModel viewModel) {
      injectScoutTeamViewModel(viewModel);
    }

    @Override
    public void inject(EditTeamInfoViewModel viewModel) {
      injectEditTeamInfoViewModel(viewModel);
    }

    @Override
    public void inject(TradeBlockViewModel viewModel) {
      injectTradeBlockViewModel(viewModel);
    }

    @Override
    public void inject(DraftAdviceViewModel viewModel) {
      injectDraftAdviceViewModel(viewModel);
    }

    @Override
    public void inject(OddsViewModel viewModel) {
      injectOddsViewModel(viewModel);
    }

    @Override
    public void inject(WilliamHillOddsViewModel viewModel) {
      injectWilliamHillOddsViewModel(viewModel);
    }

    @Override
    public void inject(LineupOptimizerViewModel viewModel) {
      injectLineupOptimizerViewModel(viewModel);
    }

    /**
     * Services and the worker are injected the same way as view models, but they receive a
     * service, preferences or a chat client rather than the fantasy repository.
     */
    @Override
    public void inject(DraftRoomService service) {
      injectDraftRoomService(service);
    }

    @Override
    public void inject(DraftChatService service) {
      injectDraftChatService(service);
    }

    @Override
    public void inject(LeagueChatService service) {
      injectLeagueChatService(service);
    }

    /**
     * The worker's chat client comes from the same per-call chain as the chat services'.
     */
    @Override
    public void inject(UpdateChatMessageCountWorker worker) {
      injectUpdateChatMessageCountWorker(worker);
    }

    /**
     * Sets the fantasy repository before the videos repository. The two calls build separate
     * stacks, so two HTTP clients are requested here, one per chain.
     */
    private ResearchViewModel injectResearchViewModel(ResearchViewModel instance) {
      ResearchViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      ResearchViewModel_MembersInjector.injectVideoRepo(instance, namedVideosRepository());
      return instance;
    }

    /**
     * Repo-only helpers like this one each trigger one full fantasy chain: Moshi, three preference
     * lookups, one HTTP client, one Retrofit, one service and the repository, plus several reads
     * of the cached Application.
     */
    private PlayerNewsViewModel injectPlayerNewsViewModel(PlayerNewsViewModel instance) {
      PlayerNewsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * Follows the same two-repository order as the research helper.
     */
    private PlayersStatsViewModel injectPlayersStatsViewModel(PlayersStatsViewModel instance) {
      PlayersStatsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      PlayersStatsViewModel_MembersInjector.injectVideoRepo(instance, namedVideosRepository());
      return instance;
    }

    private StandingsViewModel injectStandingsViewModel(StandingsViewModel instance) {
      StandingsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private LeagueHomeViewModel injectLeagueHomeViewModel(LeagueHomeViewModel instance) {
      LeagueHomeViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * Four fields are set in this order. Together they request three HTTP clients and three
     * Retrofit instances (fantasy, dynamic menu and chat), and make nine calls to the preference
     * provider: one for the field itself, three in the fantasy chain, two in the dynamic-menu
     * chain and three in the chat chain.
     */
    private BaseActivityViewModel injectBaseActivityViewModel(BaseActivityViewModel instance) {
      BaseActivityViewModel_MembersInjector.injectFantasySharedPref(instance, fantasySharedPref());
      BaseActivityViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      BaseActivityViewModel_MembersInjector.injectDynamicMenuRepo(instance, dynamicMenuRepository());
      BaseActivityViewModel_MembersInjector.injectChatClientV2(instance, chatClientV2());
      return instance;
    }

    private DropPlayerViewModel injectDropPlayerViewModel(DropPlayerViewModel instance) {
      DropPlayerViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private ScoresViewModel injectScoresViewModel(ScoresViewModel instance) {
      ScoresViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * One of the three helpers that also set a videos repository, again after the fantasy one.
     */
    private PlayerProfileViewModel injectPlayerProfileViewModel(PlayerProfileViewModel instance) {
      PlayerProfileViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      PlayerProfileViewModel_MembersInjector.injectVideoRepo(instance, namedVideosRepository());
      return instance;
    }

    private MyTeamViewModel injectMyTeamViewModel(MyTeamViewModel instance) {
      MyTeamViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private RosterGridViewModel injectRosterGridViewModel(RosterGridViewModel instance) {
      RosterGridViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private ScoringPreviewViewModel injectScoringPreviewViewModel(ScoringPreviewViewModel instance) {
      ScoringPreviewViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private SeriesHistoryViewModel injectSeriesHistoryViewModel(SeriesHistoryViewModel instance) {
      SeriesHistoryViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private RosterResearchViewModel injectRosterResearchViewModel(RosterResearchViewModel instance) {
      RosterResearchViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private DraftResultsViewModel injectDraftResultsViewModel(DraftResultsViewModel instance) {
      DraftResultsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private DraftCentralViewModel injectDraftCentralViewModel(DraftCentralViewModel instance) {
      DraftCentralViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private PlayerSearchViewModel injectPlayerSearchViewModel(PlayerSearchViewModel instance) {
      PlayerSearchViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * The fly chain builds its own client and Retrofit, so this helper requests nothing from the
     * fantasy chain.
     */
    private FantasyArticleViewModel injectFantasyArticleViewModel(FantasyArticleViewModel instance) {
      FantasyArticleViewModel_MembersInjector.injectRepo(instance, flyRepository());
      return instance;
    }

    /**
     * The launch screen's repository is built through the same full fantasy chain as every other
     * repo-only helper.
     */
    private LaunchScreenViewModel injectLaunchScreenViewModel(LaunchScreenViewModel instance) {
      LaunchScreenViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private GameTrackerViewModel injectGameTrackerViewModel(GameTrackerViewModel instance) {
      GameTrackerViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private PromoViewModel injectPromoViewModel(PromoViewModel instance) {
      PromoViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private LeagueFeedViewModel injectLeagueFeedViewModel(LeagueFeedViewModel instance) {
      LeagueFeedViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      SettingsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private TradeViewModel injectTradeViewModel(TradeViewModel instance) {
      TradeViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * Pending transactions take only the fantasy repository, built fresh for this instance.
     */
    private PendingTransactionsViewModel injectPendingTransactionsViewModel(
        PendingTransactionsViewModel instance) {
      PendingTransactionsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * The commissioner-tool helpers from here through the league-creation helper each set only the
     * fantasy repository.
     */
    private CommishToolsViewModel injectCommishToolsViewModel(CommishToolsViewModel instance) {
      CommishToolsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private CommishManageTeamsViewModel injectCommishManageTeamsViewModel(
        CommishManageTeamsViewModel instance) {
      CommishManageTeamsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private CommishAddDropViewModel injectCommishAddDropViewModel(CommishAddDropViewModel instance) {
      CommishAddDropViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private CommishSetLineupViewModel injectCommishSetLineupViewModel(
        CommishSetLineupViewModel instance) {
      CommishSetLineupViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private ProcessBidsViewModel injectProcessBidsViewModel(ProcessBidsViewModel instance) {
      ProcessBidsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private ManageDraftViewModel injectManageDraftViewModel(ManageDraftViewModel instance) {
      ManageDraftViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private CreateLeagueViewModel injectCreateLeagueViewModel(CreateLeagueViewModel instance) {
      CreateLeagueViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * League details, scouting, team info, trade block, draft advice, odds and lineup helpers
     * below all follow the same single-field pattern.
     */
    private LeagueDetailsViewModel injectLeagueDetailsViewModel(LeagueDetailsViewModel instance) {
      LeagueDetailsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private ScoutTeamViewModel injectScoutTeamViewModel(ScoutTeamViewModel instance) {
      ScoutTeamViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private EditTeamInfoViewModel injectEditTeamInfoViewModel(EditTeamInfoViewModel instance) {
      EditTeamInfoViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private TradeBlockViewModel injectTradeBlockViewModel(TradeBlockViewModel instance) {
      TradeBlockViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private DraftAdviceViewModel injectDraftAdviceViewModel(DraftAdviceViewModel instance) {
      DraftAdviceViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private OddsViewModel injectOddsViewModel(OddsViewModel instance) {
      OddsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private WilliamHillOddsViewModel injectWilliamHillOddsViewModel(WilliamHillOddsViewModel instance) {
      WilliamHillOddsViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    private LineupOptimizerViewModel injectLineupOptimizerViewModel(
        LineupOptimizerViewModel instance) {
      LineupOptimizerViewModel_MembersInjector.injectRepo(instance, fantasyRepository());
      return instance;
    }

    /**
     * Receives the raw fantasy service rather than a repository, plus a separate preference
     * lookup. The service's Retrofit and client were built with preference lookups of their own,
     * so this makes four preference calls in all.
     */
    private DraftRoomService injectDraftRoomService(DraftRoomService instance) {
      DraftRoomService_MembersInjector.injectKtFantasyService(instance, namedKtFantasyService());
      DraftRoomService_MembersInjector.injectFantasySharedPref(instance, fantasySharedPref());
      return instance;
    }

    /**
     * Needs only the chat client; the whole chat chain of client, Retrofit and service is
     * requested again for this instance.
     */
    private DraftChatService injectDraftChatService(DraftChatService instance) {
      DraftChatService_MembersInjector.injectChatClientV2(instance, chatClientV2());
      return instance;
    }

    /**
     * Injected the same way as the draft chat service, with a chat client requested separately
     * from that service's.
     */
    private LeagueChatService injectLeagueChatService(LeagueChatService instance) {
      LeagueChatService_MembersInjector.injectChatClientV2(instance, chatClientV2());
      return instance;
    }

    private UpdateChatMessageCountWorker injectUpdateChatMessageCountWorker(
        UpdateChatMessageCountWorker instance) {
      // The worker must be injected before its work reads this field, since the field stays unset
      // until this setter runs.
      UpdateChatMessageCountWorker_MembersInjector.injectChatClientV2(instance, chatClientV2());
      return instance;
    }
  }
}
