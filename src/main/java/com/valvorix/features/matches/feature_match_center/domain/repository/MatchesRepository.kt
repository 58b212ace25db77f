package com.valvorix.features.matches.feature_match_center.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.models.match_center.MatchCenterItem
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse

/**
 * Source of the match center's data: one day's tournaments with their matches (optionally one match
 * state), one country's matches, and the swipe menu hint flag.
 */
interface MatchesRepository {
    suspend fun getMatchesByCountry(countryId: String): Result2<MatchCenterItem>

    suspend fun loadTournamentsWithMatches(selectedDate: String, timeZone: String, matchState: MatchState?): Result2<MatchCenterResponse>

    suspend fun setShownSwipeMenuFlag(shown: Boolean): Result2<Unit>

    suspend fun getShownSwipeMenuFlag(): Result2<Boolean>
}
