/*
 * Turns a match screen state into the ordered list of items that the match home screen renders.
 * createRenderItems picks one of three builders: one for ended matches, one for live matches, and
 * one for everything else, including a state with no data. Each builder calls the injected
 * per-widget mappers in a fixed order, and it adds a widget's leading spacer only when that widget
 * produces output. Every layout opens with a top spacer and the optional header ad and closes with
 * a bottom spacer. The finished list then passes through removeRedundantSpacer, which drops a
 * spacer that sits directly after the header ad.
 */
package com.valvorix.features.match.feature_match_home.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_ui.presentation.mapper.match.BettingOddsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchAboutUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBestPlayersStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchContentFeedMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchEventsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchFactoidsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper
import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState

/**
 * Keeps no state of its own beyond the thirteen injected mappers, so each call builds a new list
 * purely from the given MatchScreenState.
 */
class MatchHomeRenderItemsMapper(
    private val penaltyShootLineMapper: PenaltyShootoutMapper,
    private val meetingHistoryMapper: MeetingsHistoryUIMapper,
    private val matchEventsWidgetMapper: MatchEventsWidgetMapper,
    private val matchStatisticsWidgetMapper: MatchStatisticsWidgetMapper,
    private val aboutTeamsWidgetMapper: TeamsInformationUIMapper,
    private val aboutMatchWidgetMapper: MatchAboutUIMapper,
    private val matchHomeTabTableMapper: TableWidgetMapper,
    private val broadcastWidgetMapper: BroadcastWidgetMapper,
    private val matchSquadMainMapper: MatchSquadLineUpMapper,
    private val matchBettingOddsMapper: BettingOddsMapper,
    private val matchFactoidsMapper: MatchFactoidsMapper,
    private val matchContentFeedMapper: MatchContentFeedMapper,
    private val matchBestPlayersStatsWidgetMapper: MatchBestPlayersStatsMapper,
) {
    /**
     * When state.data is null, the safe call yields a null match state, which falls into the else
     * branch along with any state other than ended or live. removeRedundantSpacer is applied to
     * whichever list was built, so all three layouts get the same header-ad cleanup.
     */
    fun createRenderItems(state: MatchScreenState): ViewRenderItems =
        when (state.data?.matchState) {
            // Ended matches get their own ordering, with reversed penalties and no betting odds.
            MatchState.MATCH_ENDED -> buildEndedItems(state)
            // Live matches share the ended ordering but start with betting odds and keep the
            // penalties in the order given.
            MatchState.MATCH_LIVE -> buildLiveItems(state)
            else -> buildUpcomingItems(state)
        }.removeRedundantSpacer()

    /**
     * If penaltyShootout is null, the copy is skipped and null reaches the mapper. If only its
     * penalties list is null, an empty list is substituted before copying. This is the only layout
     * that passes true as the first argument to mapStage and mapMeetingsHistory.
     */
    private fun buildEndedItems(state: MatchScreenState): ViewRenderItems =
        buildList<ListItem> {
            // The top spacer comes before the header ad, so removeRedundantSpacer never removes
            // it.
            add(VerticalSpaceUIModel(TOP_SPACE_ID, 16))
            // The header ad is added only when the state holds one, and removeRedundantSpacer
            // searches for exactly this item.
            state.adsHeaderBannerUIModel?.let { add(it) }
            // Ended matches show the penalty results in reverse order
            addAll(
                penaltyShootLineMapper.mapPenaltyShootout(
                    state.data?.penaltyShootout?.copy(
                        penalties = state.data?.penaltyShootout?.penalties?.reversed() ?: emptyList(),
                    ),
                ),
            )
            // The spacer and the events widget are added as a pair, and only when buildWidget
            // returns non-null, so a missing widget leaves no stray spacer behind.
            matchEventsWidgetMapper.buildWidget(
                matchEvents = state.data?.matchEvents,
                selectedMatchEventId = state.matchEventSelectedId,
            )?.let {
                addAll(listOf(VerticalSpaceUIModel(MATCH_EVENTS_TOP_SPACER_ID, 16), it))
            }
            // isExpanded comes from whether the tab list contains BROADCAST, and the spacer is
            // added only together with a non-null widget.
            broadcastWidgetMapper
                .map(
                    data = state.data?.broadcastMessages,
                    matchState = state.data?.matchState,
                    isExpanded = hasBroadcastTab(state),
                )?.let {
                    addAll(listOf(VerticalSpaceUIModel(BROADCAST_TOP_SPACER_ID, 16), it))
                }
            // The statistics spacer is added only when the mapper returns at least one item. The
            // live layout passes the same false flag, and the upcoming layout has no statistics
            // section.
            val statsItems = matchStatisticsWidgetMapper.map(state.data?.statistics, false)
            if (statsItems.isNotEmpty()) {
                add(VerticalSpaceUIModel(STATS_TOP_SPACER_ID, 16))
                addAll(statsItems)
            }
            // filterIsInstance keeps only the ListItem elements of the squad mapper's result, so
            // any other elements are dropped before the emptiness check below.
            val squadItems =
                matchSquadMainMapper.createSquadItemsWithTopSpace(
                    squad = state.data?.teams,
                    selectedViewType = state.squadSelectedViewType,
                    selectedSquadTeamId = state.squadSelectedTeamId,
                    expandedGroupType = state.squadExpandedGroupType,
                ).filterIsInstance<ListItem>()
            if (squadItems.isNotEmpty()) {
                // The squad banner ad appears only when squad items exist and an ad model is
                // present, and it sits ahead of the squad spacer. Here it gets a top margin of 16,
                // while the live layout uses the constructor defaults and the upcoming layout uses
                // 8 and 0.
                state.adsBannerModel?.let { adItem ->
                    add(
                        MatchBannerAdUIModel(
                            id = HOME_SQUAD_BANNER_AD_ID,
                            adUnitId = adItem.adUnitId,
                            topMarginDp = 16,
                        ),
                    )
                }
                add(VerticalSpaceUIModel(SQUAD_TOP_SPACER_ID, 8))
                addAll(squadItems)
            }
            // The third argument tells the table mapper whether the tab list contains TABLE.
            addAll(
                matchHomeTabTableMapper.mapStage(
                    true,
                    state.data?.tables,
                    hasTableTab(state),
                ),
            )
            addAll(
                matchBestPlayersStatsWidgetMapper.mapToUiItems(
                    state.data?.bestPlayers,
                    state.bestPlayersStatsButtonSelected,
                ),
            )
            // In this layout and the live one, the about-match items follow best players. The
            // upcoming layout moves them up, right after betting odds.
            addAll(aboutMatchWidgetMapper.createAboutMatchItems(state.data?.aboutMatch))
            addAll(
                meetingHistoryMapper.mapMeetingsHistory(
                    true,
                    state.data?.meetings,
                    false,
                ),
            )
            addAll(
                matchContentFeedMapper.mapContentFeed(
                    contentFeed = state.data?.tabContentFeed,
                    currentUserRoles = state.currentUserRoles,
                ),
            )
            // Factoids come near the end here and in the live layout, but early in the upcoming
            // layout.
            addAll(matchFactoidsMapper.buildFactoids(state.data?.factoids))
            addAll(
                aboutTeamsWidgetMapper.createTeamsInfoItems(
                    widget = state.data?.teamsInfo,
                    selectedTeamId = state.infoWidgetSelectedTeamId,
                ),
            )
            // The bottom spacer is always the last item, whatever the mappers returned.
            add(VerticalSpaceUIModel(BOTTOM_SPACE_ID, 16))
        }.let { items -> ViewRenderItems(items) }

    /**
     * Same section order as the ended layout, except that betting odds come right after the header
     * ad. Penalties are passed through unreversed, and false is the first argument to mapStage and
     * mapMeetingsHistory.
     */
    private fun buildLiveItems(state: MatchScreenState): ViewRenderItems =
        buildList<ListItem> {
            add(VerticalSpaceUIModel(TOP_SPACE_ID, 16))
            state.adsHeaderBannerUIModel?.let { add(it) }
            // The odds mapper receives both the odds data and the betting-odds ad state, and
            // whatever it returns is appended as is.
            addAll(
                matchBettingOddsMapper.mapBettingOdds(
                    state.data?.bettingOdds,
                    state.adsBettingOdds,
                ),
            )
            // Unlike the ended layout, the penalty shootout reaches the mapper in its stored
            // order.
            addAll(penaltyShootLineMapper.mapPenaltyShootout(state.data?.penaltyShootout))
            matchEventsWidgetMapper.buildWidget(
                matchEvents = state.data?.matchEvents,
                selectedMatchEventId = state.matchEventSelectedId,
            )?.let {
                addAll(listOf(VerticalSpaceUIModel(MATCH_EVENTS_TOP_SPACER_ID, 16), it))
            }
            broadcastWidgetMapper
                .map(
                    data = state.data?.broadcastMessages,
                    matchState = state.data?.matchState,
                    isExpanded = hasBroadcastTab(state),
                )?.let {
                    addAll(listOf(VerticalSpaceUIModel(BROADCAST_TOP_SPACER_ID, 16), it))
                }
            // Only non-empty statistics output brings in its spacer.
            val statsItems = matchStatisticsWidgetMapper.map(state.data?.statistics, false)
            if (statsItems.isNotEmpty()) {
                add(VerticalSpaceUIModel(STATS_TOP_SPACER_ID, 16))
                addAll(statsItems)
            }
            // Uses the same top-space squad builder as the ended layout, with the same ListItem
            // filtering.
            val squadItems =
                matchSquadMainMapper.createSquadItemsWithTopSpace(
                    squad = state.data?.teams,
                    selectedViewType = state.squadSelectedViewType,
                    selectedSquadTeamId = state.squadSelectedTeamId,
                    expandedGroupType = state.squadExpandedGroupType,
                ).filterIsInstance<ListItem>()
            if (squadItems.isNotEmpty()) {
                // The banner is built with only an id and ad unit, so its margins are the
                // constructor defaults.
                state.adsBannerModel?.let { adItem ->
                    add(MatchBannerAdUIModel(HOME_SQUAD_BANNER_AD_ID, adUnitId = adItem.adUnitId))
                }
                add(VerticalSpaceUIModel(SQUAD_TOP_SPACER_ID, 8))
                addAll(squadItems)
            }
            addAll(
                matchHomeTabTableMapper.mapStage(
                    false,
                    state.data?.tables,
                    hasTableTab(state),
                ),
            )
            addAll(
                matchBestPlayersStatsWidgetMapper.mapToUiItems(
                    state.data?.bestPlayers,
                    state.bestPlayersStatsButtonSelected,
                ),
            )
            addAll(aboutMatchWidgetMapper.createAboutMatchItems(state.data?.aboutMatch))
            addAll(
                meetingHistoryMapper.mapMeetingsHistory(
                    false,
                    state.data?.meetings,
                    false,
                ),
            )
            addAll(
                matchContentFeedMapper.mapContentFeed(
                    contentFeed = state.data?.tabContentFeed,
                    currentUserRoles = state.currentUserRoles,
                ),
            )
            addAll(matchFactoidsMapper.buildFactoids(state.data?.factoids))
            addAll(
                aboutTeamsWidgetMapper.createTeamsInfoItems(
                    widget = state.data?.teamsInfo,
                    selectedTeamId = state.infoWidgetSelectedTeamId,
                ),
            )
            add(VerticalSpaceUIModel(BOTTOM_SPACE_ID, 16))
        }.let { items -> ViewRenderItems(items) }

    /**
     * About match, penalties and factoids come right after betting odds and ahead of events. There
     * is no statistics section, and about match is not repeated further down.
     */
    private fun buildUpcomingItems(state: MatchScreenState): ViewRenderItems =
        buildList<ListItem> {
            add(VerticalSpaceUIModel(TOP_SPACE_ID, 16))
            state.adsHeaderBannerUIModel?.let { add(it) }
            addAll(
                matchBettingOddsMapper.mapBettingOdds(
                    state.data?.bettingOdds,
                    state.adsBettingOdds,
                ),
            )
            addAll(aboutMatchWidgetMapper.createAboutMatchItems(state.data?.aboutMatch))
            // Penalties pass through unchanged here, as in the live layout.
            addAll(penaltyShootLineMapper.mapPenaltyShootout(state.data?.penaltyShootout))
            addAll(matchFactoidsMapper.buildFactoids(state.data?.factoids))
            matchEventsWidgetMapper.buildWidget(
                matchEvents = state.data?.matchEvents,
                selectedMatchEventId = state.matchEventSelectedId,
            )?.let {
                addAll(listOf(VerticalSpaceUIModel(MATCH_EVENTS_TOP_SPACER_ID, 16), it))
            }
            broadcastWidgetMapper
                .map(
                    data = state.data?.broadcastMessages,
                    matchState = state.data?.matchState,
                    isExpanded = hasBroadcastTab(state),
                )?.let {
                    addAll(listOf(VerticalSpaceUIModel(BROADCAST_TOP_SPACER_ID, 16), it))
                }
            // Calls createSquadItems rather than createSquadItemsWithTopSpace, which is the only
            // squad call that differs between layouts.
            val squadItems =
                matchSquadMainMapper.createSquadItems(
                    squad = state.data?.teams,
                    selectedViewType = state.squadSelectedViewType,
                    selectedSquadTeamId = state.squadSelectedTeamId,
                    expandedGroupType = state.squadExpandedGroupType,
                ).filterIsInstance<ListItem>()
            if (squadItems.isNotEmpty()) {
                // The margins are explicitly 8 on top and 0 at the bottom, tighter than in the
                // ended layout.
                state.adsBannerModel?.let { adItem ->
                    add(
                        MatchBannerAdUIModel(
                            id = HOME_SQUAD_BANNER_AD_ID,
                            adUnitId = adItem.adUnitId,
                            topMarginDp = 8,
                            bottomMarginDp = 0,
                        ),
                    )
                }
                add(VerticalSpaceUIModel(SQUAD_TOP_SPACER_ID, 8))
                addAll(squadItems)
            }
            // False is the first argument here, as in the live layout.
            addAll(
                matchHomeTabTableMapper.mapStage(
                    false,
                    state.data?.tables,
                    hasTableTab(state),
                ),
            )
            addAll(
                matchBestPlayersStatsWidgetMapper.mapToUiItems(
                    state.data?.bestPlayers,
                    state.bestPlayersStatsButtonSelected,
                ),
            )
            addAll(
                meetingHistoryMapper.mapMeetingsHistory(
                    false,
                    state.data?.meetings,
                    false,
                ),
            )
            addAll(
                matchContentFeedMapper.mapContentFeed(
                    contentFeed = state.data?.tabContentFeed,
                    currentUserRoles = state.currentUserRoles,
                ),
            )
            addAll(
                aboutTeamsWidgetMapper.createTeamsInfoItems(
                    widget = state.data?.teamsInfo,
                    selectedTeamId = state.infoWidgetSelectedTeamId,
                ),
            )
            // Closes the list with the same bottom spacer as the other layouts.
            add(VerticalSpaceUIModel(BOTTOM_SPACE_ID, 16))
        }.let { items -> ViewRenderItems(items) }

    // Drops the vertical spacer that directly follows the header ad banner
    private fun ViewRenderItems.removeRedundantSpacer(): ViewRenderItems {
        // Only the first header ad counts. With no header ad, the same instance is returned
        // untouched.
        val headerIndex = this.items.indexOfFirst { it is HeaderAdsBannerUIModel }
        if (headerIndex == -1) return this

        // The list is copied so that the built list is never changed in place.
        val listWithoutSpacer = this.items.toMutableList()
        // getOrNull returns null when the header ad is the last item, so that case is skipped
        // without an index error. For example, take an ended match whose penalty mapper adds
        // nothing: the list [top spacer, header ad, events spacer, events widget] has the header
        // at index 1, so the events spacer at index 2 is removed.
        if (listWithoutSpacer.getOrNull(headerIndex + 1) is VerticalSpaceUIModel) {
            // At most one spacer is removed, even if several spacers follow the header ad.
            listWithoutSpacer.removeAt(headerIndex + 1)
            return ViewRenderItems(listWithoutSpacer)
        }
        // When the next item is not a spacer, the original object is returned instead of the copy.
        return this
    }

    /**
     * The comparison with true turns a null data object or null tab list into false.
     */
    private fun hasTableTab(state: MatchScreenState): Boolean = state.data?.tabs?.contains(MatchTab.TABLE) == true

    /**
     * This becomes isExpanded for the broadcast widget in all three layouts.
     */
    private fun hasBroadcastTab(state: MatchScreenState): Boolean =
        state.data?.tabs?.contains(MatchTab.BROADCAST) == true

    /**
     * Each spacer and the squad banner get their own constant id. This keeps the several
     * VerticalSpaceUIModel items in one list apart, and each item keeps the same id across
     * rebuilds.
     */
    companion object {
        private const val TOP_SPACE_ID = "top_space_match_screen_item_id"
        private const val MATCH_EVENTS_TOP_SPACER_ID = " match_events_widget_top_space_item_id"
        private const val BROADCAST_TOP_SPACER_ID = " match_broadcast_widget_top_space_item_id"
        private const val STATS_TOP_SPACER_ID = " match_home_stats_widget_top_space_item_id"
        private const val SQUAD_TOP_SPACER_ID = " match_squad_widget_top_space_item_id"
        private const val HOME_SQUAD_BANNER_AD_ID = "match_home_squad_banner_ad_item_id"
        private const val BOTTOM_SPACE_ID = " screen_bottom_space_item_id"
    }
}
