/*
 * Builds the favorites block at the top of the all screen: a header followed either by the
 * favorite match items or by a promo item. The block is empty in two cases: favorites are set but
 * none fall on the loaded day, or no favorites are set and the promo is switched off.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterFavoriteHeaderUIModel
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterFavoritePromoUIModel

internal class FavoriteMatchesUIMapper(
    private val commonMatchCenterUIMapper: CommonMatchCenterUIMapper
) {
    fun mapFavoriteMatches(
        dateSelectedId: String,
        showPromoBlock: Boolean,
        favoriteMatches: List<Match>,
        favoriteMatchesIds: Set<String>,
        subscribedMatchesIds: Set<String>,
        matchesSavedToCalendarIds: Set<String>
    ): List<ListItem> {
        // Favorites are set but none appear in this day's matches, so there is no block at all,
        // not even the promo.
        if (favoriteMatches.isEmpty() && favoriteMatchesIds.isNotEmpty()) return emptyList()
        if (favoriteMatches.isEmpty() && !showPromoBlock) return emptyList()
        val list = mutableListOf<ListItem>()

        list.add(
            MatchCenterFavoriteHeaderUIModel(
                id = dateSelectedId + "_favorite_matches_header_item_id"
            )
        )
        // An empty match list gets this far only when no favorite ids are set and showPromoBlock
        // is true. When matches exist, the header is shown whatever showPromoBlock is.
        if (favoriteMatches.isEmpty()) {
            list.add(
                MatchCenterFavoritePromoUIModel(
                    id = dateSelectedId + "_favorite_matches_promo_item_id"
                )
            )
        } else {
            // isLastGroup set to true gives the last favorite a LAST background. The extra id
            // prefix keeps these ids apart from the same matches listed again under their
            // tournament.
            list.addAll(
                elements = commonMatchCenterUIMapper.mapMatches(
                    matches = favoriteMatches,
                    isLastGroup = true,
                    showTime = true,
                    idPrefix = dateSelectedId + "_favorite_match_block_",
                    favoriteMatchesIds = favoriteMatchesIds,
                    subscribedMatchesIds = subscribedMatchesIds,
                    matchesSavedToCalendarIds = matchesSavedToCalendarIds
                )
            )
        }

        return list
    }
}
