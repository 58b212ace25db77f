/*
 * Chooses which table, stage and group or playoff round the screen opens on for the club in
 * objectId. It walks the tables in list order and stops at the first one where the team appears in
 * a regular stage, or else in a group, or else in a playoff round. The chosen table and the
 * matching filter selections are written into a copy of the state. When no table contains the
 * team, the state is returned with its tableState unchanged.
 */
package com.valvorix.features.clubs.club_matches.presentation.mapper.table

import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffRound
import com.valvorix.common.common_models.domain.table.TableGroup
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableRegularModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState

internal class TableSelectionMapper {

    /**
     * Picks the first regular stage with a match entry whose teamStatId equals teamId; a null
     * teamId matches only entries whose teamStatId is also null.
     */
    private fun TableModel.findStageWithTeam(teamId: String?): TableRegularModel? {
        return regulars?.find { stage ->
            stage.allMatches.any { match -> match.teamStatId == teamId }
        }
    }

    fun findGroupWithTeam(table: TableModel, teamId: String?): TableGroup? {
        return table.groups?.find { group ->
            group.teams.any { team -> team.teamStatId == teamId }
        }
    }

    // Rounds are searched from the last one, so the latest round with the team is picked
    fun findPlayoffBracketWithTeam(table: TableModel, teamId: String?): PlayoffRound? {
        // The reversed view checks both the home and away team. For example, with rounds [R16, QF,
        // SF] and the team in R16 and QF, QF is returned.
        return table.playoffRounds?.asReversed()?.let { rounds ->
            rounds.find { round ->
                round.matches.any { match ->
                    match.homeTeam?.id == teamId || match.awayTeam?.id == teamId
                }
            }
        }
    }

    /**
     * Within one table a regular stage wins over a group, and a group wins over a playoff round;
     * later tables are never checked once one hits. For example, if table 1 holds the team only in
     * a playoff round and table 2 holds it in a regular stage, table 1 is chosen.
     */
    fun applyTableSelection(screenState: ClubMatchesScreenState): ClubMatchesScreenState {
        val teamId = screenState.objectId
        var tableState = screenState.tableState
        tableState.tables.firstNotNullOfOrNull { table ->
            table.findStageWithTeam(teamId)?.let {
                // Only the stage is set here; any earlier group or round selection is kept as it
                // was.
                tableState.copy(
                    currentTable = table,
                    filters = tableState.filters.copy(selectedStage = table.stageName),
                )
            } ?: findGroupWithTeam(table, teamId)?.let {
                tableState.copy(
                    currentTable = table,
                    filters = tableState.filters.copy(
                        selectedStage = table.stageName,
                        selectedGroup = it.name
                    ),
                )
            } ?: findPlayoffBracketWithTeam(table, teamId)?.let {
                // A playoff match sets the selected duel and the stage of the table that holds it.
                tableState.copy(
                    currentTable = table,
                    filters = tableState.filters.copy(
                        selectedStage = table.stageName,
                        selectedRoundId = it.id
                    ),
                )
            }
        }?.let { selectedState ->
            tableState = selectedState
        }
        return screenState.copy(
            tableState = tableState
        )
    }
}
