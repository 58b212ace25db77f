/*
 * Pure transitions for the club matches screen in table mode: each takes the whole screen state
 * and returns a changed copy, which the caller must keep. A loaded season or tournament goes
 * through applyTables, which resets the filters to the first table.
 * TableSelectionMapper.applyTableSelection then moves them to the club's stage, and render
 * rebuilds the items last. Filter, round and duel changes reuse the same render step, so
 * renderItems always follows the final state.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.state

import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.table.TableStage
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.common.common_ui.presentation.ui_model.table.TableSideUIModel
import com.valvorix.features.clubs.club_matches.presentation.mapper.table.ClubMatchesUiMapper
import com.valvorix.features.clubs.club_matches.presentation.mapper.table.TableSelectionMapper

/**
 * Table mode transitions of the club matches screen. Every change that alters what is shown
 * rebuilds renderItems with the table items mapper.
 */
internal class TableStateReducer(
    private val uiMapper: ClubMatchesUiMapper,
    private val teamTableStageFinder: TableSelectionMapper,
) {

    /**
     * A season chosen earlier wins over the team's home season. With null data, seasons becomes
     * null and an unset selection stays null. Nothing is rendered here, so the shown items change
     * only once a table loads.
     */
    fun setSeasons(state: ClubMatchesScreenState, data: TeamSeasonsAndTournamentsModel?): ClubMatchesScreenState =
        state.copy(
            tableState = state.tableState.copy(
                seasons = data?.seasonsAndTournaments,
                filters = state.tableState.filters.copy(
                    selectedSeason = state.tableState.filters.selectedSeason ?: data?.homeSeason,
                ),
            ),
        )

    /** The season's table: the season becomes the selected one and its first tournament is shown. */
    fun onTableLoaded(
        state: ClubMatchesScreenState,
        stages: List<TableStage>,
        season: NamedIdModel,
    ): ClubMatchesScreenState = applyTables(
        state,
        stages,
        season.name,
        state.tableState.seasons?.get(season.name)?.firstOrNull()?.tournamentName,
    )

    /**
     * Keeps the season already selected and shows the given tournament; a null tournament leaves
     * selectedTournament null.
     */
    fun onTournamentTableLoaded(
        state: ClubMatchesScreenState,
        stages: List<TableStage>,
        tournament: SeasonOfTournamentShortModel?,
    ): ClubMatchesScreenState = applyTables(
        state,
        stages,
        state.tableState.filters.selectedSeason,
        tournament?.tournamentName,
    )

    /**
     * Clears reloading and error, so a successful load ends both. The filters start at the first
     * table: its stage, its first playoff round, and no group or side.
     */
    private fun applyTables(
        state: ClubMatchesScreenState,
        stages: List<TableStage>,
        season: String?,
        tournament: String?,
    ): ClubMatchesScreenState {
        // Example: stage A with tables t1 and t2, plus stage B with t3, gives [t1, t2, t3] and
        // currentTable t1. With no stages, currentTable and the selected stage are null.
        val tables = stages.flatMap { it.tables }
        val newState = state.copy(
            reloading = false,
            error = false,
            tableState = state.tableState.copy(
                tables = tables,
                currentTable = tables.firstOrNull(),
                filters = state.tableState.filters.copy(
                    selectedSeason = season,
                    selectedTournament = tournament,
                    selectedStage = tables.firstOrNull()?.stageName,
                    selectedGroup = null,
                    selectedSide = null,
                    selectedRoundId = tables.firstOrNull()?.playoffRounds?.firstOrNull()?.id,
                ),
            ),
        )
        // The stage, group or round that holds the club is shown when there is one.
        return render(teamTableStageFinder.applyTableSelection(newState))
    }

    /** A season or tournament choice only records the filter; the caller reloads the table. */
    fun reduceTableFilterOptionClick(state: ClubMatchesScreenState, option: TableFilterOption): ClubMatchesScreenState {
        val tableState = state.tableState
        val filters = tableState.filters
        return when (option.type) {
            // Clearing the tournament keeps one from the old season from staying selected. There
            // is no render, so the items change after the reload.
            TableFiltersType.BY_SEASON -> state.copy(
                tableState = tableState.copy(filters = filters.copy(selectedSeason = option.name, selectedTournament = null)),
            )
            TableFiltersType.BY_TOURNAMENT -> state.copy(
                tableState = tableState.copy(filters = filters.copy(selectedTournament = option.name)),
            )
            TableFiltersType.BY_STAGE -> {
                // An option naming no loaded stage returns the state untouched. Otherwise the
                // stage moves to the front of tables, and its filters reset as on a fresh load.
                // Example: [t1, t2, t3] with t3 chosen gives [t3, t1, t2].
                val stage = tableState.tables.firstOrNull { it.stageName == option.name } ?: return state
                render(
                    teamTableStageFinder.applyTableSelection(
                        state.copy(
                            tableState = tableState.copy(
                                tables = listOf(stage) + (tableState.tables - stage),
                                currentTable = stage,
                                filters = filters.copy(
                                    selectedStage = stage.stageName,
                                    selectedGroup = null,
                                    selectedSide = null,
                                    selectedRoundId = stage.playoffRounds?.firstOrNull()?.id,
                                ),
                            ),
                        ),
                    ),
                )
            }
            // A payload that is not a TableCategory falls back to ALL, paired with the option's
            // name.
            TableFiltersType.BY_SIDE -> render(
                state.copy(
                    tableState = tableState.copy(
                        filters = filters.copy(
                            selectedSide = TableSideUIModel(option.payload as? TableCategory ?: TableCategory.ALL, option.name),
                        ),
                    ),
                ),
            )
            // Group and round choices change only the filter and rebuild the items; the current
            // table stays.
            TableFiltersType.BY_GROUP -> render(
                state.copy(tableState = tableState.copy(filters = filters.copy(selectedGroup = option.name))),
            )
            TableFiltersType.BY_ROUND -> render(
                state.copy(tableState = tableState.copy(filters = filters.copy(selectedRoundId = option.id))),
            )
        }
    }

    fun previousRound(state: ClubMatchesScreenState): ClubMatchesScreenState = moveRound(state, -1)

    fun nextRound(state: ClubMatchesScreenState): ClubMatchesScreenState = moveRound(state, 1)

    // Paging stops at the first and the last round; an unknown round leaves the state as it is.
    private fun moveRound(state: ClubMatchesScreenState, step: Int): ClubMatchesScreenState {
        // A missing current table or a table without playoff rounds leaves the state unchanged.
        val rounds = state.tableState.currentTable?.playoffRounds ?: return state
        val index = rounds.indexOfFirst { it.id == state.tableState.filters.selectedRoundId }
        if (index < 0) return state
        // Example: rounds [r1, r2, r3] with r3 selected. A step of +1 reads index 3, gets null and
        // returns the state; a step of -1 selects r2.
        val next = rounds.getOrNull(index + step) ?: return state
        return render(
            state.copy(
                tableState = state.tableState.copy(
                    filters = state.tableState.filters.copy(selectedRoundId = next.id),
                ),
            ),
        )
    }

    /** Records the duel's expanded flag; the items are rebuilt by onDuelExpandFinished. */
    fun onDuelExpandToggle(state: ClubMatchesScreenState, id: String, expanded: Boolean): ClubMatchesScreenState =
        state.copy(
            tableState = state.tableState.copy(
                expandedDuelIds = if (expanded) state.tableState.expandedDuelIds + id else state.tableState.expandedDuelIds - id,
            ),
        )

    /**
     * Rebuilds the items from the expanded set that onDuelExpandToggle stored. Call it after the
     * toggle for the change to show.
     */
    fun onDuelExpandFinished(state: ClubMatchesScreenState): ClubMatchesScreenState = render(state)

    /** A pair (two-legged tie) opens or closes like a duel. */
    fun onPairExpandedStateChanged(state: ClubMatchesScreenState, model: TableItem): ClubMatchesScreenState {
        val id = model.id
        // The new flag is the opposite of the stored one: an id missing from the set becomes
        // expanded. Unlike onDuelExpandToggle, this renders at once.
        val expanded = id !in state.tableState.expandedDuelIds
        return render(onDuelExpandToggle(state, id, expanded))
    }

    /**
     * Replaces renderItems with what the mapper builds from the whole state, so it must run after
     * every filter change.
     */
    private fun render(state: ClubMatchesScreenState): ClubMatchesScreenState =
        state.copy(renderItems = uiMapper.buildScreenItems(state))
}
