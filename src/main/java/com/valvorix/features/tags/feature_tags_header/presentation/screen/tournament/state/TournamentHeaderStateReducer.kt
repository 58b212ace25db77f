/*
 * Pure state steps for the tournament header, each returning a copy of the given state. The empty
 * overlay marks loading and the retry overlay marks failure. Neither step touches the loaded
 * fields, so earlier content stays under the overlay.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.tags.TournamentHeaderData
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.mapper.TournamentTagsMapper

/** Turns a tournament header load into the header state; the loading and retry overlays exclude each other. */
class TournamentHeaderStateReducer(
    private val tagsMapper: TournamentTagsMapper,
) {
    fun reduceLoading(state: TagsTournamentHeaderState) = state.copy(showEmptyOverlay = true, showRetryOverlay = false)

    fun reduceLoadFailure(state: TagsTournamentHeaderState) = state.copy(showEmptyOverlay = false, showRetryOverlay = true)

    /**
     * Progress uses mapProgress's default clock, so reducing the same data at a later time can
     * give a different fraction.
     */
    fun reduceInfo(state: TagsTournamentHeaderState, data: TournamentHeaderData, isBlocked: Boolean) = state.copy(
        showEmptyOverlay = false,
        showRetryOverlay = false,
        title = data.name,
        subtitle = data.subtitle,
        tournamentLogoUrl = data.logo,
        secondIconUrl = data.countryFlag,
        tournamentProgress = tagsMapper.mapProgress(data),
        tags = tagsMapper.map(data),
        showContentBlocker = isBlocked,
    )
}
