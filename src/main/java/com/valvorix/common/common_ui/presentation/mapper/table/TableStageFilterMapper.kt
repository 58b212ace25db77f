/*
 * Locates a team inside table stages and turns the match into filter selections; groups and
 * standings match on teamStatId, playoff matches on home or away team id.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket
import com.valvorix.common.common_models.domain.table.TableGroup
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableRegularModel
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState

class TableStageFilterMapper {

    /**
     * A null teamId can match only a null teamStatId.
     */
    fun findGroupByTeam(stage: TableModel, teamId: String?): TableGroup? {
        return stage.groups?.find { group ->
            group.teams.any { it.teamStatId == teamId }
        }
    }

    /**
     * Takes the last stage in list order where the team appears, else the first stage; the result
     * is null only for an empty list. Because findPlayoffBracketByTeam falls back to the first
     * round, any stage with playoff rounds passes this check.
     */
    fun findStageByTeam(stages: List<TableModel>, teamId: String?): TableModel? {
        return stages.findLast { stage ->
            findGroupByTeam(stage, teamId) != null ||
                findStandingByTeam(stage, teamId) != null ||
                findPlayoffBracketByTeam(stage, teamId) != null
        } ?: stages.firstOrNull()
    }

    fun findPlayoffBracketByTeam(stage: TableModel, teamId: String?): PlayoffBracket? {
        // Prefers the last round in which the team plays; otherwise the first round, so the result
        // is null only when playoffRounds is null or empty.
        return stage.playoffRounds?.findLast { bracket ->
            bracket.matches.any { match ->
                match.homeTeam?.id == teamId || match.awayTeam?.id == teamId
            }
        } ?: stage.playoffRounds?.firstOrNull()
    }

    private fun findStandingByTeam(stage: TableModel, teamId: String?): TableRegularModel? {
        return stage.regulars?.find { regular ->
            regular.allMatches.any { it.teamStatId == teamId }
        }
    }

    fun buildFilters(
        stage: TableModel?,
        tableFiltersState: TableFiltersState,
        teamId: String?,
    ): TableFiltersState? {
        // A null stage or any other stage type falls to else and yields null.
        return when (stage?.stageType) {
            TableStageType.GROUP -> {
                // Group stages yield null when the team is in no group.
                val group = findGroupByTeam(stage, teamId)
                group?.let {
                    tableFiltersState.copy(
                        selectedStage = stage.stageName,
                        selectedGroup = it.name,
                    )
                }
            }
            TableStageType.PLAYOFF -> {
                val bracket = findPlayoffBracketByTeam(stage, teamId)
                bracket?.let {
                    tableFiltersState.copy(
                        selectedStage = stage.stageName,
                        selectedRoundId = it.id,
                    )
                }
            }
            TableStageType.REGULAR -> {
                // Only the stage is selected, and only when the team has a standing.
                if (findStandingByTeam(stage, teamId) != null) {
                    tableFiltersState.copy(selectedStage = stage.stageName)
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
