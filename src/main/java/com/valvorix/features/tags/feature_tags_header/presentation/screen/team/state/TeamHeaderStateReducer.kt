/*
 * Pure state steps for the team header: each returns a changed copy of the state passed in, so the
 * caller must pass back its latest state. Loading and failure change only the two flags, so
 * content from the last load stays on screen.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state

import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.mapper.TeamTagsMapper

/** Turns a team header load into the header state; loading and error exclude each other. */
class TeamHeaderStateReducer(
    private val tagsMapper: TeamTagsMapper,
) {

    fun onLoading(state: TagsTeamHeaderState) = state.copy(isLoading = true, hasError = false)

    fun onError(state: TagsTeamHeaderState) = state.copy(isLoading = false, hasError = true)

    /**
     * Sets every field of the state, so nothing from an earlier load survives; the chips come from
     * TeamTagsMapper.
     */
    fun onDataLoaded(state: TagsTeamHeaderState, data: TeamHeaderData, isContentBlocked: Boolean) = state.copy(
        isLoading = false,
        hasError = false,
        title = data.name,
        subtitle = data.subtitle,
        firstImage = data.logo,
        secondImage = data.countryFlag,
        matchCircles = data.lastMatches,
        tags = tagsMapper.map(data),
        showContentBlocker = isContentBlocked,
    )
}
