/*
 * Builds the bottom-sheet content for one person's statistics in a match: an optional match
 * header, a title line, then either grouped stat rows or an empty-state item, wrapped in
 * ViewRenderItems. mapPlayerStats drives the flow, calling mapPersonStatsHeader for the header and
 * MatchPlayerStatsListUIMapper for each group's header and rows. mapPersonStatsHeader is public
 * too and takes the status text, date, colors and icons from MatchTeaserMapper. The mapper holds
 * only its injected collaborators.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.player.PlayerGroup
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsMatchModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PersonMatchStatsBottomSheetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PersonStatsBottomSheetPlayerItemUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchPersonStatsUIMapper(
    private val matchTeaserUIMapper: MatchTeaserMapper,
    private val matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper,
    private val resourceManager: ResourceManager,
) {

    fun mapPlayerStats(
        model: PersonMatchStatisticsInfoModel?,
    ): ViewRenderItems {
        // A null model produces an empty ViewRenderItems, not an empty-state item.
        if (model == null) return ViewRenderItems()

        val consignList = mutableListOf<ListItem>()

        // The header is null when the match is absent or its state is UNKNOWN, so the sheet then
        // starts with the title item.
        val header = mapPersonStatsHeader(model.match)
        if (header != null) consignList.add(header)

        consignList.add(
            PersonStatsBottomSheetPlayerItemUIModel(
                id = "match_player_full_stat_text_item_id",
                title = model.name?.let {
                    resourceManager.getString(
                        StringResourceIds.playerFullStatsTitle,
                        it
                    )
                }.orEmpty()
            )
        )

        // Groups without stat items are left out entirely.
        val statList = buildList {
            // Only PlayerGroup entries are rendered; any other kind of element in model.stats is
            // ignored.
            model.stats.filterIsInstance<PlayerGroup>().map { statGroup ->
                val statListItems = matchPlayerStatsListUIMapper.mapStatGroupItems(statGroup)

                if (statListItems.isNotEmpty()) {
                    // The spacer id carries the group id so several groups get distinct spacer
                    // ids; each kept group adds spacer, header, then its rows, in that order.
                    add(
                        VerticalSpaceUIModel(
                            id = "player_match_stat_group_${statGroup.id}_item_id",
                            sizeDp = TOP_SPACE
                        )
                    )
                    add(
                        matchPlayerStatsListUIMapper.mapStatGroupHeader(
                            statGroup = statGroup,
                        )
                    )
                    addAll(statListItems)
                }
            }
        }

        // With groups present, a 16 dp spacer comes first, so the first group sits below 16 plus 8
        // dp. For example, two groups of 3 rows each add 1 + 2 × (1 + 1 + 3) = 11 items.
        if (statList.isNotEmpty()) {
            consignList.add(
                VerticalSpaceUIModel(
                    id = "player_match_stat_group_first_top_space_item_id", sizeDp = 16
                )
            )
            consignList.addAll(statList)
        } else {
            // With no group to show, an 8 dp spacer and an empty-state item take the place of the
            // list.
            consignList.add(
                VerticalSpaceUIModel(
                    id = "player_match_stat_group_top_space_item_id",
                    sizeDp = TOP_SPACE
                )
            )
            consignList.add(
                EmptyPlayerStatsUIModel(
                    id = "player_match_stat_list_empty_item_id"
                )
            )
        }

        return ViewRenderItems(consignList)
    }

    fun mapPersonStatsHeader(
        model: PersonStatisticsMatchModel?,
    ): PersonMatchStatsBottomSheetHeaderUIModel? {
        if (model == null || model.matchState == MatchState.UNKNOWN) return null
        // Status text is computed once and reused: a non-empty text also switches on the penalty
        // score display.
        val statusText = matchTeaserUIMapper.getStatusText(model.matchState, model.currentMinute)
        // Score and date are hidden only for MATCH_LIVE. Null scores and penalty scores become
        // empty strings, so a team with score 2 and no penalty score shows "2" and "".
        return PersonMatchStatsBottomSheetHeaderUIModel(
            id = "player_match_stats_${model.id}_item_id",
            matchId = model.id,
            statusType = model.matchState.toStatusType(),
            showScore = model.matchState != MatchState.MATCH_LIVE,
            showDate = model.matchState != MatchState.MATCH_LIVE,
            showPenaltyScore = statusText.isNotEmpty(),
            date = matchTeaserUIMapper.formatMatchDate(
                model.startTime,
                model.onlyDate,
                model.matchState
            ),
            statusText = statusText,
            homeTeamIcon = model.homeTeamModel.logo,
            awayTeamIcon = model.awayTeamModel.logo,
            homeTeamName = model.homeTeamModel.name,
            awayTeamName = model.awayTeamModel.name,
            homeTotalScore = model.homeTeamModel.score?.toString().orEmpty(),
            awayTotalScore = model.awayTeamModel.score?.toString().orEmpty(),
            homePenaltyScore = model.homeTeamModel.penaltyScore?.toString().orEmpty(),
            awayPenaltyScore = model.awayTeamModel.penaltyScore?.toString().orEmpty(),
            timeMs = model.startTime,
            scoreContainerColor = matchTeaserUIMapper.getTeaserIcon(model.matchState),
            penaltyScoreContainerColor = matchTeaserUIMapper.getStatusIcon(model.matchState),
            showStatusDivider = matchTeaserUIMapper.isLiveOrFinished(model.matchState),
            scoreCentralIconResId = matchTeaserUIMapper.getStatusTextRes(model.matchState),
            statusTextColor = matchTeaserUIMapper.getLiveIndicatorIcon(model.matchState)
        )
    }

    /**
     * Abandoned and delayed matches share one status type. UNKNOWN throws
     * IllegalArgumentException, so mapPersonStatsHeader returns no header for such a match
     * before calling this.
     */
    private fun MatchState.toStatusType() = when (this) {
        MatchState.MATCH_NOT_STARTED -> PersonMatchStatsBottomSheetHeaderUIModel.StatusType.FUTURE
        MatchState.MATCH_ENDED -> PersonMatchStatsBottomSheetHeaderUIModel.StatusType.FINISHED
        MatchState.MATCH_LIVE -> PersonMatchStatsBottomSheetHeaderUIModel.StatusType.LIVE
        MatchState.MATCH_POSTPONED -> PersonMatchStatsBottomSheetHeaderUIModel.StatusType.POSTPONED
        MatchState.MATCH_CANCELED -> PersonMatchStatsBottomSheetHeaderUIModel.StatusType.CANCELED
        MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> PersonMatchStatsBottomSheetHeaderUIModel.StatusType.ABANDONED
        MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
    }

    companion object {
        /**
         * Spacing in dp used between stat groups and above the empty state; the spacer before the
         * first group uses 16 instead.
         */
        private const val TOP_SPACE = 8
    }
}
