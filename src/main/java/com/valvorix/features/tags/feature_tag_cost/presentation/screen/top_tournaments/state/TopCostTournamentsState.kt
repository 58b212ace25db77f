/*
 * Wraps a TopCostTournamentsUIMapper given at construction and declares no other members or
 * methods.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.state

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.mapper.TopCostTournamentsUIMapper

class TopCostTournamentsState(
    private val topCostTournamentsUIMapper: TopCostTournamentsUIMapper
) {
}
