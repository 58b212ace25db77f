/*
 * Turns a MatchTableScreenState into the ordered list of items the table screen renders, and hands
 * each section to an injected mapper. The order is a 16dp spacer, the header ad, friendly
 * standings, FIFA ranking rows, the standings table or else the playoff bracket, a banner ad,
 * promotions, player stats and teaser matches, then a closing 8dp spacer. Nothing is kept between
 * calls, so the list must be rebuilt whenever any field it reads changes.
 */
package com.valvorix.features.match.feature_match_table.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.match.MatchFriendlyTablesMapper
import com.valvorix.common.common_ui.presentation.mapper.match.TournamentPromotionUIMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState

class MatchTableItemsMapper(
    private val matchTableComponentUIMapper: MatchTableComponentMapper,
    private val matchPlayoffComponentUIMapper: MatchPlayoffComponentMapper,
    private val teaserMatchesComponentUIMapper: TeaserMatchesComponentUIMapper,
    private val rankingStatsUIMapper: RankStatsMapper,
    private val teamsTournamentPromotionUIMapper: TournamentPromotionUIMapper,
    private val matchFriendlyTeamsStandingsUIMapper: MatchFriendlyTablesMapper,
    private val tableFifaUIMapper: TableItemsMapper,
    private val resourceManager: ResourceManager,
) {
    /**
     * Builds the list from scratch on every call and returns a copy of the state with only
     * renderItems replaced; every other field is carried over untouched.
     */
    fun toRenderItems(state: MatchTableScreenState): MatchTableScreenState {
        val renderItems =
            buildList {
                add(VerticalSpaceUIModel("table_top_space_item_id", 16))
                // The header banner is left out while showClickableValueTooltip is true, even if a
                // header model exists.
                if (state.adsHeaderBannerUIModel != null && !state.showClickableValueTooltip) {
                    add(state.adsHeaderBannerUIModel)
                }
                val stateData =
                    state.data

                addAll(matchFriendlyTeamsStandingsUIMapper.buildFriendlyBlocks(stateData?.friendlyTeamsStandings))

                // Only the elements that are ListItem are kept from the FIFA table output; any
                // other element type it yields is dropped.
                addAll(
                    tableFifaUIMapper.buildTableItems(
                        table = state.fifaRankingTable,
                        teamId = stateData?.homeTeamId,
                        secondTeamId = stateData?.awayTeamId,
                    ).filterIsInstance<ListItem>(),
                )

                addAll(matchTableComponentUIMapper.mapToItems(stateData?.tableData))

                // The playoff bracket is shown only when there is no standings table
                if (stateData?.tableData?.tableModel == null) {
                    // expandedIds is a list that can hold the same id more than once, so it is
                    // turned into a set first; for example ["a", "a"] reaches the mapper as {"a"}.
                    addAll(
                        matchPlayoffComponentUIMapper.mapPlayoffItems(
                            state.playoffState.selectedRoundId,
                            stateData?.playoffData,
                            state.playoffState.expandedIds.toSet(),
                        ),
                    )
                }
                if (isNotEmpty()) {
                    val adsBanner = state.adsBannerModel
                    if (adsBanner != null) {
                        // The banner ad sits directly after the tables or playoff block, with an
                        // 8dp top margin and no bottom margin.
                        add(
                            MatchBannerAdUIModel(
                                id = "match_table_banner_ad_item_id",
                                adUnitId = adsBanner.adUnitId,
                                topMarginDp = 8,
                                bottomMarginDp = 0,
                            ),
                        )
                    }

                    // Promotions depend on the team and tournament the user picked, and both are
                    // read from the state rather than from the loaded data.
                    val promotions =
                        teamsTournamentPromotionUIMapper.mapTournamentPromotion(
                            model = stateData?.teamsPromotionData,
                            selectedTeamId = state.promotionsSelectedTeamId,
                            selectedTournament = state.promotionsTourSelected,
                        )
                    // The 8dp spacer goes in only together with promotions, so an empty promotion
                    // block leaves no gap.
                    if (promotions.isNotEmpty()) {
                        add(VerticalSpaceUIModel("teams_tournament_promotion_stats_top_space_item_id", 8))
                        addAll(promotions)
                    }
                }
                if (isNotEmpty()) {
                    // The stats block is built only when player stats have been loaded; its title
                    // comes from the resource manager.
                    val statsBlock =
                        state.tournamentPlayersRankingStatsData?.let {
                            rankingStatsUIMapper.buildTournamentBlock(
                                it,
                                resourceManager.getString(StringResourceIds.tournamentPlayersStatsTitle),
                            )
                        }
                    if (statsBlock != null) {
                        add(VerticalSpaceUIModel("tournament_players_stats_top_space_item_id", 8))
                        add(statsBlock)
                    }
                }
                // Teaser matches get their own spacer and are mapped with the favourite ids, so a
                // change to favourites changes the teaser items.
                if (isNotEmpty() && state.teaserMatches.isNotEmpty()) {
                    add(VerticalSpaceUIModel("teaser_matches_top_space_item_id", 8))
                    addAll(
                        teaserMatchesComponentUIMapper.mapTeaserMatches(state.teaserMatches, state.favoriteMatchesIds),
                    )
                }
                if (isNotEmpty()) {
                    add(VerticalSpaceUIModel("bottom_screen_space_item_id", 8))
                }
            }
        return state.copy(
            renderItems =
                ViewRenderItems(
                    list = renderItems,
                ),
        )
    }
}
