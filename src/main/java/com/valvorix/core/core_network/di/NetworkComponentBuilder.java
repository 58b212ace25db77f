package com.valvorix.core.core_network.di;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_network.mapper.BalanceMapper;
import com.valvorix.core.core_network.mapper.BookmakerMapper;
import com.valvorix.core.core_network.mapper.CalendarMapper;
import com.valvorix.core.core_network.mapper.ChatMapper;
import com.valvorix.core.core_network.mapper.CommentsMapper;
import com.valvorix.core.core_network.mapper.ContentBlocksMapper;
import com.valvorix.core.core_network.mapper.ContentMapper;
import com.valvorix.core.core_network.mapper.CountryMapper;
import com.valvorix.core.core_network.mapper.FeedMatchesMapper;
import com.valvorix.core.core_network.mapper.InterfaceSettingsMapper;
import com.valvorix.core.core_network.mapper.LanguageMapper;
import com.valvorix.core.core_network.mapper.LocalesMapper;
import com.valvorix.core.core_network.mapper.MainFeedMapper;
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper;
import com.valvorix.core.core_network.mapper.MatchCommentaryMapper;
import com.valvorix.core.core_network.mapper.MatchDetailsMapper;
import com.valvorix.core.core_network.mapper.MatchEventsMapper;
import com.valvorix.core.core_network.mapper.MatchHelperMapper;
import com.valvorix.core.core_network.mapper.MatchInfoMapper;
import com.valvorix.core.core_network.mapper.MatchLineupsMapper;
import com.valvorix.core.core_network.mapper.MatchLiveMapper;
import com.valvorix.core.core_network.mapper.MatchMapper;
import com.valvorix.core.core_network.mapper.MatchOddsMapper;
import com.valvorix.core.core_network.mapper.MatchPeriodMapper;
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper;
import com.valvorix.core.core_network.mapper.MatchTeamMeetingsMapper;
import com.valvorix.core.core_network.mapper.MatchVideoMapper;
import com.valvorix.core.core_network.mapper.MatchWidgetMapper;
import com.valvorix.core.core_network.mapper.NetworkMapper;
import com.valvorix.core.core_network.mapper.NewsMapper;
import com.valvorix.core.core_network.mapper.NotificationSettingsMapper;
import com.valvorix.core.core_network.mapper.NotificationsMapper;
import com.valvorix.core.core_network.mapper.PaginationMapper;
import com.valvorix.core.core_network.mapper.PersonMapper;
import com.valvorix.core.core_network.mapper.PlayerCareerMapper;
import com.valvorix.core.core_network.mapper.PlayerMapper;
import com.valvorix.core.core_network.mapper.PlayerStatsMapper;
import com.valvorix.core.core_network.mapper.PollMapper;
import com.valvorix.core.core_network.mapper.PostMapper;
import com.valvorix.core.core_network.mapper.ProfileMapper;
import com.valvorix.core.core_network.mapper.RatingMapper;
import com.valvorix.core.core_network.mapper.SearchMapper;
import com.valvorix.core.core_network.mapper.SearchResultsMapper;
import com.valvorix.core.core_network.mapper.SearchTagMapper;
import com.valvorix.core.core_network.mapper.SeasonMapper;
import com.valvorix.core.core_network.mapper.SportTagMapper;
import com.valvorix.core.core_network.mapper.SportsMapper;
import com.valvorix.core.core_network.mapper.SquadMapper;
import com.valvorix.core.core_network.mapper.StatisticsMapper;
import com.valvorix.core.core_network.mapper.SubscriptionMapper;
import com.valvorix.core.core_network.mapper.TableMapper;
import com.valvorix.core.core_network.mapper.TagFeedMapper;
import com.valvorix.core.core_network.mapper.TagMapper;
import com.valvorix.core.core_network.mapper.TagsListMapper;
import com.valvorix.core.core_network.mapper.TeamFormMapper;
import com.valvorix.core.core_network.mapper.TeamHeaderMapper;
import com.valvorix.core.core_network.mapper.TeamInfoMapper;
import com.valvorix.core.core_network.mapper.TeamMapper;
import com.valvorix.core.core_network.mapper.TeamMatchesMapper;
import com.valvorix.core.core_network.mapper.TeamProfileMapper;
import com.valvorix.core.core_network.mapper.TeamsListMapper;
import com.valvorix.core.core_network.mapper.TournamentMapper;
import com.valvorix.core.core_network.mapper.TournamentMatchesMapper;
import com.valvorix.core.core_network.mapper.TournamentStatsMapper;
import com.valvorix.core.core_network.mapper.TransferMapper;
import com.valvorix.core.core_network.mapper.TransfersMapper;
import com.valvorix.core.core_network.mapper.UserAccountMapper;
import com.valvorix.core.core_network.mapper.UserLanguageMapper;
import com.valvorix.core.core_network.mapper.UserProfileMapper;
import com.valvorix.core.core_network.mapper.UserSearchMapper;
import com.valvorix.core.core_network.mapper.UserStatisticsMapper;
import com.valvorix.core.core_network.mapper.UserTeamsMapper;
import com.valvorix.core.core_network.source.AuthSource;
import com.valvorix.core.core_network.source.AuthTokenSource;
import com.valvorix.core.core_network.source.AuthorsSource;
import com.valvorix.core.core_network.source.BalanceSource;
import com.valvorix.core.core_network.source.BookmakersSource;
import com.valvorix.core.core_network.source.BookmarksSource;
import com.valvorix.core.core_network.source.CalendarSource;
import com.valvorix.core.core_network.source.ChatSource;
import com.valvorix.core.core_network.source.CommentsSource;
import com.valvorix.core.core_network.source.ConfigSource;
import com.valvorix.core.core_network.source.ContentActionsSource;
import com.valvorix.core.core_network.source.ContentReactionsSource;
import com.valvorix.core.core_network.source.ContentSource;
import com.valvorix.core.core_network.source.CountriesSource;
import com.valvorix.core.core_network.source.FeedMatchesSource;
import com.valvorix.core.core_network.source.FeedSource;
import com.valvorix.core.core_network.source.LanguagesSource;
import com.valvorix.core.core_network.source.LocalesSource;
import com.valvorix.core.core_network.source.MatchesSource;
import com.valvorix.core.core_network.source.MediaSource;
import com.valvorix.core.core_network.source.NewsFeedSource;
import com.valvorix.core.core_network.source.NotificationsSource;
import com.valvorix.core.core_network.source.PersonSource;
import com.valvorix.core.core_network.source.PlayerCareerSource;
import com.valvorix.core.core_network.source.PlayerStatsSource;
import com.valvorix.core.core_network.source.PostActionsSource;
import com.valvorix.core.core_network.source.PostsSource;
import com.valvorix.core.core_network.source.ProfileSource;
import com.valvorix.core.core_network.source.RatingSource;
import com.valvorix.core.core_network.source.SearchSource;
import com.valvorix.core.core_network.source.SettingsSource;
import com.valvorix.core.core_network.source.SportsSource;
import com.valvorix.core.core_network.source.SquadSource;
import com.valvorix.core.core_network.source.TagFeedSource;
import com.valvorix.core.core_network.source.TagPageSource;
import com.valvorix.core.core_network.source.TagsSearchSource;
import com.valvorix.core.core_network.source.TagsSource;
import com.valvorix.core.core_network.source.TeamsListSource;
import com.valvorix.core.core_network.source.TournamentSource;
import com.valvorix.core.core_network.source.UserAccountSource;
import com.valvorix.core.core_network.source.UserSearchSource;
import com.valvorix.core.core_network.source.UserSettingsSource;
import com.valvorix.core.core_network.source.UserTeamsSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wires the network layer: the client chain (interceptors, HTTP client, web socket engine, Apollo
 * client) plus the mappers and sources built on it. Only NetworkDependencies must come from
 * outside; the three modules are created with their no-arg constructors.
 */
public abstract class NetworkComponentBuilder {

    /**
     * Each call returns a fresh Builder, and each build() yields an independent component with its
     * own memoized client chain, so two components never share an Apollo client.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the external dependencies before build(). Only networkDependencies has a setter, so
     * the three module fields are always null on the first build() and get default instances
     * there.
     */
    public static final class Builder {

        private NetworkClientModule networkClientModule;

        private NetworkSourcesModule networkSourcesModule;

        private NetworkMapperModule networkMapperModule;

        private NetworkDependencies networkDependencies;

        /**
         * Calling build() twice on one Builder reuses the module instances created the first time,
         * but each call still returns a separate component with separate memoized providers.
         */
        public NetworkComponent build() {
            if (networkClientModule == null) {
                networkClientModule = new NetworkClientModule();
            }
            if (networkSourcesModule == null) {
                networkSourcesModule = new NetworkSourcesModule();
            }
            if (networkMapperModule == null) {
                networkMapperModule = new NetworkMapperModule();
            }
            // Throws when networkDependencies was never set. A missing setter call fails here
            // instead of as a null dereference the first time a provider runs.
            Preconditions.checkBuilderRequirement(networkDependencies, NetworkDependencies.class);
            return new NetworkComponentImpl(networkClientModule, networkSourcesModule, networkMapperModule, networkDependencies);
        }

        public Builder networkDependencies(NetworkDependencies networkDependencies) {
            // Rejects null immediately with a NullPointerException. Calling this again replaces
            // the earlier value; only the last one reaches build().
            this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Fields hold Provider instances. Those wrapped in DoubleCheck keep their first result for the
     * life of this component; the others fetch or create a value on every get(). The private
     * mapper methods below are not memoized: each call builds a new mapper and, recursively, every
     * non-shared mapper it depends on.
     */
    private static final class NetworkComponentImpl implements NetworkComponent {

        /**
         * Raw Provider type, so each get() result is cast where it is used. The cast type must
         * match what the factory yields, or a ClassCastException appears at first use rather than
         * at build time.
         */
        private Provider appInitializeProvider;

        private Provider contextProvider;

        private Provider eventMediatorProvider;

        private Provider coroutinesProvider;

        private Provider appTypeHolderProvider;

        private Provider appInterceptorProvider;

        private Provider flipperNetworkPluginProvider;

        private Provider inspectionProvider;

        private Provider flipperNetworkInterceptorProvider;

        private Provider callInterceptorProvider;

        private Provider okHttpClientProvider;

        private Provider webSocketEngineProvider;

        private Provider webSocketMessageInterceptorProvider;

        private Provider apolloClientProvider;

        /**
         * These four mapper providers are the only mappers shared across the component. Every
         * other mapper is rebuilt on each call to its method.
         */
        private Provider sportsMapperProvider;

        private Provider languageMapperProvider;

        private Provider paginationMapperProvider;

        private Provider commonMapperProvider;

        private final NetworkComponentImpl networkComponentImpl = this;

        private final NetworkSourcesModule networkSourcesModule;

        private final NetworkMapperModule networkMapperModule;

        private final NetworkDependencies networkDependencies;

        private final NetworkClientModule networkClientModule;

        /**
         * Builds tournamentMapper, which in turn builds matchHelperMapper and seasonMapper, so
         * each call allocates that whole chain anew.
         */
        private TableMapper tableMapper() {
            return TableMapperProviderFactory.provide(networkMapperModule, tournamentMapper());
        }

        private MatchInfoMapper matchInfoMapper() {
            // dateUtils is re-read from the dependencies on each call rather than cached.
            // checkNotNullFromComponent throws if the dependency returns null.
            return MatchInfoMapperProviderFactory.provide(networkMapperModule, tableMapper(), seasonMapper(), matchTeamMeetingsMapper(), matchWidgetMapper(), (NetworkMapper) commonMapperProvider.get(), Preconditions.checkNotNullFromComponent(networkDependencies.provideDateProvider()));
        }

        private MatchLineupsMapper matchLineupsMapper() {
            return MatchLineupsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), matchHelperMapper());
        }

        private MatchEventsMapper matchEventsMapper() {
            return MatchEventsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private MatchOddsMapper matchOddsMapper() {
            return MatchOddsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private MatchStatisticsMapper matchStatisticsMapper() {
            return MatchStatisticsMapperProviderFactory.provide(networkMapperModule, statisticsMapper(), (NetworkMapper) commonMapperProvider.get());
        }

        private MatchTeamMeetingsMapper matchTeamMeetingsMapper() {
            return MatchTeamMeetingsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private TeamFormMapper teamFormMapper() {
            return TeamFormMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private TeamInfoMapper teamInfoMapper() {
            return TeamInfoMapperProviderFactory.provide(networkMapperModule, matchHelperMapper(), teamMapper(), transferMapper());
        }

        private TagFeedMapper tagFeedMapper() {
            return TagFeedMapperProviderFactory.provide(networkMapperModule, newsMapper(), postMapper());
        }

        private NewsMapper newsMapper() {
            // MediaHelper and PollHelper come straight from the module on each call, with no
            // provider in between.
            return NewsMapperProviderFactory.provide(networkMapperModule, tagMapper(), MediaHelperProviderFactory.provide(networkMapperModule), PollHelperProviderFactory.provide(networkMapperModule));
        }

        private LocalesMapper localesMapper() {
            return LocalesMapperProviderFactory.provide(networkMapperModule, (LanguageMapper) languageMapperProvider.get());
        }

        private PlayerMapper playerMapper() {
            return PlayerMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private CountryMapper countryMapper() {
            return CountryMapperProviderFactory.provide(networkMapperModule, FlagHelperProviderFactory.provide(networkMapperModule));
        }

        private PersonMapper personMapper() {
            return PersonMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private SearchMapper searchMapper() {
            return SearchMapperProviderFactory.provide(networkMapperModule, matchHelperMapper());
        }

        private TransferMapper transferMapper() {
            return TransferMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private SeasonMapper seasonMapper() {
            return SeasonMapperProviderFactory.provide(networkMapperModule, Preconditions.checkNotNullFromComponent(networkDependencies.provideDateProvider()));
        }

        private PostMapper postMapper() {
            // The pagination and common mappers are the shared instances. tagMapper and the three
            // helpers are fresh per call.
            return PostMapperProviderFactory.provide(networkMapperModule, tagMapper(), MediaHelperProviderFactory.provide(networkMapperModule), (NetworkMapper) commonMapperProvider.get(), PollHelperProviderFactory.provide(networkMapperModule), (PaginationMapper) paginationMapperProvider.get(), PostHelperProviderFactory.provide(networkMapperModule));
        }

        private ChatMapper chatMapper() {
            return ChatMapperProviderFactory.provide(networkMapperModule, FlagHelperProviderFactory.provide(networkMapperModule));
        }

        private TagsListMapper tagsListMapper() {
            return TagsListMapperProviderFactory.provide(networkMapperModule, tagMapper());
        }

        private CalendarMapper calendarMapper() {
            return CalendarMapperProviderFactory.provide(networkMapperModule, Preconditions.checkNotNullFromComponent(networkDependencies.provideDateProvider()));
        }

        private TournamentMatchesMapper tournamentMatchesMapper() {
            return TournamentMatchesMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private TournamentMapper tournamentMapper() {
            return TournamentMapperProviderFactory.provide(networkMapperModule, matchHelperMapper(), seasonMapper());
        }

        private BalanceMapper balanceMapper() {
            return BalanceMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), Preconditions.checkNotNullFromComponent(networkDependencies.provideDateProvider()));
        }

        private PollMapper pollMapper() {
            return PollMapperProviderFactory.provide(networkMapperModule, PollHelperProviderFactory.provide(networkMapperModule));
        }

        private MatchMapper matchMapper() {
            return MatchMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), matchHelperMapper(), Preconditions.checkNotNullFromComponent(networkDependencies.provideDateProvider()));
        }

        private NotificationsMapper notificationsMapper() {
            return NotificationsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private BookmakerMapper bookmakerMapper() {
            return BookmakerMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private NotificationSettingsMapper notificationSettingsMapper() {
            return NotificationSettingsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private CommentsMapper commentsMapper() {
            return CommentsMapperProviderFactory.provide(networkMapperModule, CommentsHelperProviderFactory.provide(networkMapperModule));
        }

        private SubscriptionMapper subscriptionMapper() {
            return SubscriptionMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private ContentMapper contentMapper() {
            return ContentMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private ProfileMapper profileMapper() {
            return ProfileMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), FlagHelperProviderFactory.provide(networkMapperModule));
        }

        private ContentBlocksMapper contentBlocksMapper() {
            return ContentBlocksMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), contentMapper());
        }

        private SquadMapper squadMapper() {
            return SquadMapperProviderFactory.provide(networkMapperModule, playerMapper(), personMapper(), countryMapper(), (NetworkMapper) commonMapperProvider.get());
        }

        // Sets up the scoped client-side providers and the shared mappers.
        private void initialize(NetworkClientModule networkClientModule, NetworkSourcesModule networkSourcesModule, NetworkMapperModule networkMapperModule, NetworkDependencies networkDependencies) {
            // Dependency-backed providers come first because later factories capture these
            // Provider fields as they are at create() time. Moving a line above the line that
            // assigns one of its inputs would pass null into that factory.
            this.appInitializeProvider = new AppInitialDataProvider(networkDependencies);
            this.contextProvider = new ContextProvider(networkDependencies);
            this.eventMediatorProvider = new EventMediatorProvider(networkDependencies);
            this.coroutinesProvider = new CoroutineDispatchersProvider(networkDependencies);
            this.appTypeHolderProvider = new AppTypeHolderProvider(networkDependencies);
            // Memoized, so appInterceptor() and the HTTP client factory receive the same
            // interceptor instance.
            this.appInterceptorProvider = DoubleCheck.provider(AppInterceptorProviderFactory.create(networkClientModule, appInitializeProvider, contextProvider, eventMediatorProvider, coroutinesProvider, appTypeHolderProvider));
            // Memoized so that inspectionProvider and flipperNetworkInterceptorProvider, though
            // not memoized themselves, both receive one shared plugin instance.
            this.flipperNetworkPluginProvider = DoubleCheck.provider(FlipperNetworkPluginProviderFactory.create(networkClientModule));
            // Not memoized. Its only consumer here is okHttpClientProvider, whose result is
            // memoized, so it is asked for at most once per component.
            this.inspectionProvider = InspectionProviderFactory.create(networkClientModule, contextProvider, flipperNetworkPluginProvider);
            this.flipperNetworkInterceptorProvider = FlipperNetworkInterceptorProviderFactory.create(networkClientModule, flipperNetworkPluginProvider);
            // Shares the event mediator and dispatchers with appInterceptorProvider and
            // webSocketMessageInterceptorProvider; those come through unmemoized adapters that
            // re-read the dependencies.
            this.callInterceptorProvider = DoubleCheck.provider(CallInterceptorProviderFactory.create(networkClientModule, eventMediatorProvider, coroutinesProvider));
            // Must follow all four interceptor providers it takes. The memoized client is handed
            // both to the web socket engine and to Apollo, so both get the same client instance.
            this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProviderFactory.create(networkClientModule, appInterceptorProvider, inspectionProvider, flipperNetworkInterceptorProvider, callInterceptorProvider));
            this.webSocketEngineProvider = DoubleCheck.provider(WebSocketEngineProviderFactory.create(networkClientModule, okHttpClientProvider));
            // Needs the engine from the previous line, so it stays after it.
            this.webSocketMessageInterceptorProvider = DoubleCheck.provider(WebSocketMessageInterceptorProviderFactory.create(networkClientModule, webSocketEngineProvider, eventMediatorProvider, coroutinesProvider));
            // Last step of the client chain. It depends on the HTTP client, web socket engine,
            // message interceptor and app-initialize info, so it must stay after all of them.
            // Every source method reads this one memoized client.
            this.apolloClientProvider = DoubleCheck.provider(ApolloClientProviderFactory.create(networkClientModule, okHttpClientProvider, webSocketEngineProvider, webSocketMessageInterceptorProvider, appInitializeProvider));
            // Take only the module, so their position inside initialize is free. They must be
            // assigned before any mapper or source method runs; the constructor guarantees this by
            // calling initialize before returning.
            this.sportsMapperProvider = DoubleCheck.provider(SportsMapperProviderFactory.create(networkMapperModule));
            this.languageMapperProvider = DoubleCheck.provider(LanguageMapperProviderFactory.create(networkMapperModule));
            this.paginationMapperProvider = DoubleCheck.provider(PaginationMapperProviderFactory.create(networkMapperModule));
            this.commonMapperProvider = DoubleCheck.provider(NetworkMapperProviderFactory.create(networkMapperModule));
        }

        private SearchResultsMapper searchResultsMapper() {
            return SearchResultsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), matchHelperMapper(), searchTagMapper());
        }

        private RatingMapper ratingMapper() {
            return RatingMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private SearchTagMapper searchTagMapper() {
            return SearchTagMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private MatchVideoMapper matchVideoMapper() {
            return MatchVideoMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private UserTeamsMapper userTeamsMapper() {
            return UserTeamsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), sportTagMapper());
        }

        private MatchBroadcastMapper matchBroadcastMapper() {
            return MatchBroadcastMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private TeamMatchesMapper teamMatchesMapper() {
            return TeamMatchesMapperProviderFactory.provide(networkMapperModule, matchHelperMapper(), teamMapper());
        }

        private PlayerStatsMapper playerStatsMapper() {
            return PlayerStatsMapperProviderFactory.provide(networkMapperModule, playerMapper(), statisticsMapper(), PositionHelperProviderFactory.provide(networkMapperModule));
        }

        private FeedMatchesMapper feedMatchesMapper() {
            return FeedMatchesMapperProviderFactory.provide(networkMapperModule, sportTagMapper(), (NetworkMapper) commonMapperProvider.get(), matchHelperMapper());
        }

        private MainFeedMapper mainFeedMapper() {
            return MainFeedMapperProviderFactory.provide(networkMapperModule, newsMapper(), postMapper(), (NetworkMapper) commonMapperProvider.get());
        }

        private UserLanguageMapper userLanguageMapper() {
            return UserLanguageMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), (LanguageMapper) languageMapperProvider.get());
        }

        private TeamMapper teamMapper() {
            return TeamMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private PlayerCareerMapper playerCareerMapper() {
            return PlayerCareerMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), PositionHelperProviderFactory.provide(networkMapperModule), playerMapper(), CareerHelperProviderFactory.provide(networkMapperModule));
        }

        private MatchWidgetMapper matchWidgetMapper() {
            return MatchWidgetMapperProviderFactory.provide(networkMapperModule, matchHelperMapper(), (NetworkMapper) commonMapperProvider.get());
        }

        private InterfaceSettingsMapper interfaceSettingsMapper() {
            return InterfaceSettingsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), (LanguageMapper) languageMapperProvider.get());
        }

        private TeamHeaderMapper teamHeaderMapper() {
            return TeamHeaderMapperProviderFactory.provide(networkMapperModule, matchHelperMapper(), teamMapper(), (NetworkMapper) commonMapperProvider.get());
        }

        private MatchHelperMapper matchHelperMapper() {
            return MatchHelperMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private TagMapper tagMapper() {
            return TagMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private MatchDetailsMapper matchDetailsMapper() {
            // Heaviest mapper graph. Each call builds over a dozen mappers, including
            // mainFeedMapper with its own news and post mappers. matchHelperMapper is built many
            // times over, because each nested mapper asks for its own copy.
            return MatchDetailsMapperProviderFactory.provide(networkMapperModule, MatchStatusHelperProviderFactory.provide(networkMapperModule), matchEventsMapper(), teamMapper(), matchStatisticsMapper(), matchPeriodMapper(), matchMapper(), matchHelperMapper(), tableMapper(), transfersMapper(), MatchScoreHelperProviderFactory.provide(networkMapperModule), mainFeedMapper(), LeagueHelperProviderFactory.provide(networkMapperModule), matchBroadcastMapper());
        }

        private StatisticsMapper statisticsMapper() {
            return StatisticsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private UserStatisticsMapper userStatisticsMapper() {
            return UserStatisticsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private TeamsListMapper teamsListMapper() {
            return TeamsListMapperProviderFactory.provide(networkMapperModule, LeagueHelperProviderFactory.provide(networkMapperModule), matchHelperMapper());
        }

        private TournamentStatsMapper tournamentStatsMapper() {
            return TournamentStatsMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), ratingMapper(), StatsHelperProviderFactory.provide(networkMapperModule));
        }

        private TransfersMapper transfersMapper() {
            return TransfersMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get(), transferMapper(), teamMapper());
        }

        private SportTagMapper sportTagMapper() {
            return SportTagMapperProviderFactory.provide(networkMapperModule, matchHelperMapper());
        }

        private TeamProfileMapper teamProfileMapper() {
            return TeamProfileMapperProviderFactory.provide(networkMapperModule, matchHelperMapper(), transfersMapper(), teamFormMapper());
        }

        private UserSearchMapper userSearchMapper() {
            return UserSearchMapperProviderFactory.provide(networkMapperModule, searchTagMapper(), (NetworkMapper) commonMapperProvider.get());
        }

        private MatchPeriodMapper matchPeriodMapper() {
            return MatchPeriodMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private UserAccountMapper userAccountMapper() {
            return UserAccountMapperProviderFactory.provide(networkMapperModule, UserHelperProviderFactory.provide(networkMapperModule));
        }

        private MatchLiveMapper matchLiveMapper() {
            // Also rebuilds all eight live-match mappers, and their own dependencies, on every
            // call.
            return MatchLiveMapperProviderFactory.provide(networkMapperModule, matchEventsMapper(), matchPeriodMapper(), matchLineupsMapper(), matchHelperMapper(), matchCommentaryMapper(), matchVideoMapper(), matchBroadcastMapper(), matchOddsMapper());
        }

        private UserProfileMapper userProfileMapper() {
            return UserProfileMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        private MatchCommentaryMapper matchCommentaryMapper() {
            return MatchCommentaryMapperProviderFactory.provide(networkMapperModule, (NetworkMapper) commonMapperProvider.get());
        }

        @Override
        public LanguagesSource languagesSource() {
            // Source methods are not memoized: each call asks the module for a source again, wired
            // to the shared Apollo client and to freshly built mappers.
            return LanguagesSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (LanguageMapper) languageMapperProvider.get(), tagMapper());
        }

        @Override
        public BookmakersSource bookmakersSource() {
            return BookmakersSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), bookmakerMapper(), (SportsMapper) sportsMapperProvider.get());
        }

        @Override
        public PostActionsSource postActionsSource() {
            return PostActionsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), PostHelperProviderFactory.provide(networkMapperModule));
        }

        @Override
        public SearchSource searchSource() {
            return SearchSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), tagsListMapper(), searchResultsMapper(), searchMapper(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public MatchesSource matchesSource() {
            // Delegates to the public createMatchesSource, so both entry points produce the same
            // wiring.
            return createMatchesSource();
        }

        @Override
        public BalanceSource balanceSource() {
            // StatsHelper and CurrencyHelper are taken from the module on each call, beside the
            // shared language and common mappers.
            return BalanceSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), balanceMapper(), (LanguageMapper) languageMapperProvider.get(), StatsHelperProviderFactory.provide(networkMapperModule), CurrencyHelperProviderFactory.provide(networkMapperModule), (NetworkMapper) commonMapperProvider.get());
        }

        @Override
        public ProfileSource profileSource() {
            return ProfileSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), profileMapper());
        }

        @Override
        public FeedSource feedSource() {
            return FeedSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (SportsMapper) sportsMapperProvider.get(), (LanguageMapper) languageMapperProvider.get(), (PaginationMapper) paginationMapperProvider.get(), newsMapper(), tagMapper(), matchHelperMapper());
        }

        @Override
        public NotificationsSource notificationsSource() {
            return NotificationsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), notificationsMapper(), (LanguageMapper) languageMapperProvider.get(), notificationSettingsMapper(), subscriptionMapper());
        }

        @Override
        public CalendarSource calendarSource() {
            return CalendarSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), calendarMapper());
        }

        @Override
        public SportsSource sportsSource() {
            return SportsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (SportsMapper) sportsMapperProvider.get(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public PlayerCareerSource playerCareerSource() {
            return PlayerCareerSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), playerCareerMapper(), CareerHelperProviderFactory.provide(networkMapperModule));
        }

        @Override
        public UserAccountSource userAccountSource() {
            return UserAccountSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), CareerHelperProviderFactory.provide(networkMapperModule), (LanguageMapper) languageMapperProvider.get(), AccountHelperProviderFactory.provide(networkMapperModule), userAccountMapper());
        }

        @Override
        public TeamsListSource teamsListSource() {
            return TeamsListSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (LanguageMapper) languageMapperProvider.get(), sportTagMapper(), teamsListMapper());
        }

        @Override
        public LocalesSource localesSource() {
            return LocalesSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), localesMapper());
        }

        @Override
        public CountriesSource countriesSource() {
            return CountriesSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), FlagHelperProviderFactory.provide(networkMapperModule));
        }

        @Override
        public AuthSource authSource() {
            // authTokenSource is re-read from the dependencies on every call and must be non-null,
            // or checkNotNullFromComponent throws.
            return AuthSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), Preconditions.checkNotNullFromComponent(networkDependencies.authTokenSource()), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public ContentSource contentSource() {
            return ContentSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), contentMapper(), contentBlocksMapper(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public PersonSource personSource() {
            return PersonSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), personMapper());
        }

        @Override
        public SettingsSource settingsSource() {
            return SettingsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public UserSearchSource userSearchSource() {
            return UserSearchSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), userSearchMapper(), SearchHelperProviderFactory.provide(networkMapperModule), userProfileMapper(), (NetworkMapper) commonMapperProvider.get(), statisticsMapper(), userStatisticsMapper());
        }

        @Override
        public TagsSource tagsSource() {
            return TagsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), tagsListMapper(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public TagsSearchSource tagsSearchSource() {
            return TagsSearchSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), tagsListMapper(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public RatingSource ratingSource() {
            return RatingSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), RatingHelperProviderFactory.provide(networkMapperModule));
        }

        @Override
        public PostsSource postsSource() {
            return PostsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), postMapper(), newsMapper(), (LanguageMapper) languageMapperProvider.get(), contentMapper(), teamInfoMapper(), pollMapper());
        }

        @Override
        public SquadSource squadSource() {
            return SquadSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), squadMapper());
        }

        @Override
        public ChatSource chatSource() {
            return ChatSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), chatMapper(), postMapper());
        }

        @Override
        public FeedMatchesSource feedMatchesSource() {
            return FeedMatchesSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), feedMatchesMapper(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public HeaderInterceptorProvider appInterceptor() {
            // Returns the memoized instance, the same object that was passed to the HTTP client's
            // factory.
            return (HeaderInterceptorProvider) appInterceptorProvider.get();
        }

        @Override
        public PlayerStatsSource playerStatsSource() {
            return PlayerStatsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), playerStatsMapper());
        }

        @Override
        public UserTeamsSource userTeamsSource() {
            return UserTeamsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), userTeamsMapper());
        }

        @Override
        public BookmarksSource bookmarksSource() {
            return BookmarksSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (PaginationMapper) paginationMapperProvider.get(), contentMapper());
        }

        @Override
        public ContentActionsSource contentActionsSource() {
            return ContentActionsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), contentMapper(), ContentHelperProviderFactory.provide(networkMapperModule));
        }

        public MatchesSource createMatchesSource() {
            // Pulls in five large mapper graphs, matchDetailsMapper and matchLiveMapper among
            // them. Each call rebuilds all of them.
            return MatchesSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), teamHeaderMapper(), matchDetailsMapper(), matchLiveMapper(), matchInfoMapper(), teamMatchesMapper(), teamProfileMapper(), (LanguageMapper) languageMapperProvider.get());
        }

        @Override
        public AuthorsSource authorsSource() {
            return AuthorsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), AuthorHelperProviderFactory.provide(networkMapperModule), (NetworkMapper) commonMapperProvider.get(), contentMapper());
        }

        @Override
        public ContentReactionsSource contentReactionsSource() {
            return ContentReactionsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), contentMapper());
        }

        @Override
        public UserSettingsSource userSettingsSource() {
            return UserSettingsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), interfaceSettingsMapper(), userLanguageMapper(), UserHelperProviderFactory.provide(networkMapperModule));
        }

        @Override
        public TournamentSource tournamentSource() {
            return TournamentSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (LanguageMapper) languageMapperProvider.get(), tournamentMapper(), tournamentMatchesMapper());
        }

        @Override
        public TagFeedSource tagFeedSource() {
            return TagFeedSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (SportsMapper) sportsMapperProvider.get(), (LanguageMapper) languageMapperProvider.get(), (PaginationMapper) paginationMapperProvider.get(), postMapper(), tagMapper(), matchHelperMapper());
        }

        @Override
        public MediaSource mediaSource() {
            return MediaSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), MediaHelperProviderFactory.provide(networkMapperModule));
        }

        @Override
        public TagPageSource tagPageSource() {
            // Takes eleven inputs. Only the language and pagination mappers and the Apollo client
            // are shared; the rest are rebuilt here.
            return TagPageSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (LanguageMapper) languageMapperProvider.get(), tagFeedMapper(), (PaginationMapper) paginationMapperProvider.get(), sportTagMapper(), tagMapper(), matchHelperMapper(), ratingMapper(), userSearchMapper(), tournamentStatsMapper());
        }

        @Override
        public NewsFeedSource newsFeedSource() {
            return NewsFeedSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (SportsMapper) sportsMapperProvider.get(), (LanguageMapper) languageMapperProvider.get(), (PaginationMapper) paginationMapperProvider.get(), newsMapper(), postMapper(), tagMapper());
        }

        @Override
        public ConfigSource configSource() {
            return ConfigSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), (NetworkMapper) commonMapperProvider.get());
        }

        @Override
        public CommentsSource commentsSource() {
            return CommentsSourceProviderFactory.provide(networkSourcesModule, (ApolloClient) apolloClientProvider.get(), commentsMapper(), CommentsHelperProviderFactory.provide(networkMapperModule));
        }

        /**
         * The four fields are assigned before initialize runs, and initialize finishes before the
         * constructor returns. Mapper and source methods read the fields, while initialize reads
         * only the parameters.
         */
        private NetworkComponentImpl(NetworkClientModule networkClientModuleParam, NetworkSourcesModule networkSourcesModuleParam, NetworkMapperModule networkMapperModuleParam, NetworkDependencies networkDependenciesParam) {
            this.networkSourcesModule = networkSourcesModuleParam;
            this.networkMapperModule = networkMapperModuleParam;
            this.networkDependencies = networkDependenciesParam;
            this.networkClientModule = networkClientModuleParam;
            initialize(networkClientModuleParam, networkSourcesModuleParam, networkMapperModuleParam, networkDependenciesParam);
        }

        /**
         * Adapter that reads appInitialize() from NetworkDependencies on each get(). Apollo
         * receives it through its memoized provider, so only the first value reaches that client.
         */
        private static final class AppInitialDataProvider implements Provider {
            private final NetworkDependencies networkDependencies;

            AppInitialDataProvider(NetworkDependencies networkDependencies) {
                this.networkDependencies = networkDependencies;
            }

            @Override
            public AppInitialData get() {
                // A null from the dependency throws a NullPointerException here instead of being
                // handed on.
                return Preconditions.checkNotNullFromComponent(networkDependencies.provideAppInitialize());
            }
        }

        /**
         * Re-reads the context on every get(). Both the app interceptor and the inspection
         * provider take it.
         */
        private static final class ContextProvider implements Provider {
            private final NetworkDependencies networkDependencies;

            ContextProvider(NetworkDependencies networkDependencies) {
                this.networkDependencies = networkDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(networkDependencies.provideContext());
            }
        }

        /**
         * No caching here: the interceptors and the web socket message interceptor receive
         * whatever eventMediator() returns when their own memoized factory first runs.
         */
        private static final class EventMediatorProvider implements Provider {
            private final NetworkDependencies networkDependencies;

            EventMediatorProvider(NetworkDependencies networkDependencies) {
                this.networkDependencies = networkDependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(networkDependencies.provideEventMediator());
            }
        }

        /**
         * Same adapter pattern for dispatchers, consumed by the app, call and web socket message
         * interceptors.
         */
        private static final class CoroutineDispatchersProvider implements Provider {
            private final NetworkDependencies networkDependencies;

            CoroutineDispatchersProvider(NetworkDependencies networkDependencies) {
                this.networkDependencies = networkDependencies;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(networkDependencies.provideCoroutines());
            }
        }

        /**
         * Read only by the memoized app interceptor provider, so in practice appTypeHolder() is
         * asked for once per component.
         */
        private static final class AppTypeHolderProvider implements Provider {
            private final NetworkDependencies networkDependencies;

            AppTypeHolderProvider(NetworkDependencies networkDependencies) {
                this.networkDependencies = networkDependencies;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(networkDependencies.provideAppTypeHolder());
            }
        }
    }
}
