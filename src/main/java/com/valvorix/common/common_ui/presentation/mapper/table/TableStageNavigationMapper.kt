/*
 * Picks the default stage and playoff round from the current time rather than from a team. Dates
 * are parsed to epoch milliseconds, and an unparseable date counts as 0, so that entry is treated
 * as already past.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState
import com.valvorix.common.common_utils.date.DateUtils

class TableStageNavigationMapper(
    private val dateFormat: DateUtils,
) {

    fun findNextStage(stages: List<TableModel>): TableModel? {
        val currentTimeMs = System.currentTimeMillis()
        // Finds the last stage that has ended and returns the one after it, or that stage itself
        // when it is last; with none ended it returns the first stage. Example: A and B ended, C
        // not yet, so B is at index 1 and C is returned.
        val stageIndex = stages.findLast { stage ->
            val stageEndDateMs = DateFormatter.parseDateToMillis(stage.stageEndDate) ?: 0L
            currentTimeMs > stageEndDateMs
        }?.let { currentStage ->
            val index = stages.indexOf(currentStage)
            if (index < stages.size - 1) {
                index + 1
            } else {
                index
            }
        }

        return if (stageIndex != null) {
            stages[stageIndex]
        } else {
            stages.firstOrNull()
        }
    }

    // Picks the round following the last one that has already started.
    private fun findCurrentBracket(brackets: List<PlayoffBracket>?): PlayoffBracket? {
        val currentTimeMs = System.currentTimeMillis()

        // Example with four rounds where rounds 0 and 1 have started: index 1 gives round 2. With
        // all four started, minOf clamps 4 to 3.
        val currentBracket = brackets?.let { list ->
            list.indices.findLast { index ->
                val bracketStartDateMs = dateFormat.parseToTimeMs(list[index].startDate) ?: 0L
                currentTimeMs > bracketStartDateMs
            }?.let { index -> list[minOf(index + 1, list.lastIndex)] }
        }

        // Reached when no round has started, or brackets is null or empty. It then returns the
        // first round, or null.
        return currentBracket ?: brackets?.firstOrNull()
    }

    fun buildFilters(
        stage: TableModel?,
        tableFiltersState: TableFiltersState,
    ): TableFiltersState? {
        return when (stage?.stageType) {
            // These stage types select only the stage name.
            TableStageType.GROUP, TableStageType.REGULAR -> {
                tableFiltersState.copy(selectedStage = stage.stageName)
            }
            TableStageType.PLAYOFF -> {
                // Null only when the stage has no playoff rounds, and then no filters are built.
                val bracket = findCurrentBracket(stage.playoffRounds)
                bracket?.let {
                    tableFiltersState.copy(
                        selectedStage = stage.stageName,
                        selectedRoundId = it.id,
                    )
                }
            }
            else -> null
        }
    }
}
