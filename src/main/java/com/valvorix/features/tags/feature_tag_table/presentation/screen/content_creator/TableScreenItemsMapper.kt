/*
 * Turns a TableScreenState into the ordered list of items that the table screen displays. mapItems
 * returns a single loader or error item when either applies. Otherwise it emits an optional header
 * banner, the filters block from buildFilters, then the table content or an empty marker, then
 * rankings and teaser matches on the default season, and finally an optional footer banner.
 * buildFilters puts together the season, tournament, stage, side and group chips from the state's
 * data and its current selections, all through the injected TableContentMapper. isFilterSelected
 * decides whether the rankings and teaser part appears.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator

import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersUIData
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState

internal class TableScreenItemsMapper(
    private val filtersUIMapper: TableContentMapper,
    private val matchTeaserUIMapper: MatchTeaserMapper,
    private val rankingStatsUIMapper: RankStatsMapper,
    private val resourceManager: ResourceManager,
    private val tableUiMapper: TableUiMapper,
) {
    /**
     * Chips are added in a fixed order: tournament seasons, then team seasons followed by that
     * season's tournaments, then stages, then side or group chips chosen by the current stage
     * type. They are all wrapped in one TableFiltersUIData with a constant id.
     */
    private fun buildFilters(state: TableScreenState): TableFiltersUIData {
        return buildList {
            if (state.tournamentSeasons != null) {
                add(
                    filtersUIMapper.buildSeasonFilters(
                        seasons = state.tournamentSeasons,
                        currentSeason = state.tableFiltersState.selectedSeason,
                    ),
                )
            }

            if (state.teamSeasonsAndTournaments != null) {
                add(
                    filtersUIMapper.buildSeasonFilters(
                        seasons =
                            state.teamSeasonsAndTournaments.keys.toList().map {
                                // Team season keys carry no separate display name, so each key
                                // becomes both the id and the name of its NamedIdModel.
                                NamedIdModel(it, it)
                            },
                        currentSeason = state.tableFiltersState.selectedSeason,
                    ),
                )
                // Tournaments come from the map entry for the selected season. A null or unknown
                // selection makes the lookup return null, which is passed on to
                // buildTournamentFilters as it is.
                addAll(
                    filtersUIMapper.buildTournamentFilters(
                        tournaments = state.teamSeasonsAndTournaments[state.tableFiltersState.selectedSeason],
                        selectedTournamentName = state.tableFiltersState.selectedTournament,
                    ),
                )
            }

            addAll(
                elements =
                    filtersUIMapper.buildStageFilters(
                        stages = state.table,
                        selectedStage = state.tableFiltersState.selectedStage,
                    ),
            )

            // Side chips appear only for a REGULAR stage and group chips only for a GROUP stage.
            // With no current stage, neither kind is added.
            if (state.currentStage?.stageType == TableStageType.REGULAR) {
                addAll(
                    elements =
                        filtersUIMapper.buildSideFilters(
                            current = state.tableFiltersState.selectedSide,
                        ),
                )
            }

            if (state.currentStage?.stageType == TableStageType.GROUP) {
                addAll(
                    elements =
                        filtersUIMapper.buildGroupFilters(
                            table = state.currentStage,
                            group = state.tableFiltersState.selectedGroup,
                        ),
                )
            }
        }.let {
            TableFiltersUIData(
                id = "tag_table_filters_item_id",
                items = it,
            )
        }
    }

    /**
     * True when the default season is shown: nothing is selected yet, or the selection equals
     * teamHomeSeasonOrFirst for TEAM screens, or the first tournament season's id otherwise. For
     * example, tournament seasons [s2, s1] with s1 selected give false. If tournamentSeasons is
     * null, any non-null selection gives false.
     */
    private fun isFilterSelected(state: TableScreenState): Boolean =
        if (state.type == TableScreenState.Type.TEAM) {
            (
                state.tableFiltersState.selectedSeason == null ||
                    state.tableFiltersState.selectedSeason == state.teamHomeSeasonOrFirst
            )
        } else {
            (
                state.tableFiltersState.selectedSeason == null ||
                    state.tableFiltersState.selectedSeason == state.tournamentSeasons?.firstOrNull()?.id
            )
        }

    fun mapItems(state: TableScreenState): List<Any> =
        buildList {
            // Loading is checked before error, so a state with both set yields only the loader.
            // Either case returns before banners or filters are built.
            when {
                state.loading -> {
                    add(LoaderItem())
                    return this@buildList
                }

                state.error != null -> {
                    add(ErrorItem())
                    return this@buildList
                }

                else -> Unit
            }

            // The header banner is added only when both the model and its adUnitId are non-null.
            state.adsHeaderBannerModel?.adUnitId?.let {
                add(
                    AdsHeaderBannerUIModel(
                        "header_banner_item_id",
                        it,
                        16,
                    ),
                )
            }

            add(
                buildFilters(state),
            )

            // Content depends on the current stage and every filter selection. The side filter
            // contributes only its sides value.
            val content =
                filtersUIMapper.buildContent(
                    table = state.currentStage,
                    teamId = state.tagObjectId,
                    tab = state.tableFiltersState.selectedSide?.sides,
                    group = state.tableFiltersState.selectedGroup,
                    round = state.tableFiltersState.selectedRoundId,
                    expandedPlayoffDuelsIds = state.expandedPlayoffDuelsIds,
                )

            // An empty result becomes a single EmptyItem, and the next line then returns, so
            // rankings, teasers and the footer banner are all skipped.
            if (content.isEmpty()) add(EmptyItem()) else addAll(tableUiMapper.toTableUi(content, state.currentStage))

            if (content.isEmpty()) return@buildList

            if (isFilterSelected(state)) {
                // The trailing let adds the block and passes it on, so rankingsBlock is null
                // exactly when no block was added.
                val rankingsBlock =
                    state.tournamentPlayersRankingStatsData
                        ?.let {
                            rankingStatsUIMapper.buildTournamentBlock(
                                data = it,
                                title = resourceManager.string(StringResourceIds.rankingBlockActionText),
                            )
                        }?.let {
                            add(it)
                            return@let it
                        }

                // Teasers need at least one match and an unfinished selected season. When no
                // rankings block comes before them, a 16-unit spacer is inserted first.
                if (state.teaserMatches.isNotEmpty() && state.selectedSeasonIsNotFinished) {
                    if (rankingsBlock == null) {
                        add(VerticalSpaceUIModel("teaser_matches_top_offset_item_id", 16))
                    }

                    addAll(
                        elements =
                            matchTeaserUIMapper.mapMatches(
                                matches = state.teaserMatches,
                                favoriteMatchesIds = state.favoriteMatchesIds,
                            ),
                    )
                }
            }

            // Like the header, the footer banner needs both the model and its adUnitId to be
            // non-null.
            state.adsFooterBannerModel?.adUnitId?.let {
                add(
                    AdsFooterBannerUIModel(
                        "footer_banner_item_id",
                        it,
                        16,
                        0,
                    )
                )
            }
        }
}
