/*
 * Passes the teaser matches and the set of favourite match ids straight to MatchTeaserMapper and
 * returns its list items unchanged.
 */
package com.valvorix.features.match.feature_match_table.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper

class TeaserMatchesComponentUIMapper(
    private val matchTeaserUIMapper: MatchTeaserMapper,
) {
    fun mapTeaserMatches(
        teaserMatches: List<TeaserMatchModel>,
        favoriteMatchesIds: Set<String>,
    ): List<ListItem> = matchTeaserUIMapper.mapMatches(teaserMatches, favoriteMatchesIds)
}
