/*
 * Builds a short Match domain model from a match query result, combining its id with a state and
 * tabs produced by the two injected mappers.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.Match
import com.valvorix.core.core_network.GetMatchShortInfoQuery.StatMatch

class MatchMapper(
    private val matchTabsMapper: MatchTabsMapper,
    private val matchHelperMapper: MatchHelperMapper,
) {

    fun map(match: StatMatch): Match {
        val matchState: MatchState = matchHelperMapper.mapMatchState(match.status)
        return Match(
            matchId = match.id,
            tabs = matchTabsMapper.mapTabs(match.tabs?.map { it?.matchTabFragment }),
            matchState = matchState
        )
    }
}
