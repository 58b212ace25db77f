/*
 * Builds the Dagger bindings for the network layer's mapper objects. Each @Provides method
 * constructs one mapper type from the mappers it needs. Dagger picks a provider by its return type
 * and fills its parameters by type from the same graph. Building starts at mappers with no
 * arguments, such as NetworkMapper, LanguageMapper and CountryMapper, and rises to aggregates like
 * MatchStatisticsTabMapper and MatchHomeTabDataMapper. No provider carries a scope annotation, so
 * each injection request runs the provider again and dependents never share an instance. DateUtils
 * is taken by several providers but has no provider in this class.
 */
package com.valvorix.core.core_network.di

import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_network.mapper.AboutMatchWidgetDataMapper
import com.valvorix.core.core_network.mapper.AlbumInfoMapper
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.ChatMapper
import com.valvorix.core.core_network.mapper.ChatMessagesMapper
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.ComplaintsMapper
import com.valvorix.core.core_network.mapper.CostMapper
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.mapper.DatedCommonMapper
import com.valvorix.core.core_network.mapper.DefaultMapper
import com.valvorix.core.core_network.mapper.DiscussionsMapper
import com.valvorix.core.core_network.mapper.FinancialsInsightsMapper
import com.valvorix.core.core_network.mapper.KeyStatisticsPositionsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchAvgGameStatsMapper
import com.valvorix.core.core_network.mapper.MatchBestPlayersStatsMapper
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import com.valvorix.core.core_network.mapper.MatchContentFeedMapper
import com.valvorix.core.core_network.mapper.MatchDetailsMapper
import com.valvorix.core.core_network.mapper.MatchEventsMapper
import com.valvorix.core.core_network.mapper.MatchTimelineEventsMapper
import com.valvorix.core.core_network.mapper.MatchFactoidMapper
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MatchInfoMapper
import com.valvorix.core.core_network.mapper.MatchLineUpMapper
import com.valvorix.core.core_network.mapper.MatchMapper
import com.valvorix.core.core_network.mapper.MatchPollMapper
import com.valvorix.core.core_network.mapper.MatchQuarterGoalsMapper
import com.valvorix.core.core_network.mapper.MatchSquadDataMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsTabMapper
import com.valvorix.core.core_network.mapper.MatchSummaryMapper
import com.valvorix.core.core_network.mapper.MatchTableMapper
import com.valvorix.core.core_network.mapper.MatchTabsMapper
import com.valvorix.core.core_network.mapper.MatchTeamLastMatchesMapper
import com.valvorix.core.core_network.mapper.MatchTeamMeetingsMapper
import com.valvorix.core.core_network.mapper.MatchTeamsInfoMapper
import com.valvorix.core.core_network.mapper.MatchTeamsPromotionMapper
import com.valvorix.core.core_network.mapper.MatchTeamsShortInfoMapper
import com.valvorix.core.core_network.mapper.MatchTeasersMapper
import com.valvorix.core.core_network.mapper.MatchTimelineMapper
import com.valvorix.core.core_network.mapper.MixedContentMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PageIntentMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PersonFinancialInsightMapper
import com.valvorix.core.core_network.mapper.PlayerCareerCostMapper
import com.valvorix.core.core_network.mapper.PlayerMapper
import com.valvorix.core.core_network.mapper.PlayerStatisticsMapper
import com.valvorix.core.core_network.mapper.PlayerCostMapper
import com.valvorix.core.core_network.mapper.PlayerMatchesMapper
import com.valvorix.core.core_network.mapper.PlayerMilestoneInfoMapper
import com.valvorix.core.core_network.mapper.PlayerPositionsMapper
import com.valvorix.core.core_network.mapper.PlayerStatsMapper
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.PostsMapper
import com.valvorix.core.core_network.mapper.RecommendationsMapper
import com.valvorix.core.core_network.mapper.RegionsMapper
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StatusMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TableStageMapper
import com.valvorix.core.core_network.mapper.TagHeaderPersonMapper
import com.valvorix.core.core_network.mapper.TagHeaderTeamMapper
import com.valvorix.core.core_network.mapper.TagHeaderTournamentMapper
import com.valvorix.core.core_network.mapper.TagInfoMapper
import com.valvorix.core.core_network.mapper.TagStatisticsTournamentMapper
import com.valvorix.core.core_network.mapper.TagTabMatchesMapper
import com.valvorix.core.core_network.mapper.TagTeamTransfersMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.TagsMapper
import com.valvorix.core.core_network.mapper.TeamLineupsMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TeamRankHistoryMapper
import com.valvorix.core.core_network.mapper.TeamStandingsMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesMapper
import com.valvorix.core.core_network.mapper.TournamentMapper
import com.valvorix.core.core_network.mapper.TournamentTransfersMapper
import com.valvorix.core.core_network.mapper.TransferCostMapper
import com.valvorix.core.core_network.mapper.TransferDetailsMapper
import com.valvorix.core.core_network.mapper.TransferWindowsMapper
import com.valvorix.core.core_network.mapper.TransfersMapper
import com.valvorix.core.core_network.mapper.TransfersTournamentMapper
import com.valvorix.core.core_network.mapper.UserMapper
import dagger.Module
import dagger.Provides

/**
 * The module holds no fields or state; its methods are plain factories. Dagger derives the order
 * in which it calls them from the parameter types, so dependencies are always built before their
 * dependents, whatever order the methods appear in here.
 */
@Module
class NetworkMapperModule {

    @Provides
    fun provideLocaleListMapper(localeMapper: LanguageMapper): PageIntentMapper {
        return PageIntentMapper(localeMapper)
    }

    /**
     * LanguageMapper has no dependencies and feeds three bindings here: PageIntentMapper,
     * TagTeamTransfersMapper and TransfersMapper.
     */
    @Provides
    fun provideLocaleMapper(): LanguageMapper {
        return LanguageMapper()
    }

    @Provides
    fun provideUsersMapper(): UserMapper {
        return UserMapper()
    }

    /**
     * NetworkMapper is the dependency most other providers take. Because it is unscoped, each
     * injection site gets a fresh one. For example, TeamStandingsMapper receives two: one passed
     * directly and one inside its MatchHelperMapper.
     */
    @Provides
    fun provideCommonMapper(): NetworkMapper {
        return NetworkMapper()
    }

    /**
     * TeamMapper is consumed by PlayerCareerCostMapper and MatchTeamsInfoMapper, and each of them
     * builds its own copy.
     */
    @Provides
    fun provideTeamMapper(commonMapper: NetworkMapper): TeamMapper {
        return TeamMapper(commonMapper)
    }

    @Provides
    fun provideMatchTabsMapper(): MatchTabsMapper {
        return MatchTabsMapper()
    }

    @Provides
    fun providePlayerInformationMapper(commonMapper: NetworkMapper): PlayerMapper {
        return PlayerMapper(commonMapper)
    }

    @Provides
    fun provideCountryMapper(): CountryMapper {
        return CountryMapper()
    }

    @Provides
    fun provideFinancialsInsightsMapper(): FinancialsInsightsMapper {
        return FinancialsInsightsMapper()
    }

    /**
     * The TransferCostMapper parameter is named playerCareerCostMapper, but PlayerCareerCostMapper
     * is a separate type bound further down. The type, not the name, decides what is injected. The
     * four arguments go to the constructor in the same order as this signature.
     */
    @Provides
    fun provideCostMapper(
        commonMapper: NetworkMapper,
        financialsInsightsMapper: FinancialsInsightsMapper,
        playerCareerCostMapper: TransferCostMapper,
        tournamentsMapper: TournamentMapper,
    ): CostMapper {
        return CostMapper(commonMapper, financialsInsightsMapper, playerCareerCostMapper, tournamentsMapper)
    }

    @Provides
    fun providePlayerPositionsMapper(): PlayerPositionsMapper {
        return PlayerPositionsMapper()
    }

    @Provides
    fun provideKeyStatisticsMapper(commonMapper: NetworkMapper): PlayerStatsMapper {
        return PlayerStatsMapper(commonMapper)
    }

    /**
     * TransferCostMapper is requested by CostMapper, PlayerCareerCostMapper and PlayerCostMapper.
     * Being unscoped, it is created once per requester.
     */
    @Provides
    fun providePlayerCareerCostMapper(commonMapper: NetworkMapper): TransferCostMapper {
        return TransferCostMapper(commonMapper)
    }

    /**
     * Dagger fills these parameters by type, so their order in this signature is free. The order
     * that matters is the constructor call's, and here FinancialsInsightsMapper is passed before
     * TeamMapper.
     */
    @Provides
    fun provideTagTeamCostMapper(
        playerCareerCostMapper: TransferCostMapper,
        teamMapper: TeamMapper,
        financialsInsightsMapper: FinancialsInsightsMapper,
    ): PlayerCareerCostMapper {
        return PlayerCareerCostMapper(playerCareerCostMapper, financialsInsightsMapper, teamMapper)
    }

    @Provides
    fun providePlayerFinancialsInsightsMapper(countryMapper: CountryMapper): PersonFinancialInsightMapper {
        return PersonFinancialInsightMapper(countryMapper)
    }

    @Provides
    fun provideMatchTeamMeetingsMapper(commonMapper: NetworkMapper): MatchTeamMeetingsMapper {
        return MatchTeamMeetingsMapper(commonMapper)
    }

    /**
     * The parameter named tagsMapper has type TagMapper, not TagsMapper. In the constructor call,
     * blogsMapper moves from last to fourth place, ahead of structuredBodyMapper and
     * paginationMapper.
     */
    @Provides
    fun providePostsMapper(
        tagsMapper: TagMapper,
        usersMapper: UserMapper,
        commonMapper: NetworkMapper,
        structuredBodyMapper: StructuredBodyMapper,
        paginationMapper: PaginationMapper,
        blogsMapper: BlogsMapper,
    ): PostMapper {
        return PostMapper(
            tagsMapper,
            usersMapper,
            commonMapper,
            blogsMapper,
            structuredBodyMapper,
            paginationMapper
        )
    }

    @Provides
    fun provideStructuredBodyMapper(): StructuredBodyMapper {
        return StructuredBodyMapper()
    }

    @Provides
    fun provideBlogsMapper(): BlogsMapper {
        return BlogsMapper()
    }

    /**
     * TableStageMapper combines MatchHelperMapper with PlayoffBracketsMapper. MatchTableMapper
     * wraps it, so a MatchInfoMapper ends up holding two PlayoffBracketsMapper instances: one
     * inside its table chain and one passed to it directly.
     */
    @Provides
    fun providePlayoffMatchHelperMapper(
        matchHelperMapper: MatchHelperMapper,
        playoffBracketsMapper: PlayoffBracketsMapper,
    ): TableStageMapper {
        return TableStageMapper(matchHelperMapper, playoffBracketsMapper)
    }

    /**
     * DateUtils is resolved from the component's graph; this module has no provider for it. The
     * same goes for MatchInfoMapper, AboutMatchWidgetDataMapper, DatedCommonMapper and
     * SeasonMapper.
     */
    @Provides
    fun providePlayoffBracketsMapper(dateFormat: DateUtils): PlayoffBracketsMapper {
        return PlayoffBracketsMapper(dateFormat)
    }

    /**
     * MatchTeamsPromotionMapper needs only NetworkMapper and is consumed here by MatchInfoMapper.
     */
    @Provides
    fun provideMatchTeamsPromotionMapper(commonMapper: NetworkMapper): MatchTeamsPromotionMapper {
        return MatchTeamsPromotionMapper(commonMapper)
    }

    /**
     * TeamStandingsMapper ends up with two NetworkMapper instances, one direct and one inside
     * MatchHelperMapper. The constructor takes matchHelperMapper first.
     */
    @Provides
    fun provideTeamStandingsMapper(
        matchHelperMapper: MatchHelperMapper,
        commonMapper: NetworkMapper,
    ): TeamStandingsMapper {
        return TeamStandingsMapper(matchHelperMapper, commonMapper)
    }

    @Provides
    fun provideMatchTableMapper(tableMapper: TableStageMapper): MatchTableMapper {
        return MatchTableMapper(tableMapper)
    }

    /**
     * The constructor order differs from this signature: dateFormat goes third. The
     * TeamStandingsMapper, named matchFriendlyStandingsUIMapper here, is passed last.
     */
    @Provides
    fun provideMatchInfoMapper(
        matchTableMapper: MatchTableMapper,
        playoffBracketsMapper: PlayoffBracketsMapper,
        matchTeamsPromotionMapper: MatchTeamsPromotionMapper,
        matchFriendlyStandingsUIMapper: TeamStandingsMapper,
        commonMapper: NetworkMapper,
        dateFormat: DateUtils,
    ): MatchInfoMapper {
        return MatchInfoMapper(
            matchTableMapper,
            playoffBracketsMapper,
            dateFormat,
            matchTeamsPromotionMapper,
            commonMapper,
            matchFriendlyStandingsUIMapper
        )
    }

    /**
     * MatchTeamsInfoMapper takes TeamMapper and NetworkMapper, so it holds two NetworkMapper
     * instances: one inside TeamMapper and one direct.
     */
    @Provides
    fun provideMatchTeamsInfoMapper(
        teamMapper: TeamMapper,
        commonMapper: NetworkMapper
    ): MatchTeamsInfoMapper {
        return MatchTeamsInfoMapper(teamMapper, commonMapper)
    }

    @Provides
    fun provideMatchTeamsShortInfoMapper(commonMapper: NetworkMapper): MatchTeamsShortInfoMapper {
        return MatchTeamsShortInfoMapper(commonMapper)
    }

    /**
     * Dagger binds by return type, so this provider supplies MatchLineUpMapper.
     * MatchSquadDataMapper and MatchTimelineMapper each receive their own instance.
     */
    @Provides
    fun providePlayersMapper(commonMapper: NetworkMapper): MatchLineUpMapper {
        return MatchLineUpMapper(commonMapper)
    }

    /**
     * This provider returns MatchTimelineEventsMapper, a type distinct from MatchEventsMapper,
     * which providePenaltyShootoutMapper supplies. Parameters named matchEventsMapper receive
     * MatchTimelineEventsMapper, while MatchTimelineMapper's eventsMapper receives
     * MatchEventsMapper. The type decides which one is injected.
     */
    @Provides
    fun provideMatchEventsMapper(): MatchTimelineEventsMapper {
        return MatchTimelineEventsMapper()
    }

    /**
     * MatchHelperMapper depends only on NetworkMapper and is requested by many providers here. If
     * it ever depended on one of those dependents, Dagger would report a dependency cycle and
     * refuse to build the graph.
     */
    @Provides
    fun provideMatchHelperMapper(commonMapper: NetworkMapper): MatchHelperMapper {
        return MatchHelperMapper(commonMapper)
    }

    /**
     * MatchSquadDataMapper gets NetworkMapper, MatchLineUpMapper and MatchTimelineEventsMapper,
     * forwarded in signature order. Counting the one inside MatchLineUpMapper, it holds two
     * NetworkMapper instances.
     */
    @Provides
    fun provideMatchSquadDataMapper(
        commonMapper: NetworkMapper,
        playersMapper: MatchLineUpMapper,
        matchEventsMapper: MatchTimelineEventsMapper,
    ): MatchSquadDataMapper {
        return MatchSquadDataMapper(commonMapper, playersMapper, matchEventsMapper)
    }

    /**
     * This provider supplies MatchDetailsMapper. It wires MatchHelperMapper, MatchSquadDataMapper
     * and MatchTeamsShortInfoMapper in signature order.
     */
    @Provides
    fun provideMatchSquadInfoMapper(
        matchHelperMapper: MatchHelperMapper,
        matchSquadDataMapper: MatchSquadDataMapper,
        matchTeamsShortInfoMapper: MatchTeamsShortInfoMapper,
    ): MatchDetailsMapper {
        return MatchDetailsMapper(matchHelperMapper, matchSquadDataMapper, matchTeamsShortInfoMapper)
    }

    @Provides
    fun provideMatchBestPlayersStatsMapper(commonMapper: NetworkMapper): MatchBestPlayersStatsMapper {
        return MatchBestPlayersStatsMapper(commonMapper)
    }

    @Provides
    fun provideMatchAvgGameStatsMapper(commonMapper: NetworkMapper): MatchAvgGameStatsMapper {
        return MatchAvgGameStatsMapper(commonMapper)
    }

    /**
     * The constructor takes commonMapper before matchHelperMapper, matching this signature. The
     * result holds two NetworkMapper instances.
     */
    @Provides
    fun provideMatchTeamLastMatchesMapper(
        commonMapper: NetworkMapper,
        matchHelperMapper: MatchHelperMapper,
    ): MatchTeamLastMatchesMapper {
        return MatchTeamLastMatchesMapper(commonMapper, matchHelperMapper)
    }

    @Provides
    fun provideMatchSummaryStatsMapper(commonMapper: NetworkMapper): MatchSummaryMapper {
        return MatchSummaryMapper(commonMapper)
    }

    @Provides
    fun provideMatchTeamsGoalsPerQuarterMapper(commonMapper: NetworkMapper): MatchQuarterGoalsMapper {
        return MatchQuarterGoalsMapper(commonMapper)
    }

    @Provides
    fun provideMatchStatisticsMapper(commonMapper: NetworkMapper): MatchStatisticsMapper {
        return MatchStatisticsMapper(commonMapper)
    }

    /**
     * All eight dependencies are forwarded in signature order. The NetworkMapper instances add up
     * to nine: one each in TeamMeetings, Statistics, Helper, Summary, AvgGameStats, BestPlayers
     * and QuarterGoals, plus two in TeamLastMatches.
     */
    @Provides
    fun provideMatchStatisticsTabMapper(
        matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
        matchStatisticsMapper: MatchStatisticsMapper,
        matchTeamLastMatchesMapper: MatchTeamLastMatchesMapper,
        matchHelperMapper: MatchHelperMapper,
        matchSummaryStatsMapper: MatchSummaryMapper,
        matchAvgGameStatsMapper: MatchAvgGameStatsMapper,
        matchBestPlayersStatsMapper: MatchBestPlayersStatsMapper,
        matchTeamsGoalsPerQuarterMapper: MatchQuarterGoalsMapper,
    ): MatchStatisticsTabMapper {
        return MatchStatisticsTabMapper(
            matchTeamMeetingsMapper,
            matchStatisticsMapper,
            matchTeamLastMatchesMapper,
            matchHelperMapper,
            matchSummaryStatsMapper,
            matchAvgGameStatsMapper,
            matchBestPlayersStatsMapper,
            matchTeamsGoalsPerQuarterMapper
        )
    }

    /**
     * TournamentTransfersMapper wraps a TransferWindowsMapper, which the next provider builds
     * without arguments.
     */
    @Provides
    fun provideTransferWindowsListMapper(transferWindowsMapper: TransferWindowsMapper): TournamentTransfersMapper {
        return TournamentTransfersMapper(transferWindowsMapper)
    }

    @Provides
    fun provideTransferWindowsMapper(): TransferWindowsMapper {
        return TransferWindowsMapper()
    }

    /**
     * This provider supplies TransfersTournamentMapper, a type separate from TransfersMapper and
     * TournamentTransfersMapper. It takes no dependencies.
     */
    @Provides
    fun provideTransferMapper(): TransfersTournamentMapper {
        return TransfersTournamentMapper()
    }

    @Provides
    fun provideTransferDetailsMapper(commonMapper: NetworkMapper): TransferDetailsMapper {
        return TransferDetailsMapper(commonMapper)
    }

    /**
     * The constructor takes the PlayerStatsMapper first, then NetworkMapper, then
     * PlayerPositionsMapper. That order differs from this signature.
     */
    @Provides
    fun provideKeyStatisticsPositionsMapper(
        commonMapper: NetworkMapper,
        keyStatisticsMapper: PlayerStatsMapper,
        playerPositionsMapper: PlayerPositionsMapper,
    ): KeyStatisticsPositionsMapper {
        return KeyStatisticsPositionsMapper(keyStatisticsMapper, commonMapper, playerPositionsMapper)
    }

    @Provides
    fun provideTournamentsMapper(): TournamentMapper {
        return TournamentMapper()
    }

    /**
     * StatisticsMapper and PlayerStatisticsMapper both take TagStatisticsTournamentMapper, and
     * each gets a separate instance.
     */
    @Provides
    fun provideStatisticsMapper(
        tagStatisticsTournamentMapper: TagStatisticsTournamentMapper,
        commonMapper: NetworkMapper,
    ): StatisticsMapper {
        return StatisticsMapper(tagStatisticsTournamentMapper, commonMapper)
    }

    /**
     * Dagger binds by return type, so this provider supplies MatchPollMapper. It has no
     * dependencies.
     */
    @Provides
    fun provideOverviewMapper(): MatchPollMapper {
        return MatchPollMapper()
    }

    @Provides
    fun provideCommentsMapper(): CommentsMapper {
        return CommentsMapper()
    }

    /**
     * DiscussionsMapper takes NetworkMapper and CommentsMapper in signature order. CommentsMapper
     * has no dependencies.
     */
    @Provides
    fun provideThreadsMapper(
        commonMapper: NetworkMapper,
        commentsMapper: CommentsMapper,
    ): DiscussionsMapper {
        return DiscussionsMapper(commonMapper, commentsMapper)
    }

    /**
     * Dagger binds by return type, so this provider supplies TagTeamTransfersMapper. The
     * LanguageMapper goes to the constructor first, ahead of NetworkMapper, the same arrangement
     * TransfersMapper uses below.
     */
    @Provides
    fun provideLocaleSportMapper(commonMapper: NetworkMapper, localeMapper: LanguageMapper): TagTeamTransfersMapper {
        return TagTeamTransfersMapper(localeMapper, commonMapper)
    }

    @Provides
    fun provideShortMapper(): SportsMapper {
        return SportsMapper()
    }

    /**
     * Dagger binds by return type, so this provider supplies ComplaintsMapper. It has no
     * dependencies.
     */
    @Provides
    fun provideCommonDataMapper(): ComplaintsMapper {
        return ComplaintsMapper()
    }

    /** The player injuries mapper of the career source (DefaultMapperProviderFactory's binding). */
    @Provides
    fun provideCostDataMapper(): DefaultMapper {
        return DefaultMapper()
    }

    @Provides
    fun provideChatMessagesMapper(): ChatMessagesMapper {
        return ChatMessagesMapper()
    }

    /**
     * ChatMapper wraps ChatMessagesMapper, which is built without arguments just above.
     */
    @Provides
    fun provideChatMapper(chatMessagesMapper: ChatMessagesMapper): ChatMapper {
        return ChatMapper(chatMessagesMapper)
    }

    /**
     * The signature lists commonMapper first, but the constructor receives localeMapper first.
     */
    @Provides
    fun provideTransfersMapper(
        commonMapper: NetworkMapper,
        localeMapper: LanguageMapper,
    ): TransfersMapper {
        return TransfersMapper(localeMapper, commonMapper)
    }

    @Provides
    fun provideTagHeaderTeamMapper(commonMapper: NetworkMapper): TagHeaderTeamMapper {
        return TagHeaderTeamMapper(commonMapper)
    }

    @Provides
    fun provideTagHeaderTournamentMapper(commonMapper: NetworkMapper): TagHeaderTournamentMapper {
        return TagHeaderTournamentMapper(commonMapper)
    }

    @Provides
    fun provideTagHeaderPersonMapper(commonMapper: NetworkMapper): TagHeaderPersonMapper {
        return TagHeaderPersonMapper(commonMapper)
    }

    @Provides
    fun provideTeamLineupsMapper(commonMapper: NetworkMapper): TeamLineupsMapper {
        return TeamLineupsMapper(commonMapper)
    }

    @Provides
    fun provideTeamRankHistoryMapper(): TeamRankHistoryMapper {
        return TeamRankHistoryMapper()
    }

    /**
     * TagInfoMapper pairs NetworkMapper with CountryMapper, forwarded in signature order.
     */
    @Provides
    fun provideTagInfoMapper(
        commonMapper: NetworkMapper,
        countryMapper: CountryMapper,
    ): TagInfoMapper {
        return TagInfoMapper(commonMapper, countryMapper)
    }

    /**
     * This provider supplies PlayerCostMapper, with all four dependencies forwarded in signature
     * order. Through PersonFinancialInsightMapper, it also pulls in a CountryMapper.
     */
    @Provides
    fun provideTagPlayerMapper(
        playerCareerCostMapper: TransferCostMapper,
        playerInformationMapper: PlayerMapper,
        playerFinancialsInsightsMapper: PersonFinancialInsightMapper,
        commonMapper: NetworkMapper,
    ): PlayerCostMapper {
        return PlayerCostMapper(
            playerCareerCostMapper,
            playerInformationMapper,
            playerFinancialsInsightsMapper,
            commonMapper
        )
    }

    /**
     * The constructor takes MatchHelperMapper first, then NetworkMapper, then
     * TagStatisticsTournamentMapper.
     */
    @Provides
    fun provideTagStatisticsMapper(
        commonMapper: NetworkMapper,
        matchHelperMapper: MatchHelperMapper,
        tagStatisticsTournamentMapper: TagStatisticsTournamentMapper,
    ): PlayerStatisticsMapper {
        return PlayerStatisticsMapper(matchHelperMapper, commonMapper, tagStatisticsTournamentMapper)
    }

    @Provides
    fun provideTagStatisticsTournamentMapper(commonMapper: NetworkMapper): TagStatisticsTournamentMapper {
        return TagStatisticsTournamentMapper(commonMapper)
    }

    /**
     * The constructor takes TeaserMatchesMapper before NetworkMapper, the reverse of this
     * signature.
     */
    @Provides
    fun provideTagTabMatchesMapper(
        commonMapper: NetworkMapper,
        teaserMatchesMapper: TeaserMatchesMapper,
    ): TagTabMatchesMapper {
        return TagTabMatchesMapper(teaserMatchesMapper, commonMapper)
    }

    /**
     * This provider supplies TagsMapper, built on StructuredBodyMapper. The next provider supplies
     * TagMapper, built on NetworkMapper. Parameters named tagsMapper elsewhere in this class
     * receive TagMapper.
     */
    @Provides
    fun provideTagDescriptionMapper(structuredBodyMapper: StructuredBodyMapper): TagsMapper {
        return TagsMapper(structuredBodyMapper)
    }

    @Provides
    fun provideTagsMapper(commonMapper: NetworkMapper): TagMapper {
        return TagMapper(commonMapper)
    }

    /**
     * TeaserMatchesMapper depends only on MatchHelperMapper. It is requested by
     * TagTabMatchesMapper and MatchTeasersMapper.
     */
    @Provides
    fun provideTeaserMatchesMapper(matchHelperMapper: MatchHelperMapper): TeaserMatchesMapper {
        return TeaserMatchesMapper(matchHelperMapper)
    }

    /**
     * Here tagsMapper is a TagMapper. NewsMapper is requested by MixedContentMapper and
     * MatchContentFeedMapper, each with its own instance.
     */
    @Provides
    fun provideNewsMapper(
        tagsMapper: TagMapper,
        usersMapper: UserMapper,
        structuredBodyMapper: StructuredBodyMapper,
    ): NewsMapper {
        return NewsMapper(tagsMapper, usersMapper, structuredBodyMapper)
    }

    /**
     * MixedContentMapper combines the news and post mappers. The PostMapper it receives carries
     * its own TagMapper, UserMapper, StructuredBodyMapper, PaginationMapper and BlogsMapper.
     */
    @Provides
    fun provideMixedContentMapper(
        newsMapper: NewsMapper,
        postsMapper: PostMapper,
    ): MixedContentMapper {
        return MixedContentMapper(newsMapper, postsMapper)
    }

    /**
     * The NetworkMapper instances in one MatchContentFeedMapper add up to four: one in
     * NewsMapper's TagMapper, two in PostMapper (its TagMapper plus its direct one), and one
     * passed here.
     */
    @Provides
    fun provideMatchContentFeedMapper(
        newsMapper: NewsMapper,
        postsMapper: PostMapper,
        commonMapper: NetworkMapper,
    ): MatchContentFeedMapper {
        return MatchContentFeedMapper(newsMapper, postsMapper, commonMapper)
    }

    @Provides
    fun providePaginationMapper(): PaginationMapper {
        return PaginationMapper()
    }

    /**
     * Dagger binds by return type, so this provider supplies MatchEventsMapper with no arguments.
     * It is consumed by MatchTimelineMapper and MatchHomeTabDataMapper.
     */
    @Provides
    fun providePenaltyShootoutMapper(): MatchEventsMapper {
        return MatchEventsMapper()
    }

    @Provides
    fun provideMatchFactoidMapper(): MatchFactoidMapper {
        return MatchFactoidMapper()
    }

    /**
     * The constructor takes dateFormat first, then matchHelperMapper, then commonMapper, the
     * reverse of this signature.
     */
    @Provides
    fun provideAboutMatchWidgetDataMapper(
        commonMapper: NetworkMapper,
        matchHelperMapper: MatchHelperMapper,
        dateFormat: DateUtils,
    ): AboutMatchWidgetDataMapper {
        return AboutMatchWidgetDataMapper(dateFormat, matchHelperMapper, commonMapper)
    }

    /**
     * MatchBroadcastMapper gets MatchHelperMapper and the MatchTimelineEventsMapper in signature
     * order.
     */
    @Provides
    fun provideMatchBroadcastMapper(
        matchHelperMapper: MatchHelperMapper,
        matchEventsMapper: MatchTimelineEventsMapper,
    ): MatchBroadcastMapper {
        return MatchBroadcastMapper(matchHelperMapper, matchEventsMapper)
    }

    /**
     * MatchTeasersMapper holds two MatchHelperMapper instances, one inside TeaserMatchesMapper and
     * one direct. It has three NetworkMapper instances in all.
     */
    @Provides
    fun provideMatchTeasersMapper(
        teaserMatchesMapper: TeaserMatchesMapper,
        commonMapper: NetworkMapper,
        matchHelperMapper: MatchHelperMapper,
    ): MatchTeasersMapper {
        return MatchTeasersMapper(teaserMatchesMapper, commonMapper, matchHelperMapper)
    }

    /**
     * MatchHeaderMapper forwards its three dependencies in signature order. The events mapper here
     * is MatchTimelineEventsMapper.
     */
    @Provides
    fun provideMatchHeaderMapper(
        matchHelperMapper: MatchHelperMapper,
        matchEventsMapper: MatchTimelineEventsMapper,
        commonMapper: NetworkMapper,
    ): MatchHeaderMapper {
        return MatchHeaderMapper(matchHelperMapper, matchEventsMapper, commonMapper)
    }

    /**
     * The constructor receives playersMapper before eventsMapper. eventsMapper is a
     * MatchEventsMapper, not the MatchTimelineEventsMapper that other providers here inject under
     * similar names.
     */
    @Provides
    fun provideMatchTimelineMapper(
        matchHelperMapper: MatchHelperMapper,
        eventsMapper: MatchEventsMapper,
        playersMapper: MatchLineUpMapper,
    ): MatchTimelineMapper {
        return MatchTimelineMapper(matchHelperMapper, playersMapper, eventsMapper)
    }

    @Provides
    fun providePlayerMatchesMapper(matchHelperMapper: MatchHelperMapper): PlayerMatchesMapper {
        return PlayerMatchesMapper(matchHelperMapper)
    }

    /**
     * RegionsMapper and PersonFinancialInsightMapper both build on CountryMapper, with a separate
     * instance for each.
     */
    @Provides
    fun provideRegionsMapper(countryMapper: CountryMapper): RegionsMapper {
        return RegionsMapper(countryMapper)
    }

    /**
     * The tagsMapper here is a TagMapper, so RecommendationsMapper carries one NetworkMapper
     * through it.
     */
    @Provides
    fun provideRecommendationsMapper(tagsMapper: TagMapper): RecommendationsMapper {
        return RecommendationsMapper(tagsMapper)
    }

    /**
     * Dagger binds by return type, so this provider supplies MatchMapper. It combines
     * MatchTabsMapper, which has no dependencies, with MatchHelperMapper.
     */
    @Provides
    fun provideMatchTabsHelperMapper(
        matchTabsMapper: MatchTabsMapper,
        matchHelperMapper: MatchHelperMapper,
    ): MatchMapper {
        return MatchMapper(matchTabsMapper, matchHelperMapper)
    }

    /**
     * This binding aggregates thirteen mappers. Many of them depend on MatchHelperMapper or
     * MatchEventsMapper, so a MatchHomeTabDataMapper graph creates several separate instances of each.
     */
    @Provides
    fun provideMatchCenterMapper(
        penaltyShootoutMapper: MatchEventsMapper,
        matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
        matchEventsMapper: MatchTimelineEventsMapper,
        matchTeamsInfoMapper: MatchTeamsInfoMapper,
        matchStatisticsMapper: MatchStatisticsMapper,
        aboutMatchWidgetDataMapper: AboutMatchWidgetDataMapper,
        matchHelperMapper: MatchHelperMapper,
        matchTableMapper: MatchTableMapper,
        matchSquadDataMapper: MatchSquadDataMapper,
        matchFactoidMapper: MatchFactoidMapper,
        matchContentFeedMapper: MatchContentFeedMapper,
        matchTabsMapper: MatchTabsMapper,
        matchBestPlayersStatsMapper: MatchBestPlayersStatsMapper,
    ): MatchHomeTabDataMapper {
        // The arguments follow the signature except that matchStatisticsMapper is passed before
        // matchTeamsInfoMapper. The signature lists them the other way round.
        return MatchHomeTabDataMapper(
            penaltyShootoutMapper,
            matchTeamMeetingsMapper,
            matchEventsMapper,
            matchStatisticsMapper,
            matchTeamsInfoMapper,
            aboutMatchWidgetDataMapper,
            matchHelperMapper,
            matchTableMapper,
            matchSquadDataMapper,
            matchFactoidMapper,
            matchContentFeedMapper,
            matchTabsMapper,
            matchBestPlayersStatsMapper
        )
    }

    @Provides
    fun provideStatusMapper(commonMapper: NetworkMapper): StatusMapper {
        return StatusMapper(commonMapper)
    }

    @Provides
    fun providePlayerMilestoneInfoMapper(): PlayerMilestoneInfoMapper {
        return PlayerMilestoneInfoMapper()
    }

    @Provides
    fun provideAlbumInfoMapper(commonMapper: NetworkMapper): AlbumInfoMapper {
        return AlbumInfoMapper(commonMapper)
    }

    /**
     * DatedCommonMapper takes NetworkMapper and DateUtils in signature order.
     */
    @Provides
    fun provideDatedCommonMapper(
        commonMapper: NetworkMapper,
        dateFormat: DateUtils,
    ): DatedCommonMapper {
        return DatedCommonMapper(commonMapper, dateFormat)
    }

    /**
     * Dagger binds by return type, so this provider supplies SeasonMapper. The DateUtils it
     * receives is named dateMapper here but comes from the same binding the other date-dependent
     * providers use.
     */
    @Provides
    fun provideDateFormatMapper(dateMapper: DateUtils): SeasonMapper {
        return SeasonMapper(dateMapper)
    }

}
