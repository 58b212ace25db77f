/*
 * Turns domain table rows into the UI models the table list draws: a title and a header of column
 * labels per header row, one position row per team, an optional legend block, and a block
 * explaining each column. Header labels and row cells are built in the same order (points, games,
 * wins, draws, losses, goal difference, goals, last results) so that they line up. The description
 * block splits goals into scored and conceded. Strings are resolved at mapping time through
 * ResourceManager, while legend and rank change ids come from TableLegendMapper. The win, draw and
 * loss cells each carry a Bundle of tournament, season and result.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import android.os.Bundle
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.extensions.mapToMatchResult
import com.valvorix.common.common_models.domain.table.MatchCircle
import com.valvorix.common.common_models.domain.table.TableFooterLegendsItem
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TableTeamFooterItem
import com.valvorix.common.common_models.domain.table.TableTeamHeaderItem
import com.valvorix.common.common_models.domain.table.TableTeamItemModel
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.MatchResultIndicatorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableBlockTitleItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableIndicatorsDescriptionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableLegendsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionDiffIndicatorType
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionStat
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * In toTableUi each row expands to zero, one or two items. A header row yields a block title with
 * id "<row id> title", followed by the indicators header using the row's own id. A team row yields
 * one flat middle position row, highlighted when the row is selected. A legends footer yields the
 * legend block only if the table has legends or rank changes. A team footer yields the
 * bottom-rounded description block. Any other row passes through unchanged. Example: [header,
 * team, team, team footer] gives five items.
 */
class TableUiMapper(
    private val resourceManager: ResourceManager,
    private val tableLegendMapper: TableLegendMapper
) {

    /** Table content rows become the UI models the table delegates take; legends come from [table]. */
    fun toTableUi(rows: List<Any>, table: TableModel?): List<Any> = rows.flatMap { row ->
        when (row) {
            is TableTeamHeaderItem -> listOf(createBlockTitleItem("${row.id} title"), createHeaderIndicatorsItem(row.id))
            is TableTeamItemModel -> listOf(
                createPositionItem(
                    model = row,
                    backgroundMainType = BackgroundMainType.FLAT,
                    borderDrawItemType = BorderDrawItemType.MIDDLE,
                    lastItemHighlight = row.selected,
                    tournamentId = row.tournamentId,
                    seasonName = row.seasonName,
                ),
            )
            is TableFooterLegendsItem -> listOfNotNull(
                createLegendsItem(table?.tournamentsLegends, table?.rankChanges, BackgroundMainType.FLAT, BorderDrawItemType.MIDDLE),
            )
            is TableTeamFooterItem -> listOf(createIndicatorsDescriptionItem(BackgroundMainType.BOTTOM_ROUNDED, BorderDrawItemType.BOTTOM))
            else -> listOf(row)
        }
    }

    /**
     * Creates block title item.
     * @param id of block
     * @param preventCapture prevents view capturing
     **/
    fun createBlockTitleItem(
        id: String = "table_block_title_item_id",
        preventCapture: Boolean = false,
    ): TableBlockTitleItemUIModel {
        // The title text never depends on id; the id only tells blocks apart, which is why
        // toTableUi derives one from the header row id.
        return TableBlockTitleItemUIModel(
            id = id,
            title = resourceManager.getString(StringResourceIds.table_title),
            preventCapture = preventCapture
        )
    }

    /**
     * Creates indicators header item.
     * @param id of block
     * @param preventCapture prevents view capturing
     **/
    fun createHeaderIndicatorsItem(
        id: String = "table_header_indicators_item_id",
        preventCapture: Boolean = false,
    ): TableHeaderIndicatorsItemUIModel {
        // There are eight labels, in the same order as the cells built in mapPositionStat. Only
        // points is marked active, matching the active points cell. The last label is typed
        // LastResults so it heads the circles column. Adding or moving a label here needs the same
        // change there.
        val indicators = listOf(
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_points_short),
                isActive = true
            ),
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_games_short)
            ),
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_wins_short)
            ),
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_draws_short)
            ),
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_losses_short)
            ),
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_goal_difference_short)
            ),
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_goals_short)
            ),
            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel(
                text = resourceManager.getString(StringResourceIds.table_indicator_last_results_short),
                type = TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel.Type.LastResults
            )
        )

        return TableHeaderIndicatorsItemUIModel(
            id = id,
            indicators = indicators,
            preventCapture = preventCapture
        )
    }

    /**
     * Creates indicators description item.
     * @param backgroundMainType type of block background
     * @param borderDrawItemType item borders to draw
     **/
    fun createIndicatorsDescriptionItem(
        backgroundMainType: BackgroundMainType,
        borderDrawItemType: BorderDrawItemType
    ): TableIndicatorsDescriptionItemUIModel {
        // This gives nine entries against eight columns: the single goals column is explained
        // twice, once for goals scored and once for goals conceded, matching the goalsFor and
        // goalsAgainst pair shown in that cell.
        val descriptions = listOf(
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_points_title),
                resourceManager.getString(StringResourceIds.table_indicator_points_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_games_title),
                resourceManager.getString(StringResourceIds.table_indicator_games_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_wins_title),
                resourceManager.getString(StringResourceIds.table_indicator_wins_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_draws_title),
                resourceManager.getString(StringResourceIds.table_indicator_draws_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_losses_title),
                resourceManager.getString(StringResourceIds.table_indicator_losses_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_goal_difference_title),
                resourceManager.getString(StringResourceIds.table_indicator_goal_difference_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_goals_scored_title),
                resourceManager.getString(StringResourceIds.table_indicator_goals_scored_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_goals_conceded_title),
                resourceManager.getString(StringResourceIds.table_indicator_goals_conceded_description)
            ),
            TableIndicatorsDescriptionItemUIModel.DescriptionItem(
                resourceManager.getString(StringResourceIds.table_indicator_last_results_title),
                resourceManager.getString(StringResourceIds.table_indicator_last_results_description)
            )
        )

        // The id is the same constant on every call, unlike the title and header items, whose ids
        // come from the caller.
        return TableIndicatorsDescriptionItemUIModel(
            id = "table_indicators_description_item_id",
            descriptionItems = descriptions,
            backgroundMainType = backgroundMainType,
            borderDrawItemType = borderDrawItemType
        )
    }

    /**
     * Creates legends item.
     * @param legends list of legends
     * @param rankChanges list of rank changes
     * @param backgroundMainType type of block background
     * @param borderDrawItemType item borders to draw
     **/
    fun createLegendsItem(
        legends: Collection<TournamentLegend>?,
        rankChanges: Collection<TableRankChange>?,
        backgroundMainType: BackgroundMainType,
        borderDrawItemType: BorderDrawItemType
    ): TableLegendsItemUIModel? {
        // The block is built when at least one source has entries. Example: legends null and
        // rankChanges [UP, DOWN] give an item with no tournament legends and two rank legends.
        // Both null or empty give null, which toTableUi drops through listOfNotNull.
        if (!legends.isNullOrEmpty() || !rankChanges.isNullOrEmpty()) {
            // A null side becomes an empty list, so the item always carries two non-null lists.
            // Each legend gets its color pair and its title, already resolved to text.
            val tournamentsDelimiter = legends?.map { outcome ->
                TableLegendsItemUIModel.IntTournamentsLegend(
                    colorRes = tableLegendMapper.getLegendIconPair(outcome),
                    name = resourceManager.getString(tableLegendMapper.getLegendTitleRes(outcome))
                )
            } ?: emptyList()
            // The same applies to rank changes: each entry gets an icon id and a resolved title,
            // in the collection's iteration order.
            val positionsDelimiter = rankChanges?.map { outcome ->
                TableLegendsItemUIModel.RankLegend(
                    iconId = tableLegendMapper.getRankChangeIconRes(outcome),
                    name = resourceManager.getString(tableLegendMapper.getRankChangeTitleRes(outcome))
                )
            } ?: emptyList()

            // Like the description block, the legends block always uses one constant id.
            return TableLegendsItemUIModel(
                id = "table_legends_item_id",
                intTournamentsLegends = tournamentsDelimiter,
                rankLegends = positionsDelimiter,
                backgroundMainType = backgroundMainType,
                borderDrawItemType = borderDrawItemType
            )
        }

        return null
    }

    /**
     * Creates position item.
     * @param model model mapped from [TableTeamItemModel]
     * @param backgroundMainType type of block background
     * @param borderDrawItemType item borders to draw
     * @param lastItemHighlight item highlight
     * @param showLegendIndicators showing legend indicators
     * @param tournamentId id of tournament
     * @param seasonName name of season
     * @param itemId id of item provided by user
     * @param preventCapture prevents view capturing
     **/
    fun createPositionItem(
        model: TableTeamItemModel,
        backgroundMainType: BackgroundMainType,
        borderDrawItemType: BorderDrawItemType,
        lastItemHighlight: Boolean = true,
        showLegendIndicators: Boolean = false,
        tournamentId: String,
        seasonName: String,
        itemId: String = "",
        preventCapture: Boolean = false,
    ): TablePositionItemUIModel {
        // The fallback id is built from the team stat id and position; for example, teamStatId 42
        // at position 3 gives "table_position_42_3_item_id". It is used only when itemId is left
        // empty, its default. lastItemHighlight defaults to true, but toTableUi passes the row's
        // selected flag instead.
        val inId = "table_position_${model.teamStatId}_${model.position}_item_id"
        // When currentOutcome is null, startIndicatorColor is null. When rankChange is null, both
        // positionDiffIndicatorResId and positionDiffIndicatorType are null. The lastItemHighlight
        // argument feeds highlighted.
        return TablePositionItemUIModel(
            id = itemId.ifEmpty { inId },
            position = model.position.toString(),
            startIndicatorColor = model.currentOutcome?.let { tableLegendMapper.getLegendIconPair(it) },
            positionDiffIndicatorResId = model.rankChange?.let { tableLegendMapper.getRankChangeIconRes(it) },
            positionDiffIndicatorType = model.rankChange?.let { it.toPositionDiffIndicatorType() },
            teamIcon = model.logo,
            teamName = model.name,
            teamTagId = model.tagId,
            backgroundMainType = backgroundMainType,
            borderDrawItemType = borderDrawItemType,
            positionTableStat = model.mapPositionStat(tournamentId, seasonName),
            highlighted = lastItemHighlight,
            showLegendIndicators = showLegendIndicators,
            preventCapture = preventCapture
        )
    }

    /**
     * Builds the eight cells of a team row from its counters. tournamentId and seasonName reach
     * only the click bundles of the win, draw and loss cells.
     */
    private fun TableTeamItemModel.mapPositionStat(tournamentId: String, seasonName: String): TablePositionStat {
        // A new Bundle is created per call, so each clickable cell gets its own. It holds
        // tournament_id, season_name and match_result, where match_result is the enum name, such
        // as WIN or LOSE.
        fun createNavBundle(state: MatchResultState) = Bundle().apply {
            putString("tournament_id", tournamentId)
            putString("season_name", seasonName)
            putString("match_result", state.name)
        }

        // These locals shadow the receiver's numeric properties with their string forms. That is
        // why the clickable checks below read this.win, this.draw and this.loss to reach the
        // numbers.
        val points = points.toString()
        val games = games.toString()
        val win = win.toString()
        val draw = draw.toString()
        val loss = loss.toString()
        val goalDiff = goalsDiff.toString()
        // Both goalsFor and goalsAgainst are passed to the table_goals_format string, so the
        // layout of the two numbers in the cell is set by that resource, not here.
        val goals = resourceManager.getString(StringResourceIds.table_goals_format, goalsFor, goalsAgainst)
        // Circles without a result are dropped, so the last results cell can show fewer circles
        // than lastGamesResults holds.
        val lastResults = lastGamesResults.mapToMatchResultIndicators()

        // The cell order must match the header labels. A count cell is clickable only when its
        // count is above zero; for example, draw 0 leaves the draw cell not clickable, although
        // its bundle is still built. The loss cell's bundle carries MatchResultState.LOSE.
        return TablePositionStat(
            listOf(
                TableCellUIModel.TextValue(
                    value = points,
                    isActive = true
                ),
                TableCellUIModel.TextValue(value = games),
                TableCellUIModel.TextValue(
                    value = win,
                    clickable = this.win > 0,
                    relatedTagId = this.tagId,
                    clickConfig = createNavBundle(MatchResultState.WIN)
                ),
                TableCellUIModel.TextValue(
                    value = draw,
                    clickable = this.draw > 0,
                    relatedTagId = this.tagId,
                    clickConfig = createNavBundle(MatchResultState.DRAW)
                ),
                TableCellUIModel.TextValue(
                    value = loss,
                    clickable = this.loss > 0,
                    relatedTagId = this.tagId,
                    clickConfig = createNavBundle(MatchResultState.LOSE)
                ),
                TableCellUIModel.TextValue(
                    value = goalDiff
                ),
                TableCellUIModel.TextValue(value = goals),
                TableCellUIModel.LastResults(lastResults)
            )
        )
    }

    /**
     * Only WIN and LOSE get their own background; every other state, null included, falls back to
     * the draw background.
     */
    private fun getResultColorRes(state: MatchResultState?): Int =
        when (state) {
            MatchResultState.WIN -> DrawableIds.bg_match_result_win
            MatchResultState.LOSE -> DrawableIds.bg_match_result_lose
            else -> DrawableIds.bg_match_result_draw
        }

    /**
     * This uses the same fallback as getResultColorRes, so for a given state the circle's icon and
     * type always agree.
     */
    private fun MatchResultState?.getType(): MatchResultIndicatorUIModel.Type = when (this) {
        MatchResultState.WIN -> MatchResultIndicatorUIModel.Type.WIN
        MatchResultState.LOSE -> MatchResultIndicatorUIModel.Type.LOSE
        else -> MatchResultIndicatorUIModel.Type.DRAW
    }

    /**
     * mapNotNull keeps the input order and skips each entry whose result is null.
     */
    private fun List<MatchCircle>.mapToMatchResultIndicators(): List<MatchResultIndicatorUIModel> =
        mapNotNull {
            if (it.result == null) {
                null
            } else {
                // The null check above lets it.result be used directly. It is converted once for
                // the icon and once for the type. The most-recent flag is copied as is.
                MatchResultIndicatorUIModel(
                    matchId = it.matchId,
                    iconId = getResultColorRes(it.result.mapToMatchResult()),
                    type = it.result.mapToMatchResult().getType(),
                    isMostRecentMatch = it.isMatchMostRecent
                )
            }
        }

    /**
     * There is no else branch, so a new TableRankChange value must be mapped here as well as in
     * both TableLegendMapper rank change lookups.
     */
    private fun TableRankChange.toPositionDiffIndicatorType(): TablePositionDiffIndicatorType =
        when (this) {
            TableRankChange.UP -> TablePositionDiffIndicatorType.UP
            TableRankChange.DOWN -> TablePositionDiffIndicatorType.DOWN
            TableRankChange.STAYED -> TablePositionDiffIndicatorType.STAYED
        }
}
