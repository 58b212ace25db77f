/*
 * Builds the network layer's object graph by hand, in the style of a Dagger component. A Builder
 * collects the modules and the required NetworkDependencies, and build() creates
 * NetworkComponentImpl, whose constructor stores them and runs initialize() to wire the providers.
 * The HTTP client, web socket engine, app and call interceptors, message interceptor, Apollo
 * client and four base mappers sit in DoubleCheck providers, so each component makes them once and
 * then reuses them. Every other mapper is requested from NetworkMapperModule again on each use.
 * Each provide method except provideHeaderInterceptorProvider asks NetworkSourcesModule for a
 * source and passes it the shared Apollo client plus the mappers it needs.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_network.mapper.*;
import com.valvorix.core.core_network.source.*;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the static entry point and the nested Builder and implementation types; the shown
 * code never uses it as an instance.
 */
public abstract class NetworkComponentBuilder {

    /**
     * Returns a new, empty Builder on every call. networkDependencies(...) must be set on it
     * before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the dependencies have a setter, so all three module fields are still null on the first
     * build() and get default instances there.
     */
    public static final class Builder {

        /**
         * The module fields start null and are filled lazily by build(); after that they keep the
         * instances build() created.
         */
        private NetworkClientModule networkClientModule;

        private NetworkSourcesModule networkSourcesModule;

        private NetworkMapperModule networkMapperModule;

        private NetworkDependencies networkDependencies;

        /**
         * Calling build() twice on one Builder reuses the module objects made by the first call.
         * It still yields two components with separate memoized clients and mappers, because the
         * DoubleCheck providers live inside each NetworkComponentImpl.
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
            // This check runs after the defaults are filled in. If the dependencies were never
            // set, it throws IllegalStateException here rather than failing later inside a
            // provider.
            Preconditions.checkBuilderRequirement(networkDependencies, NetworkDependencies.class);
            return new NetworkComponentImpl(networkClientModule, networkSourcesModule, networkMapperModule, networkDependencies);
        }

        public Builder networkDependencies(NetworkDependencies networkDependencies) {
            // A null argument is rejected at once with NullPointerException, so the requirement
            // check in build() fires only when this setter was never called.
            this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }
    }

    /**
     * The Provider fields are raw and are filled once by initialize(). The casts in the accessors
     * below rely on each factory producing the type named there.
     */
    private static final class NetworkComponentImpl implements NetworkComponent {

        /**
         * This and the next four fields hold adapters that re-read NetworkDependencies on every
         * get(). They are assigned first because later factories take them as arguments.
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

        /**
         * Memoized, so every source built by this component receives this one client through
         * apolloClient().
         */
        private Provider apolloClientProvider;

        private Provider sportsMapperProvider;

        private Provider languageMapperProvider;

        private Provider paginationMapperProvider;

        /**
         * One of four mapper providers memoized per component. commonMapper() is passed into most
         * other mappers, so they all share this single instance.
         */
        private Provider commonMapperProvider;

        private final NetworkComponentImpl networkComponentImpl = this;

        /**
         * These fields are kept because the mapper and source methods call into the modules on
         * every request, long after initialize() has finished.
         */
        private final NetworkSourcesModule networkSourcesModule;

        private final NetworkMapperModule networkMapperModule;

        private final NetworkDependencies networkDependencies;

        private final NetworkClientModule networkClientModule;

        private DateUtils dateUtils() {
            // Re-read from the dependencies on each call; a null throws here.
            return Preconditions.checkNotNullFromComponent(networkDependencies.provideDateProvider());
        }

        /**
         * The first call builds the client through the memoized chain of HTTP client, socket
         * engine and interceptors; later calls return the same object.
         */
        private ApolloClient apolloClient() {
            return (ApolloClient) apolloClientProvider.get();
        }

        private NetworkMapper commonMapper() {
            return (NetworkMapper) commonMapperProvider.get();
        }

        private LanguageMapper languageMapper() {
            return (LanguageMapper) languageMapperProvider.get();
        }

        private PaginationMapper paginationMapper() {
            return (PaginationMapper) paginationMapperProvider.get();
        }

        private SportsMapper sportsMapper() {
            return (SportsMapper) sportsMapperProvider.get();
        }

        /**
         * Unlike the four memoized mappers, this method and the ones below call the module on
         * every use with no caching here. One source can therefore receive several separately
         * requested mappers of the same type.
         */
        private MatchHelperMapper matchHelperMapper() {
            return networkMapperModule.provideMatchHelperMapper(commonMapper());
        }

        private MatchTimelineEventsMapper matchTimelineEventsMapper() {
            return networkMapperModule.provideMatchEventsMapper();
        }

        private UserMapper userMapper() {
            return networkMapperModule.provideUsersMapper();
        }

        private TagMapper tagMapper() {
            return networkMapperModule.provideTagsMapper(commonMapper());
        }

        private StructuredBodyMapper structuredBodyMapper() {
            return networkMapperModule.provideStructuredBodyMapper();
        }

        /**
         * This nests one request inside another: it first asks the module for a structured-body
         * mapper, then passes that into provideTagDescriptionMapper.
         */
        private TagsMapper tagsMapper() {
            return networkMapperModule.provideTagDescriptionMapper(structuredBodyMapper());
        }

        private CountryMapper countryMapper() {
            return networkMapperModule.provideCountryMapper();
        }

        private TeamMapper teamMapper() {
            return networkMapperModule.provideTeamMapper(commonMapper());
        }

        private PlayerMapper playerMapper() {
            return networkMapperModule.providePlayerInformationMapper(commonMapper());
        }

        private FinancialsInsightsMapper financialsInsightsMapper() {
            return networkMapperModule.provideFinancialsInsightsMapper();
        }

        private TournamentMapper tournamentMapper() {
            return networkMapperModule.provideTournamentsMapper();
        }

        private TransferCostMapper transferCostMapper() {
            return networkMapperModule.providePlayerCareerCostMapper(commonMapper());
        }

        /**
         * The financials, transfer-cost and tournament mappers are requested fresh for this call;
         * only the common mapper is the shared instance.
         */
        private CostMapper costMapper() {
            return networkMapperModule.provideCostMapper(commonMapper(), financialsInsightsMapper(), transferCostMapper(), tournamentMapper());
        }

        /**
         * The transferCostMapper() call here is a separate module request from the one inside
         * costMapper(). This code does not hand the two cost mappers one shared transfer-cost
         * object.
         */
        private PlayerCareerCostMapper playerCareerCostMapper() {
            return networkMapperModule.provideTagTeamCostMapper(transferCostMapper(), teamMapper(), financialsInsightsMapper());
        }

        /**
         * The player-financials mapper is built inline from a freshly requested country mapper, so
         * no other method here reaches that mapper.
         */
        private PlayerCostMapper playerCostMapper() {
            return networkMapperModule.provideTagPlayerMapper(transferCostMapper(), playerMapper(), networkMapperModule.providePlayerFinancialsInsightsMapper(countryMapper()), commonMapper());
        }

        private PlayerPositionsMapper playerPositionsMapper() {
            return networkMapperModule.providePlayerPositionsMapper();
        }

        private PlayerStatsMapper playerStatsMapper() {
            return networkMapperModule.provideKeyStatisticsMapper(commonMapper());
        }

        private BlogsMapper blogsMapper() {
            return networkMapperModule.provideBlogsMapper();
        }

        private PostMapper postMapper() {
            return networkMapperModule.providePostsMapper(tagMapper(), userMapper(), commonMapper(), structuredBodyMapper(), paginationMapper(), blogsMapper());
        }

        private NewsMapper newsMapper() {
            return networkMapperModule.provideNewsMapper(tagMapper(), userMapper(), structuredBodyMapper());
        }

        private CommentsMapper commentsMapper() {
            return networkMapperModule.provideCommentsMapper();
        }

        private PlayoffBracketsMapper playoffBracketsMapper() {
            return networkMapperModule.providePlayoffBracketsMapper(dateUtils());
        }

        /**
         * This depends on dateUtils() through playoffBracketsMapper(). The date provider in the
         * dependencies must therefore be non-null whenever a table-stage mapper is requested.
         */
        private TableStageMapper tableStageMapper() {
            return networkMapperModule.providePlayoffMatchHelperMapper(matchHelperMapper(), playoffBracketsMapper());
        }

        private MatchTableMapper matchTableMapper() {
            return networkMapperModule.provideMatchTableMapper(tableStageMapper());
        }

        /**
         * One call evaluates playoffBracketsMapper() twice, once through matchTableMapper() and
         * tableStageMapper() and once directly. It also evaluates matchHelperMapper() twice, for
         * the table stage and the standings, and reads dateUtils() three times: inside each
         * playoff-brackets request and once directly.
         */
        private MatchInfoMapper matchInfoMapper() {
            return networkMapperModule.provideMatchInfoMapper(matchTableMapper(), playoffBracketsMapper(), networkMapperModule.provideMatchTeamsPromotionMapper(commonMapper()), networkMapperModule.provideTeamStandingsMapper(matchHelperMapper(), commonMapper()), commonMapper(), dateUtils());
        }

        private MatchLineUpMapper matchLineUpMapper() {
            return networkMapperModule.providePlayersMapper(commonMapper());
        }

        private MatchSquadDataMapper matchSquadDataMapper() {
            return networkMapperModule.provideMatchSquadDataMapper(commonMapper(), matchLineUpMapper(), matchTimelineEventsMapper());
        }

        private MatchDetailsMapper matchDetailsMapper() {
            return networkMapperModule.provideMatchSquadInfoMapper(matchHelperMapper(), matchSquadDataMapper(), networkMapperModule.provideMatchTeamsShortInfoMapper(commonMapper()));
        }

        private MatchTeamMeetingsMapper matchTeamMeetingsMapper() {
            return networkMapperModule.provideMatchTeamMeetingsMapper(commonMapper());
        }

        private MatchStatisticsMapper matchStatisticsMapper() {
            return networkMapperModule.provideMatchStatisticsMapper(commonMapper());
        }

        private MatchBestPlayersStatsMapper matchBestPlayersStatsMapper() {
            return networkMapperModule.provideMatchBestPlayersStatsMapper(commonMapper());
        }

        private MatchTabsMapper matchTabsMapper() {
            return networkMapperModule.provideMatchTabsMapper();
        }

        private MatchStatisticsTabMapper matchStatisticsTabMapper() {
            return networkMapperModule.provideMatchStatisticsTabMapper(matchTeamMeetingsMapper(), matchStatisticsMapper(), networkMapperModule.provideMatchTeamLastMatchesMapper(commonMapper(), matchHelperMapper()), matchHelperMapper(), networkMapperModule.provideMatchSummaryStatsMapper(commonMapper()), networkMapperModule.provideMatchAvgGameStatsMapper(commonMapper()), matchBestPlayersStatsMapper(), networkMapperModule.provideMatchTeamsGoalsPerQuarterMapper(commonMapper()));
        }

        /**
         * This is the largest mapper graph here. It passes thirteen mappers, including
         * newsMapper() and postMapper() for the content feed, so each call assembles a full post,
         * news, table and squad mapper tree anew, apart from the memoized base mappers.
         */
        private MatchHomeTabDataMapper matchHomeTabDataMapper() {
            return networkMapperModule.provideMatchCenterMapper(networkMapperModule.providePenaltyShootoutMapper(), matchTeamMeetingsMapper(), matchTimelineEventsMapper(), networkMapperModule.provideMatchTeamsInfoMapper(teamMapper(), commonMapper()), matchStatisticsMapper(), networkMapperModule.provideAboutMatchWidgetDataMapper(commonMapper(), matchHelperMapper(), dateUtils()), matchHelperMapper(), matchTableMapper(), matchSquadDataMapper(), networkMapperModule.provideMatchFactoidMapper(), networkMapperModule.provideMatchContentFeedMapper(newsMapper(), postMapper(), commonMapper()), matchTabsMapper(), matchBestPlayersStatsMapper());
        }

        private TagStatisticsTournamentMapper tagStatisticsTournamentMapper() {
            return networkMapperModule.provideTagStatisticsTournamentMapper(commonMapper());
        }

        private StatisticsMapper statisticsMapper() {
            return networkMapperModule.provideStatisticsMapper(tagStatisticsTournamentMapper(), commonMapper());
        }

        private TeaserMatchesMapper teaserMatchesMapper() {
            return networkMapperModule.provideTeaserMatchesMapper(matchHelperMapper());
        }

        private RecommendationsMapper recommendationsMapper() {
            return networkMapperModule.provideRecommendationsMapper(tagMapper());
        }


        // Sets up the scoped client-side providers and the shared mappers.
        private void initialize(NetworkClientModule networkClientModule, NetworkSourcesModule networkSourcesModule, NetworkMapperModule networkMapperModule, NetworkDependencies networkDependencies) {
            // Creation order matters. Each factory receives the current value of the provider
            // fields passed to it, so a field must be assigned before any later line hands it on,
            // or that factory would hold null.
            this.appInitializeProvider = new AppInitialDataProvider(networkDependencies);
            this.contextProvider = new ContextProvider(networkDependencies);
            this.eventMediatorProvider = new EventMediatorProvider(networkDependencies);
            this.coroutinesProvider = new CoroutineDispatchersProvider(networkDependencies);
            this.appTypeHolderProvider = new AppTypeHolderProvider(networkDependencies);
            // Memoized, so provideHeaderInterceptorProvider() and the HTTP client factory receive the same
            // interceptor instance.
            this.appInterceptorProvider = DoubleCheck.provider(AppInterceptorProviderFactory.create(networkClientModule, appInitializeProvider, contextProvider, eventMediatorProvider, coroutinesProvider, appTypeHolderProvider));
            // The plugin is memoized so the inspection and network-interceptor providers, which
            // both take it, share one plugin instance.
            this.flipperNetworkPluginProvider = DoubleCheck.provider(FlipperNetworkPluginProviderFactory.create(networkClientModule));
            // This one is not wrapped in DoubleCheck, so each get() runs the factory again. Here
            // only the memoized HTTP client provider consumes it.
            this.inspectionProvider = InspectionProviderFactory.create(networkClientModule, contextProvider, flipperNetworkPluginProvider);
            this.flipperNetworkInterceptorProvider = FlipperNetworkInterceptorProviderFactory.create(networkClientModule, flipperNetworkPluginProvider);
            // Memoized, so the call interceptor built from the event mediator and dispatchers is
            // created once per component, on its first get().
            this.callInterceptorProvider = DoubleCheck.provider(CallInterceptorProviderFactory.create(networkClientModule, eventMediatorProvider, coroutinesProvider));
            // All four interceptor providers feed into the client. Because this provider is
            // memoized, the client is created once per component, on the first get() from any
            // consumer.
            this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProviderFactory.create(networkClientModule, appInterceptorProvider, inspectionProvider, flipperNetworkInterceptorProvider, callInterceptorProvider));
            // The socket engine takes the memoized HTTP client provider, so any client it obtains
            // is the same one the request path uses.
            this.webSocketEngineProvider = DoubleCheck.provider(WebSocketEngineProviderFactory.create(networkClientModule, okHttpClientProvider));
            this.webSocketMessageInterceptorProvider = DoubleCheck.provider(WebSocketMessageInterceptorProviderFactory.create(networkClientModule, webSocketEngineProvider, eventMediatorProvider, coroutinesProvider));
            // This provider is assigned last among the client providers because it takes the HTTP
            // client, socket engine, message interceptor and app data providers set up above.
            this.apolloClientProvider = DoubleCheck.provider(ApolloClientProviderFactory.create(networkClientModule, okHttpClientProvider, webSocketEngineProvider, webSocketMessageInterceptorProvider, appInitializeProvider));
            // These lambdas capture the networkMapperModule parameter, the same object as the
            // stored field. DoubleCheck defers each module call until the first get().
            this.sportsMapperProvider = DoubleCheck.provider(() -> networkMapperModule.provideShortMapper());
            this.languageMapperProvider = DoubleCheck.provider(() -> networkMapperModule.provideLocaleMapper());
            this.paginationMapperProvider = DoubleCheck.provider(() -> networkMapperModule.providePaginationMapper());
            this.commonMapperProvider = DoubleCheck.provider(() -> networkMapperModule.provideCommonMapper());
        }

        @Override
        public PostVoteSource providePostVoteSource() {
            // As in the other source methods, the mappers are assembled at call time. Calling a
            // provide method twice requests its mappers from the module again, but both calls get
            // the same Apollo client.
            return networkSourcesModule.provideComplaintsSource(apolloClient(), commentsMapper(), networkMapperModule.provideCommonDataMapper());
        }

        @Override
        public BannerSource provideBannerSource() {
            // PostsMapper is constructed directly here instead of through NetworkMapperModule, and
            // it still receives the memoized common mapper.
            return networkSourcesModule.provideBestPostsSource(apolloClient(), new PostsMapper(commonMapper()), sportsMapper());
        }

        @Override
        public PushTokenSource providePushTokenSource() {
            return networkSourcesModule.provideBlogsSource(apolloClient(), blogsMapper());
        }

        @Override
        public LiveSource provideLiveSource() {
            return networkSourcesModule.provideDiscussionsSource(apolloClient(), commentsMapper(), networkMapperModule.provideThreadsMapper(commonMapper(), commentsMapper()), languageMapper());
        }

        @Override
        public ArticleSource provideArticleSource() {
            // Each call builds the header, home-tab, statistics-tab, info, broadcast and details
            // mapper trees at once, so this is the costliest source to assemble.
            // matchHelperMapper() is requested from the module many times within this single call.
            return networkSourcesModule.provideMatchSource(apolloClient(), networkMapperModule.provideMatchHeaderMapper(matchHelperMapper(), matchTimelineEventsMapper(), commonMapper()), matchHomeTabDataMapper(), matchStatisticsTabMapper(), matchInfoMapper(), networkMapperModule.provideMatchBroadcastMapper(matchHelperMapper(), matchTimelineEventsMapper()), matchDetailsMapper(), languageMapper());
        }

        @Override
        public TeamSource provideTeamSource() {
            // The dated common mapper pairs the shared common mapper with a date provider read at
            // this moment. A null date provider throws during argument evaluation, before the
            // source module is called.
            return networkSourcesModule.provideTagCareerSource(apolloClient(), networkMapperModule.provideDatedCommonMapper(commonMapper(), dateUtils()), languageMapper(), playerPositionsMapper(), networkMapperModule.provideCostDataMapper(), commonMapper());
        }

        @Override
        public MatchEventsSource provideMatchEventsSource() {
            return networkSourcesModule.provideContentDetailSource(apolloClient(), postMapper(), newsMapper(), languageMapper(), commentsMapper(), new MatchWidgetMapper(), tagsMapper());
        }

        @Override
        public NewsFeedSource provideNewsFeedSource() {
            return networkSourcesModule.provideNewsFeedSource(apolloClient(), sportsMapper(), languageMapper(), paginationMapper(), newsMapper(), tagMapper());
        }

        @Override
        public CommentsFeedSource provideCommentsFeedSource() {
            return networkSourcesModule.provideCommentsSource(apolloClient(), paginationMapper(), commentsMapper());
        }

        @Override
        public ProfileUpdateSource provideProfileUpdateSource() {
            return networkSourcesModule.provideSeasonSource(apolloClient(), networkMapperModule.provideDateFormatMapper(dateUtils()));
        }

        @Override
        public ContentVoteSource provideContentVoteSource() {
            return networkSourcesModule.provideAdminSource(apolloClient(), new VoteMapper(), commonMapper(), commentsMapper());
        }

        @Override
        public ContentReactionSource provideContentReactionSource() {
            return networkSourcesModule.provideCommentSource(apolloClient(), commentsMapper());
        }

        @Override
        public TransferSource provideTransferSource() {
            return networkSourcesModule.provideTournamentsSource(apolloClient(), tournamentMapper(), languageMapper(), networkMapperModule.provideTransferMapper(), networkMapperModule.provideTransferWindowsListMapper(networkMapperModule.provideTransferWindowsMapper()), statisticsMapper());
        }

        @Override
        public PostSource providePostSource() {
            return networkSourcesModule.provideMatchesSource(apolloClient(), languageMapper(), teaserMatchesMapper(), networkMapperModule.provideMatchTabsHelperMapper(matchTabsMapper(), matchHelperMapper()));
        }

        @Override
        public ItemDetailsSource provideItemDetailsSource() {
            return networkSourcesModule.providePageSource(apolloClient(), networkMapperModule.provideLocaleListMapper(languageMapper()));
        }

        @Override
        public AuthSource provideAuthSource() {
            return networkSourcesModule.provideCountrySource(apolloClient(), countryMapper());
        }

        @Override
        public PushSettingsSource providePushSettingsSource() {
            // Push subscription settings are read from the dependencies on every call and
            // null-checked here; no provider caches them.
            return networkSourcesModule.providePushSettingsSource(apolloClient(), Preconditions.checkNotNullFromComponent(networkDependencies.provideAppPushSubscriptionsSettings()), languageMapper());
        }

        @Override
        public PlayerStatsSource providePlayerStatsSource() {
            return networkSourcesModule.provideTagStatisticsSource(apolloClient(), tagStatisticsTournamentMapper(), networkMapperModule.provideTagStatisticsMapper(commonMapper(), matchHelperMapper(), tagStatisticsTournamentMapper()), new PlayerMatchStatsInfoMapper(matchHelperMapper()), languageMapper());
        }

        @Override
        public SubscriptionSource provideSubscriptionSource() {
            return networkSourcesModule.providePlayersSource(apolloClient(), playerMapper());
        }

        @Override
        public NotificationSettingsSource provideNotificationSettingsSource() {
            return networkSourcesModule.provideSubscriptionsSource(apolloClient(), languageMapper());
        }

        @Override
        public NewsSource provideNewsSource() {
            // CommonMatchesMapper is constructed directly around the shared common mapper rather
            // than obtained from the module.
            return networkSourcesModule.provideTeamsSource(apolloClient(), statisticsMapper(), networkMapperModule.provideTeamRankHistoryMapper(), new CommonMatchesMapper(commonMapper()), commonMapper(), teamMapper(), networkMapperModule.provideTeamLineupsMapper(commonMapper()));
        }

        @Override
        public ConfigSource provideConfigSource() {
            return networkSourcesModule.provideRecommendationsSource(apolloClient(), recommendationsMapper(), languageMapper());
        }

        @Override
        public FavoriteSource provideFavoriteSource() {
            return networkSourcesModule.provideSearchSource(apolloClient(), recommendationsMapper(), languageMapper());
        }

        @Override
        public MatchPollSource provideMatchPollSource() {
            return networkSourcesModule.provideMatchPollSource(apolloClient(), networkMapperModule.provideOverviewMapper());
        }

        @Override
        public MatchSource provideMatchSource() {
            return networkSourcesModule.provideTagLineUpSource(apolloClient(), new TagLineUpMapper(commonMapper()));
        }

        @Override
        public CountrySource provideCountrySource() {
            return networkSourcesModule.provideTagPersonCostSource(apolloClient(), playerCostMapper());
        }

        @Override
        public UserPostSource provideUserPostSource() {
            // UserProfileMapper is constructed directly from a freshly requested country mapper,
            // beside a full post mapper tree.
            return networkSourcesModule.provideProfileSource(apolloClient(), new UserProfileMapper(countryMapper()), postMapper());
        }

        @Override
        public MatchStateSource provideMatchStateSource() {
            return networkSourcesModule.provideMatchCenterSource(apolloClient(), new MatchCenterMapper(), languageMapper());
        }

        /**
         * The memoized instance the OkHttp client is built with, so outside code reaches the
         * interceptor the client uses.
         */
        @Override
        public HeaderInterceptorProvider provideHeaderInterceptorProvider() {
            // The cast relies on the app interceptor factory producing a
            // HeaderInterceptorProvider. If this is called before any client exists, this call is
            // what creates the memoized interceptor.
            return (HeaderInterceptorProvider) appInterceptorProvider.get();
        }

        @Override
        public ChatSource provideChatSource() {
            // One messages mapper is requested and passed both into the chat mapper and to the
            // source. Within one chat source the two share that instance, unlike the per-use
            // helper calls elsewhere.
            ChatMessagesMapper chatMessagesMapper = networkMapperModule.provideChatMessagesMapper();
            return networkSourcesModule.provideChatsSource(apolloClient(), networkMapperModule.provideChatMapper(chatMessagesMapper), chatMessagesMapper);
        }

        @Override
        public ListSource provideListSource() {
            return networkSourcesModule.provideMainFeedSource(apolloClient(), sportsMapper(), languageMapper(), paginationMapper(), newsMapper(), postMapper(), tagMapper());
        }

        @Override
        public MainFeedSource provideClubMainFeedSource() {
            return networkSourcesModule.provideClubMainFeedSource(apolloClient(), newsMapper(), postMapper(), languageMapper(), tagMapper(), paginationMapper());
        }

        @Override
        public CommentSource provideCommentSource() {
            return networkSourcesModule.provideTagHeaderSource(apolloClient(), networkMapperModule.provideTagHeaderPersonMapper(commonMapper()), languageMapper(), networkMapperModule.provideTagHeaderTeamMapper(commonMapper()), networkMapperModule.provideTagHeaderTournamentMapper(commonMapper()));
        }

        @Override
        public ReactionSource provideReactionSource() {
            return networkSourcesModule.provideTagInformationSource(apolloClient(), languageMapper(), tagMapper());
        }

        @Override
        public SessionSource provideSessionSource() {
            return networkSourcesModule.provideSportsSource(apolloClient(), sportsMapper(), languageMapper());
        }

        @Override
        public StatsSource provideStatsSource() {
            // costMapper() already requests its own tournament mapper internally; the one passed
            // here is a separate module request.
            return networkSourcesModule.provideTagTournamentCostSource(apolloClient(), costMapper(), tournamentMapper());
        }

        @Override
        public TransferVoteSource provideTransferVoteSource() {
            return networkSourcesModule.provideTransfersSource(apolloClient(), networkMapperModule.provideTransfersMapper(commonMapper(), languageMapper()), networkMapperModule.provideLocaleSportMapper(commonMapper(), languageMapper()), networkMapperModule.provideTransferWindowsMapper());
        }

        @Override
        public TournamentSource provideTournamentSource() {
            return networkSourcesModule.provideTableSource(apolloClient(), languageMapper(), tableStageMapper(), new TableMapper(commonMapper()));
        }

        @Override
        public UserPostsSource provideUserPostsSource() {
            return networkSourcesModule.providePostsFeedSource(apolloClient(), sportsMapper(), languageMapper(), paginationMapper(), postMapper(), tagMapper(), matchHelperMapper());
        }

        @Override
        public UserListSource provideUserListSource() {
            return networkSourcesModule.provideAuthSource(apolloClient(), userMapper());
        }

        @Override
        public TournamentDataSource provideTournamentDataSource() {
            // playerStatsMapper() is requested directly and again inside the
            // key-statistics-positions mapper, and statisticsMapper() brings its own
            // tournament-statistics mapper. The source therefore receives several independently
            // requested mappers of overlapping types.
            return networkSourcesModule.provideTagMainFeedSource(apolloClient(), languageMapper(), networkMapperModule.provideMixedContentMapper(newsMapper(), postMapper()), paginationMapper(), teaserMatchesMapper(), tagMapper(), matchHelperMapper(), playerStatsMapper(), statisticsMapper(), networkMapperModule.provideKeyStatisticsPositionsMapper(commonMapper(), playerStatsMapper(), playerPositionsMapper()));
        }

        @Override
        public PollSource providePollSource() {
            return networkSourcesModule.provideTagTabMatchesSource(apolloClient(), networkMapperModule.provideTagTabMatchesMapper(commonMapper(), teaserMatchesMapper()));
        }

        @Override
        public VoteResultSource provideVoteResultSource() {
            return networkSourcesModule.provideVoteSource(apolloClient(), commonMapper());
        }

        @Override
        public ProfileSource provideProfileSource() {
            // playerCareerCostMapper() requests fresh transfer-cost, team and financials mappers
            // for this source; only the common mapper is shared.
            return networkSourcesModule.provideTagTeamCostSource(apolloClient(), playerCareerCostMapper());
        }

        /**
         * The fields are assigned before initialize() runs. initialize() itself reads only the
         * parameters, but the later mapper and source calls read these fields.
         */
        private NetworkComponentImpl(NetworkClientModule networkClientModuleParam, NetworkSourcesModule networkSourcesModuleParam, NetworkMapperModule networkMapperModuleParam, NetworkDependencies networkDependenciesParam) {
            this.networkSourcesModule = networkSourcesModuleParam;
            this.networkMapperModule = networkMapperModuleParam;
            this.networkDependencies = networkDependenciesParam;
            this.networkClientModule = networkClientModuleParam;
            // initialize() only creates providers. Each DoubleCheck-wrapped value, including the
            // lambda mapper providers, is not produced until its first get().
            initialize(networkClientModuleParam, networkSourcesModuleParam, networkMapperModuleParam, networkDependenciesParam);
        }

        /**
         * Adapts one NetworkDependencies getter to the Provider interface so the factories can
         * take it. Every get() calls the getter again, with no caching, and throws
         * NullPointerException on null.
         */
        private static final class AppInitialDataProvider implements Provider {
            private final NetworkDependencies networkDependencies;

            AppInitialDataProvider(NetworkDependencies networkDependencies) {
                this.networkDependencies = networkDependencies;
            }

            @Override
            public AppInitialData get() {
                // A null app-initialize value surfaces here when a consumer such as the app
                // interceptor or Apollo factory first calls get(), not at build().
                return Preconditions.checkNotNullFromComponent(networkDependencies.provideAppInitialize());
            }
        }

        /**
         * Passed to both the app interceptor factory and the inspection factory, so both read the
         * context from the dependencies through this one adapter.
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
         * The app interceptor, call interceptor and socket message interceptor factories all
         * receive this single adapter.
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
         * Follows the same pattern; the same three interceptor factories that take the event
         * mediator adapter also take this one.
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
         * Only the app interceptor factory takes this adapter, so a null app type holder fails
         * when that interceptor is first built.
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
