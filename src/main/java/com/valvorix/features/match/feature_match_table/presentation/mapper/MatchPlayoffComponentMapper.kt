/*
 * Turns the playoff round selected by id into list rows: a top spacer, an optional round header,
 * then the duel rows from PlayoffDuelMapper. A missing brackets model, an unknown round or a round
 * without duels yields an empty list instead of a partial block.
 */
package com.valvorix.features.match.feature_match_table.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchPlayoffBrackets
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel

class MatchPlayoffComponentMapper(
    private val playoffDuelsUIMapper: PlayoffDuelMapper,
) {
    fun mapPlayoffItems(
        roundId: String,
        playoffsModel: MatchPlayoffBrackets?,
        expandedIds: Set<String>,
    ): List<ListItem> {
        return if (playoffsModel == null) {
            emptyList()
        } else {
            // An unknown roundId gives -1, e.g. rounds with ids a and b and roundId c, and the
            // whole block is dropped.
            val selectedRoundIndex = playoffsModel.rounds.indexOfFirst { round -> round.id == roundId }
            if (selectedRoundIndex == -1) {
                emptyList()
            } else {
                val duelsItems = playoffDuelsUIMapper.mapRoundDuels(
                    model = playoffsModel
                        .rounds[selectedRoundIndex],
                    expandedIds = expandedIds,
                )
                // Checking for duels before adding anything keeps a round without duels from
                // rendering a lone spacer and header.
                if (duelsItems.isEmpty()) {
                    emptyList()
                } else {
                    mutableListOf<ListItem>().apply {
                        add(
                            VerticalSpaceUIModel(
                                id = "playoff_items_top_space",
                                sizeDp = 16,
                            )
                        )
                        // The header gets all rounds plus the selected id; when it returns null
                        // the duel rows follow the spacer directly.
                        playoffDuelsUIMapper.mapDuelsHeader(
                            playoffRoundsStages = playoffsModel.rounds,
                            roundId = roundId,
                            backgroundMainType = BackgroundMainType.TOP_ROUNDED,
                        )?.let(::add)
                        addAll(duelsItems)
                    }
                }
            }
        }
    }
}
