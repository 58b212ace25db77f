/*
 * Builds network data sources. Each provide function takes an ApolloClient and the mappers that
 * one implementation needs, passes them to that implementation's constructor, and returns the
 * result typed as a source interface. The class has no fields, so providers share no state and can
 * be called in any order. Every call constructs a new instance. Data flows only one way, from the
 * caller's arguments into a constructor. LanguageMapper, PaginationMapper and TagMapper appear as
 * parameters in many providers. Constructor arguments are positional, so the order written inside
 * each call must match the implementation, whatever order the parameter list uses.
 */
package com.valvorix.core.core_network.di

import com.apollographql.apollo.ApolloClient
import com.valvorix.core.core_network.mapper.*
import com.valvorix.core.core_network.source.*
import com.valvorix.core.core_network.source.impl.AdminNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.AuthNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.BestPostsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.BlogsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.ChatsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.ClubMainFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.CommentNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.ComplaintsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.ContentDetailNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.CountryNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.DiscussionsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.MainFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.MatchCenterNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.MatchNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.MatchPollNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.MatchesNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.NewsFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.PageNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.PlayersNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.PostsFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.ProfileNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.PushSettingsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.RecommendationsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.SearchNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.SeasonNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.SportsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.SubscriptionsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TableNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagCareerNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagCostPersonNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagCostTeamNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagCostTournamentNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagHeaderNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagInformationNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagLineUpNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagMainFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagStatisticsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagTabMatchesNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TeamsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TournamentsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TransfersNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.VoteNetworkSourceImpl

/**
 * Has no constructor parameters and no properties, so an instance is created with no arguments and
 * any provider can be called on it directly.
 */
class NetworkSourcesModule {

    /**
     * Returns SubscriptionsNetworkSourceImpl statically typed as NotificationSettingsSource, so
     * callers reach only that interface's members. The client and localeMapper are passed in the
     * order they are declared.
     */
    fun provideSubscriptionsSource(
        apolloClient: ApolloClient,
        localeMapper: LanguageMapper
    ): NotificationSettingsSource = SubscriptionsNetworkSourceImpl(apolloClient, localeMapper)

    /**
     * The two table mappers have different types, TableStageMapper and TableMapper, and go third
     * and fourth in declared order. The Suppress annotation only silences a long-parameter-list
     * lint warning and changes nothing at runtime.
     */
    @Suppress("LongParameterList")
    fun provideTableSource(
        apolloClient: ApolloClient,
        localeMapper: LanguageMapper,
        tableMapper: TableStageMapper,
        tableFifaMapper: TableMapper
    ): TournamentSource = TableNetworkSourceImpl(apolloClient, localeMapper, tableMapper, tableFifaMapper)

    /**
     * Arguments are reordered for the constructor. localeMapper is declared second but passed
     * fifth, after playerInjuriesMapper. tagCareerMapper, playerPositionsMapper and
     * playerInjuriesMapper therefore shift up to positions two to four, and commonMapper stays
     * last.
     */
    @Suppress("LongParameterList")
    fun provideTagCareerSource(
        apolloClient: ApolloClient,
        tagCareerMapper: DatedCommonMapper,
        localeMapper: LanguageMapper,
        playerPositionsMapper: PlayerPositionsMapper,
        playerInjuriesMapper: DefaultMapper,
        commonMapper: NetworkMapper,
    ): TeamSource = TagCareerNetworkSourceImpl(
        apolloClient,
        tagCareerMapper,
        playerPositionsMapper,
        playerInjuriesMapper,
        localeMapper,
        commonMapper
    )

    /**
     * Wraps TagCostPersonNetworkSourceImpl as a CountrySource, passing the client and the
     * PlayerCostMapper in declared order.
     */
    fun provideTagPersonCostSource(
        apolloClient: ApolloClient,
        tagPersonCostMapper: PlayerCostMapper
    ): CountrySource = TagCostPersonNetworkSourceImpl(apolloClient, tagPersonCostMapper)

    /**
     * Wraps TagCostTeamNetworkSourceImpl as a ProfileSource, passing the client and the
     * PlayerCareerCostMapper in declared order.
     */
    fun provideTagTeamCostSource(
        apolloClient: ApolloClient,
        costTeamMapper: PlayerCareerCostMapper
    ): ProfileSource = TagCostTeamNetworkSourceImpl(apolloClient, costTeamMapper)

    /**
     * localeMapper is declared third but passed second, right after the client. The person, team
     * and tournament header mappers follow in that order, each with its own type.
     */
    fun provideTagHeaderSource(
        apolloClient: ApolloClient,
        tagHeaderPersonMapper: TagHeaderPersonMapper,
        localeMapper: LanguageMapper,
        tagHeaderTeamMapper: TagHeaderTeamMapper,
        tagHeaderTournamentMapper: TagHeaderTournamentMapper,
    ): CommentSource = TagHeaderNetworkSourceImpl(
        apolloClient,
        localeMapper,
        tagHeaderPersonMapper,
        tagHeaderTeamMapper,
        tagHeaderTournamentMapper
    )

    /**
     * The two mappers are swapped relative to the parameter list: tagsMapper goes second and
     * localeMapper third.
     */
    fun provideTagInformationSource(
        apolloClient: ApolloClient,
        localeMapper: LanguageMapper,
        tagsMapper: TagMapper,
    ): ReactionSource = TagInformationNetworkSourceImpl(apolloClient, tagsMapper, localeMapper)

    /**
     * Wraps TagLineUpNetworkSourceImpl as a MatchSource with one mapper, in declared order.
     */
    fun provideTagLineUpSource(
        apolloClient: ApolloClient,
        tagLineUpMapper: TagLineUpMapper
    ): MatchSource = TagLineUpNetworkSourceImpl(apolloClient, tagLineUpMapper)

    /**
     * All five arguments keep their declared order, with localeMapper last. The tournament and
     * person statistics mappers have different types, TagStatisticsTournamentMapper and
     * PlayerStatisticsMapper.
     */
    @Suppress("LongParameterList")
    fun provideTagStatisticsSource(
        apolloClient: ApolloClient,
        tagStatisticsTournamentMapper: TagStatisticsTournamentMapper,
        tagStatisticsPersonMapper: PlayerStatisticsMapper,
        playerMatchStatsInfoMapper: PlayerMatchStatsInfoMapper,
        localeMapper: LanguageMapper
    ): PlayerStatsSource = TagStatisticsNetworkSourceImpl(
        apolloClient,
        tagStatisticsTournamentMapper,
        tagStatisticsPersonMapper,
        playerMatchStatsInfoMapper,
        localeMapper
    )

    /**
     * Wraps TagTabMatchesNetworkSourceImpl as a PollSource with its single mapper.
     */
    fun provideTagTabMatchesSource(
        apolloClient: ApolloClient,
        tagTabMatchesMapper: TagTabMatchesMapper
    ): PollSource = TagTabMatchesNetworkSourceImpl(apolloClient, tagTabMatchesMapper)

    /**
     * Returns a StatsSource. The CostMapper goes before the TournamentMapper, matching the
     * parameter order.
     */
    fun provideTagTournamentCostSource(
        apolloClient: ApolloClient,
        tagTournamentCostTabMapper: CostMapper,
        tournamentsMapper: TournamentMapper
    ): StatsSource = TagCostTournamentNetworkSourceImpl(apolloClient, tagTournamentCostTabMapper, tournamentsMapper)

    /**
     * The three transfer mappers are passed in declared order: transfers, then the tag team
     * transfers mapper, then transfer windows. The result is typed as TransferVoteSource.
     */
    @Suppress("LongParameterList")
    fun provideTransfersSource(
        apolloClient: ApolloClient,
        transfersMapper: TransfersMapper,
        tagTeamTransfersMapper: TagTeamTransfersMapper,
        transferWindowsMapper: TransferWindowsMapper
    ): TransferVoteSource = TransfersNetworkSourceImpl(
        apolloClient,
        transfersMapper,
        tagTeamTransfersMapper,
        transferWindowsMapper
    )
    /**
     * Returns a SessionSource built from the client, then sportsMapper, then localeMapper, all in
     * declared order.
     */
    fun provideSportsSource(
        apolloClient: ApolloClient,
        sportsMapper: SportsMapper,
        localeMapper: LanguageMapper
    ): SessionSource = SportsNetworkSourceImpl(apolloClient, sportsMapper, localeMapper)

    /**
     * Seven mappers follow the client in exactly their declared order, ending with localeMapper.
     * When adding a tab mapper, insert it at the same position in both the parameter list and the
     * constructor call. The result is typed as ArticleSource.
     */
    fun provideMatchSource(
        apolloClient: ApolloClient,
        matchHeaderMapper: MatchHeaderMapper,
        matchHomeTabDataMapper: MatchHomeTabDataMapper,
        matchStatisticsTabDataMapper: MatchStatisticsTabMapper,
        matchTableTabDataMapper: MatchInfoMapper,
        matchBroadcastTabDataMapper: MatchBroadcastMapper,
        matchSquadTabDataMapper: MatchDetailsMapper,
        localeMapper: LanguageMapper
    ): ArticleSource  = MatchNetworkSourceImpl(
        apolloClient,
        matchHeaderMapper,
        matchHomeTabDataMapper,
        matchStatisticsTabDataMapper,
        matchTableTabDataMapper,
        matchBroadcastTabDataMapper,
        matchSquadTabDataMapper,
        localeMapper
    )

    /**
     * The ten arguments are reordered. mixedContentMapper and teaserMatchesMapper move ahead of
     * localeMapper and paginationMapper. For example, the declared order locale, mixed,
     * pagination, teaser becomes mixed, teaser, locale, pagination. tagsMapper through
     * teammatesMapper keep their declared order at the end.
     */
    @Suppress("LongParameterList")
    fun provideTagMainFeedSource(
        apolloClient: ApolloClient,
        localeMapper: LanguageMapper,
        mixedContentMapper: MixedContentMapper,
        paginationMapper: PaginationMapper,
        teaserMatchesMapper: TeaserMatchesMapper,
        tagsMapper: TagMapper,
        matchHelperMapper: MatchHelperMapper,
        keyStatisticsMapper: PlayerStatsMapper,
        topPlayersStatsMapper: StatisticsMapper,
        teammatesMapper: KeyStatisticsPositionsMapper,
    ): TournamentDataSource = TagMainFeedNetworkSourceImpl(
        apolloClient,
        mixedContentMapper,
        teaserMatchesMapper,
        localeMapper,
        paginationMapper,
        tagsMapper,
        matchHelperMapper,
        keyStatisticsMapper,
        topPlayersStatsMapper,
        teammatesMapper
    )

    /**
     * Reordered for the constructor: commonMapper, declared fourth, goes first after the client.
     * topPlayersStatsMapper is next, and teamMapper moves ahead of the rank and
     * participated-tournament mappers. teamPopularLineupMapper stays last.
     */
    @Suppress("LongParameterList")
    fun provideTeamsSource(
        apolloClient: ApolloClient,
        topPlayersStatsMapper: StatisticsMapper,
        teamRanksInTournamentMapper: TeamRankHistoryMapper,
        tournamentsTeamParticipatedMapper: CommonMatchesMapper,
        commonMapper: NetworkMapper,
        teamMapper: TeamMapper,
        teamPopularLineupMapper: TeamLineupsMapper
    ): NewsSource = TeamsNetworkSourceImpl(
        apolloClient,
        commonMapper,
        topPlayersStatsMapper,
        teamMapper,
        teamRanksInTournamentMapper,
        tournamentsTeamParticipatedMapper,
        teamPopularLineupMapper
    )

    /**
     * localeMapper is passed after both transfer-related mappers, and the top players mapper last.
     */
    fun provideTournamentsSource(
        apolloClient: ApolloClient,
        tournamentsMapper: TournamentMapper,
        localeMapper: LanguageMapper,
        tournamentParticipantsMapper: TransfersTournamentMapper,
        topTournamentsForTransfersMapper: TournamentTransfersMapper,
        topPlayersStatsMapper: StatisticsMapper,
    ): TransferSource = TournamentsNetworkSourceImpl(
        apolloClient,
        tournamentsMapper,
        tournamentParticipantsMapper,
        topTournamentsForTransfersMapper,
        localeMapper,
        topPlayersStatsMapper
    )

    /**
     * Returns a VoteResultSource built with the shared NetworkMapper type used by several other
     * providers.
     */
    fun provideVoteSource(
        apolloClient: ApolloClient,
        commonMapper: NetworkMapper,
    ): VoteResultSource = VoteNetworkSourceImpl(apolloClient, commonMapper)

    /**
     * Wraps AuthNetworkSourceImpl as a UserListSource, passing only the client and the UserMapper.
     */
    fun provideAuthSource(
        apolloClient: ApolloClient,
        userMapper: UserMapper,
    ): UserListSource = AuthNetworkSourceImpl(apolloClient, userMapper)

    /**
     * Returns a BannerSource. The PostsMapper goes before the SportsMapper, matching the declared
     * order.
     */
    fun provideBestPostsSource(
        apolloClient: ApolloClient,
        bestPostsMapper: PostsMapper,
        sportsMapper: SportsMapper,
    ): BannerSource = BestPostsNetworkSourceImpl(apolloClient, bestPostsMapper, sportsMapper)

    /**
     * Wraps BlogsNetworkSourceImpl as a PushTokenSource with its single BlogsMapper.
     */
    fun provideBlogsSource(
        apolloClient: ApolloClient,
        blogsMapper: BlogsMapper,
    ): PushTokenSource = BlogsNetworkSourceImpl(apolloClient, blogsMapper)

    /**
     * Chat and chat message mappers are passed in declared order. The result is typed as
     * ChatSource.
     */
    fun provideChatsSource(
        apolloClient: ApolloClient,
        chatMapper: ChatMapper,
        chatMessagesMapper: ChatMessagesMapper,
    ): ChatSource = ChatsNetworkSourceImpl(apolloClient, chatMapper, chatMessagesMapper)

    /**
     * paginationMapper is declared before commentsMapper but passed after it, so the constructor
     * receives the comments mapper second and the pagination mapper third.
     */
    fun provideCommentsSource(
        apolloClient: ApolloClient,
        paginationMapper: PaginationMapper,
        commentsMapper: CommentsMapper,
    ): CommentsFeedSource = CommentsNetworkSourceImpl(apolloClient, commentsMapper, paginationMapper)

    /**
     * CommentsMapper then ComplaintsMapper, in declared order. The result is typed as
     * PostVoteSource.
     */
    fun provideComplaintsSource(
        apolloClient: ApolloClient,
        commentsMapper: CommentsMapper,
        complaintsMapper: ComplaintsMapper,
    ): PostVoteSource = ComplaintsNetworkSourceImpl(apolloClient, commentsMapper, complaintsMapper)

    /**
     * postsMapper is declared first but passed third, after newsMapper and localeMapper. The
     * comments, match widget and TagsMapper arguments keep their relative order at the end.
     * TagsMapper is a different type from the TagMapper used by the feed providers.
     */
    fun provideContentDetailSource(
        apolloClient: ApolloClient,
        postsMapper: PostMapper,
        newsMapper: NewsMapper,
        localeMapper: LanguageMapper,
        commentsMapper: CommentsMapper,
        matchWidgetMapper: MatchWidgetMapper,
        tagCustomTabContentMapper: TagsMapper
    ): MatchEventsSource = ContentDetailNetworkSourceImpl(
        apolloClient,
        newsMapper,
        localeMapper,
        postsMapper,
        commentsMapper,
        matchWidgetMapper,
        tagCustomTabContentMapper
    )

    /**
     * The vote, network and comments mappers are passed in declared order. The result is typed as
     * ContentVoteSource.
     */
    fun provideAdminSource(
        apolloClient: ApolloClient,
        contentReactionsMapper: VoteMapper,
        commonMapper: NetworkMapper,
        commentsMapper: CommentsMapper
    ): ContentVoteSource = AdminNetworkSourceImpl(
        apolloClient,
        contentReactionsMapper,
        commonMapper,
        commentsMapper
    )

    /**
     * Wraps CountryNetworkSourceImpl as an AuthSource, passing the client and the CountryMapper.
     */
    fun provideCountrySource(
        apolloClient: ApolloClient,
        countryMapper: CountryMapper,
    ): AuthSource = CountryNetworkSourceImpl(apolloClient, countryMapper)

    /**
     * Wraps CommentNetworkSourceImpl as a ContentReactionSource with only the CommentsMapper.
     */
    fun provideCommentSource(
        apolloClient: ApolloClient,
        commentsMapper: CommentsMapper,
    ): ContentReactionSource = CommentNetworkSourceImpl(apolloClient, commentsMapper)

    /**
     * The first two mappers are swapped for the constructor: discussionsMapper goes second and
     * commentsMapper third. localeMapper stays last.
     */
    fun provideDiscussionsSource(
        apolloClient: ApolloClient,
        commentsMapper: CommentsMapper,
        discussionsMapper: DiscussionsMapper,
        localeMapper: LanguageMapper
    ): LiveSource = DiscussionsNetworkSourceImpl(
        apolloClient,
        discussionsMapper,
        commentsMapper,
        localeMapper
    )

    /** The club page's main feed (a tag's news and posts). */
    fun provideClubMainFeedSource(
        apolloClient: ApolloClient,
        newsMapper: NewsMapper,
        postsMapper: PostMapper,
        localeMapper: LanguageMapper,
        tagsMapper: TagMapper,
        paginationMapper: PaginationMapper,
    ): MainFeedSource = ClubMainFeedNetworkSourceImpl(apolloClient, newsMapper, postsMapper, localeMapper, tagsMapper, paginationMapper)

    /**
     * News and posts mappers, declared fourth and fifth, are passed first, ahead of sports, locale
     * and pagination. tagsMapper stays last. The result is typed as ListSource.
     */
    fun provideMainFeedSource(
        apolloClient: ApolloClient,
        sportsMapper: SportsMapper,
        localeMapper: LanguageMapper,
        paginationMapper: PaginationMapper,
        newsMapper: NewsMapper,
        postsMapper: PostMapper,
        tagsMapper: TagMapper
    ): ListSource = MainFeedNetworkSourceImpl(
        apolloClient,
        newsMapper,
        postsMapper,
        sportsMapper,
        localeMapper,
        paginationMapper,
        tagsMapper
    )

    /**
     * Returns a MatchStateSource. The MatchCenterMapper goes before localeMapper, as declared.
     */
    fun provideMatchCenterSource(
        apolloClient: ApolloClient,
        matchCenterMapper: MatchCenterMapper,
        localeMapper: LanguageMapper,
    ): MatchStateSource = MatchCenterNetworkSourceImpl(apolloClient, matchCenterMapper, localeMapper)

    /**
     * Wraps MatchPollNetworkSourceImpl as a MatchPollSource with its single mapper.
     */
    fun provideMatchPollSource(
        apolloClient: ApolloClient,
        matchPollMapper: MatchPollMapper,
    ): MatchPollSource = MatchPollNetworkSourceImpl(apolloClient, matchPollMapper)

    /**
     * localeMapper, the teaser matches mapper and the MatchMapper are passed in declared order.
     * The result is typed as PostSource.
     */
    fun provideMatchesSource(
        apolloClient: ApolloClient,
        localeMapper: LanguageMapper,
        teaserMatchesMapper: TeaserMatchesMapper,
        matchShortInfoMapper: MatchMapper
    ): PostSource = MatchesNetworkSourceImpl(
        apolloClient,
        localeMapper,
        teaserMatchesMapper,
        matchShortInfoMapper
    )

    /**
     * paginationMapper is declared third but passed last, after tagsMapper.
     */
    fun provideNewsFeedSource(
        apolloClient: ApolloClient,
        sportsMapper: SportsMapper,
        localeMapper: LanguageMapper,
        paginationMapper: PaginationMapper,
        newsMapper: NewsMapper,
        tagsMapper: TagMapper
    ): NewsFeedSource = NewsFeedNetworkSourceImpl(
        apolloClient,
        newsMapper,
        sportsMapper,
        localeMapper,
        tagsMapper,
        paginationMapper
    )

    /**
     * Wraps PageNetworkSourceImpl as an ItemDetailsSource, passing the client and the
     * PageIntentMapper.
     */
    fun providePageSource(
        apolloClient: ApolloClient,
        pageMapper: PageIntentMapper
    ): ItemDetailsSource = PageNetworkSourceImpl(
        apolloClient,
        pageMapper
    )

    /**
     * Returns a SubscriptionSource built from the client and the PlayerMapper.
     */
    fun providePlayersSource(
        apolloClient: ApolloClient,
        playerInformationMapper: PlayerMapper,
    ): SubscriptionSource = PlayersNetworkSourceImpl(apolloClient, playerInformationMapper)

    /**
     * postsMapper, declared fourth, is passed first after the client. paginationMapper, declared
     * third, goes last, after tagsMapper and matchHelperMapper. sportsMapper and localeMapper sit
     * between them in declared order.
     */
    fun providePostsFeedSource(
        apolloClient: ApolloClient,
        sportsMapper: SportsMapper,
        localeMapper: LanguageMapper,
        paginationMapper: PaginationMapper,
        postsMapper: PostMapper,
        tagsMapper: TagMapper,
        matchHelperMapper: MatchHelperMapper,
    ): UserPostsSource = PostsFeedNetworkSourceImpl(
        apolloClient,
        postsMapper,
        sportsMapper,
        localeMapper,
        tagsMapper,
        matchHelperMapper,
        paginationMapper
    )

    /**
     * Profile and posts mappers are passed in declared order. The result is typed as
     * UserPostSource.
     */
    fun provideProfileSource(
        apolloClient: ApolloClient,
        profileMapper: UserProfileMapper,
        postsMapper: PostMapper
    ): UserPostSource = ProfileNetworkSourceImpl(
        apolloClient,
        profileMapper,
        postsMapper
    )

    /**
     * The second argument is an AppPushSubscriptionsSettings value rather than a mapper, passed
     * between the client and localeMapper as declared.
     */
    fun providePushSettingsSource(
        apolloClient: ApolloClient,
        appPushSubscriptionsSettings: AppPushSubscriptionsSettings,
        localeMapper: LanguageMapper
    ): PushSettingsSource = PushSettingsNetworkSourceImpl(
        apolloClient,
        appPushSubscriptionsSettings,
        localeMapper
    )

    /**
     * This is the only provider in this class that does not pass apolloClient first. The
     * constructor receives localeMapper, then the RecommendationsMapper, then the client.
     */
    fun provideRecommendationsSource(
        apolloClient: ApolloClient,
        searchMapper: RecommendationsMapper,
        localeMapper: LanguageMapper
    ): ConfigSource = RecommendationsNetworkSourceImpl(
            localeMapper,
            searchMapper,
            apolloClient
        )

    /**
     * Uses the same RecommendationsMapper type as the recommendations provider, but this
     * constructor takes the client first, then localeMapper, then the mapper. The result is typed
     * as FavoriteSource.
     */
    fun provideSearchSource(
        apolloClient: ApolloClient,
        searchMapper: RecommendationsMapper,
        localeMapper: LanguageMapper
    ): FavoriteSource = SearchNetworkSourceImpl(
        apolloClient,
        localeMapper,
        searchMapper
    )

    /**
     * Wraps SeasonNetworkSourceImpl as a ProfileUpdateSource, passing the client and the
     * SeasonMapper in declared order.
     */
    fun provideSeasonSource(
        apolloClient: ApolloClient,
        seasonMapper: SeasonMapper
    ): ProfileUpdateSource = SeasonNetworkSourceImpl(apolloClient, seasonMapper)
}
