/*
 * Turns the statistics screen state into the flat list of UI items the screen renders. map picks
 * one of three builders by match state. Each builder adds a top spacer and the optional header ad,
 * then appends each widget's items from its own mapper in a fixed order. It ends with a bottom
 * spacer unless the list already ends in one. cleanupAdSpacing then drops a spacer that sits
 * directly after the header ad, and the list is wrapped in ViewRenderItems.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.mapper.match.LastFiveMatchesUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchAvgGameStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBestPlayersStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSummaryStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchTeamGoalsPerQuarterUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState

/**
 * Holds no state of its own, so every result is derived from the state passed to map and from what
 * the injected mappers return for it.
 */
class MatchStatisticsMapper(
    private val meetingsHistoryUIMapper: MeetingsHistoryUIMapper, // отображение виджета "встречи"
    private val matchStatisticsWidgetUIMapper: MatchStatisticsWidgetMapper, // отображение виджета "статистика"
    private val matchTeamsLastMatchesUIMapper: LastFiveMatchesUIMapper, // отображение виджета "последние матчи"
    private val matchSummaryStatsWidgetUIMapper: MatchSummaryStatsMapper, // отображение виджета "сводка"
    private val matchAvgGameStatsWidgetUIMapper: MatchAvgGameStatsMapper, // отображение виджета "средние показатели игры"
    private val matchBestPlayersStatsWidgetUIMapper: MatchBestPlayersStatsMapper,
    private val matchTeamsGoalsPerQuarterWidgetUIMapper: MatchTeamGoalsPerQuarterUIMapper,
) {

    /**
     * Layout for a finished match: statistics widget first, with the inline banner ad after it,
     * then meetings history, best players, last matches, summary, goals per quarter and average
     * game stats. It matches buildLiveMatchItems item for item, except that the meetings history
     * mapper is given isMatchNotStarted = true here.
     */
    private fun buildEndedMatchItems(
        state: MatchStatisticsScreenState,
    ): MutableList<ListItem> {
        // Starts empty but always gets the top spacer next, so it is never empty when last() is
        // called below and that call cannot throw.
        val list = mutableListOf<ListItem>()

        // Отступ от блока виджетов до шапки
        list.add(
            VerticalSpaceUIModel(
                id = "match_statistics_block_top_space_item_id",
                sizeDp = 16,
            ),
        )

        // The header banner model from state is inserted as is, right after the top spacer;
        // cleanupAdSpacing later removes a spacer that directly follows a HeaderAdsBannerUIModel.
        if (state.adsHeaderBannerUIModel != null) list.add(state.adsHeaderBannerUIModel)

        // The statistics widget is mapped with its flag set to true; an empty result skips both
        // the widget and its banner.
        val statsItems = matchStatisticsWidgetUIMapper.map(state.data?.statistics, true)
        if (statsItems.isNotEmpty()) {
            list.addAll(statsItems)

            // The inline banner is tied to the statistics widget: with ads configured but no
            // statistics items, this layout shows no inline banner.
            if (state.adsBannerModel != null) {
                list.add(
                    MatchBannerAdUIModel(
                        id = "match_statistics_widget_banner_ad_item_id",
                        adUnitId = state.adsBannerModel.adUnitId,
                        topMarginDp = 16,
                    ),
                )
            }
        }

        list.addAll(
            meetingsHistoryUIMapper.mapMeetingsHistory(
                isMatchNotStarted = true,
                meetingsData = state.data?.meetingsHistory,
                isWidgetRightButtonSelected = false,
            ),
        )

        // Each widget mapper gets its nullable slice of state.data, and whatever list it returns,
        // including an empty one, is appended as is, so a missing widget just adds nothing.
        list.addAll(
            matchBestPlayersStatsWidgetUIMapper.mapToUiItems(
                data = state.data?.bestPlayersStats,
                isMatchNotStarted = state.bestPlayersStatsButtonSelected,
            ),
        )

        list.addAll(
            matchTeamsLastMatchesUIMapper.mapLastFiveBlock(
                lastFiveMatches = state.data?.teamsLastMatches,
                teamName = state.lastFiveSelectedTeamId,
            ),
        )

        list.addAll(
            matchSummaryStatsWidgetUIMapper.map(
                data = state.data?.summaryStats,
                isMatchNotStarted = state.summaryStatsButtonSelected,
            ),
        )

        list.addAll(
            matchTeamsGoalsPerQuarterWidgetUIMapper.mapTeamsGoalsPerQuarter(
                data = state.data?.matchTeamsGoalsPerQuarter,
                teamName = state.goalsPerQuarterSelectedTeamId,
            ),
        )

        list.addAll(
            matchAvgGameStatsWidgetUIMapper.map(
                data = state.data?.avgGameStats,
                isMatchNotStarted = state.avgGameStatsButtonSelected,
            ),
        )

        // Отступ в конце списка элементов
        if (list.last() !is VerticalSpaceUIModel) {
            // Added only when the last widget did not already end with a spacer, so no second
            // spacer is stacked on a trailing one. If no widget produced anything and there is no
            // header ad, the top spacer is last, and the whole list is that single 16 dp item.
            list.add(
                VerticalSpaceUIModel(
                    id = "match_statistics_vertical_bottom_space_item_id",
                    sizeDp = 16,
                ),
            )
        }

        return list
    }

    /**
     * Layout for a live match, with the same widgets and order as the ended layout; the meetings
     * history mapper is told isMatchNotStarted = false.
     */
    private fun buildLiveMatchItems(
        state: MatchStatisticsScreenState,
    ): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()

        // Отступ от блока виджетов до шапки
        list.add(
            VerticalSpaceUIModel(
                id = "match_statistics_block_top_space_item_id",
                sizeDp = 16,
            ),
        )

        if (state.adsHeaderBannerUIModel != null) list.add(state.adsHeaderBannerUIModel)

        // Same rule as in the ended layout: the inline banner appears only when the statistics
        // widget produced items.
        val statsItems = matchStatisticsWidgetUIMapper.map(state.data?.statistics, true)
        if (statsItems.isNotEmpty()) {
            list.addAll(statsItems)

            if (state.adsBannerModel != null) {
                list.add(
                    MatchBannerAdUIModel(
                        id = "match_statistics_widget_banner_ad_item_id",
                        adUnitId = state.adsBannerModel.adUnitId,
                        topMarginDp = 16,
                    ),
                )
            }
        }

        list.addAll(
            meetingsHistoryUIMapper.mapMeetingsHistory(
                isMatchNotStarted = false,
                meetingsData = state.data?.meetingsHistory,
                isWidgetRightButtonSelected = false,
            ),
        )

        list.addAll(
            matchBestPlayersStatsWidgetUIMapper.mapToUiItems(
                data = state.data?.bestPlayersStats,
                isMatchNotStarted = state.bestPlayersStatsButtonSelected,
            ),
        )

        list.addAll(
            matchTeamsLastMatchesUIMapper.mapLastFiveBlock(
                lastFiveMatches = state.data?.teamsLastMatches,
                teamName = state.lastFiveSelectedTeamId,
            ),
        )

        list.addAll(
            matchSummaryStatsWidgetUIMapper.map(
                data = state.data?.summaryStats,
                isMatchNotStarted = state.summaryStatsButtonSelected,
            ),
        )

        list.addAll(
            matchTeamsGoalsPerQuarterWidgetUIMapper.mapTeamsGoalsPerQuarter(
                data = state.data?.matchTeamsGoalsPerQuarter,
                teamName = state.goalsPerQuarterSelectedTeamId,
            ),
        )

        list.addAll(
            matchAvgGameStatsWidgetUIMapper.map(
                data = state.data?.avgGameStats,
                isMatchNotStarted = state.avgGameStatsButtonSelected,
            ),
        )

        // Отступ в конце списка элементов
        if (list.last() !is VerticalSpaceUIModel) {
            // Same trailing spacer rule as the other layouts, with the same item id.
            list.add(
                VerticalSpaceUIModel(
                    id = "match_statistics_vertical_bottom_space_item_id",
                    sizeDp = 16,
                ),
            )
        }

        return list
    }

    /**
     * Layout for every match state other than ended and live, including when state.data is null.
     * It has no statistics widget, and the inline banner sits between best players and last
     * matches.
     */
    private fun buildNotStartedMatchItems(
        state: MatchStatisticsScreenState,
    ): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()

        // Отступ от блока виджетов до шапки
        list.add(
            VerticalSpaceUIModel(
                id = "match_statistics_block_top_space_item_id",
                sizeDp = 16,
            ),
        )

        if (state.adsHeaderBannerUIModel != null) list.add(state.adsHeaderBannerUIModel)

        list.addAll(
            meetingsHistoryUIMapper.mapMeetingsHistory(
                isMatchNotStarted = false,
                meetingsData = state.data?.meetingsHistory,
                isWidgetRightButtonSelected = false,
            ),
        )

        list.addAll(
            matchBestPlayersStatsWidgetUIMapper.mapToUiItems(
                data = state.data?.bestPlayersStats,
                isMatchNotStarted = state.bestPlayersStatsButtonSelected,
            ),
        )

        // Unlike the other layouts, this banner does not depend on any widget producing items. It
        // uses its own id and passes no topMarginDp, so the constructor's default applies.
        if (state.adsBannerModel != null) {
            list.add(
                MatchBannerAdUIModel(
                    id = "match_statistics_last_matches_banner_ad_item_id",
                    adUnitId = state.adsBannerModel.adUnitId,
                ),
            )
        }

        list.addAll(
            matchTeamsLastMatchesUIMapper.mapLastFiveBlock(
                lastFiveMatches = state.data?.teamsLastMatches,
                teamName = state.lastFiveSelectedTeamId,
            ),
        )

        list.addAll(
            matchSummaryStatsWidgetUIMapper.map(
                data = state.data?.summaryStats,
                isMatchNotStarted = state.summaryStatsButtonSelected,
            ),
        )

        list.addAll(
            matchTeamsGoalsPerQuarterWidgetUIMapper.mapTeamsGoalsPerQuarter(
                data = state.data?.matchTeamsGoalsPerQuarter,
                teamName = state.goalsPerQuarterSelectedTeamId,
            ),
        )

        list.addAll(
            matchAvgGameStatsWidgetUIMapper.map(
                data = state.data?.avgGameStats,
                isMatchNotStarted = state.avgGameStatsButtonSelected,
            ),
        )

        // Отступ в конце списка элементов
        if (list.last() !is VerticalSpaceUIModel) {
            list.add(
                VerticalSpaceUIModel(
                    id = "match_statistics_vertical_bottom_space_item_id",
                    sizeDp = 16,
                ),
            )
        }

        return list
    }

    // Убираем отступ, идущий сразу после рекламного баннера в шапке
    private fun cleanupAdSpacing(list: MutableList<ListItem>): ViewRenderItems {
        // Only the first HeaderAdsBannerUIModel is considered; indexOfFirst returns -1 when there
        // is none.
        val adIndex = list.indexOfFirst { it is HeaderAdsBannerUIModel }
        // getOrNull returns null when the banner is the last item, so no index error occurs.
        // Example: in [top spacer, header ad, spacer, stats…] the ad is at index 1, so the spacer
        // at index 2 is removed.
        if (adIndex != -1 && list.getOrNull(adIndex + 1) is VerticalSpaceUIModel) {
            // Removes from a copy rather than from the passed list, leaving the builder's list
            // itself unchanged.
            val mutableList = list.toMutableList()
            mutableList.removeAt(adIndex + 1)
            return ViewRenderItems(mutableList)
        }
        // With no header ad, or no spacer right after it, the list is wrapped unchanged.
        return ViewRenderItems(list)
    }

    fun map(
        state: MatchStatisticsScreenState,
    ): ViewRenderItems {
        // A null state.data makes matchState null, which falls to the else branch and so to the
        // not-started layout.
        val list = when (state.data?.matchState) {
            MatchState.MATCH_ENDED -> buildEndedMatchItems(state = state)
            MatchState.MATCH_LIVE -> buildLiveMatchItems(state = state)
            else -> buildNotStartedMatchItems(state = state)
        }

        // Runs after the layout is built, so the spacer check sees the header ad's final neighbour
        // whichever builder produced the list.
        return cleanupAdSpacing(list)
    }
}
