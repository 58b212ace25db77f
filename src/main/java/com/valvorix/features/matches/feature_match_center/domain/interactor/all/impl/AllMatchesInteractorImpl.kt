/*
 * Loads tournaments with their matches for one day. The timestamp becomes an ISO date string and
 * goes to the repository with the device time zone offset and an optional match state filter.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all.impl

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

internal class AllMatchesInteractorImpl(
    private val matchesRepository: MatchesRepository
) : AllMatchesInteractor {

    /**
     * The date and the offset are worked out on every call, so the offset is the one in effect
     * when execute runs.
     */
    override suspend fun execute(
        timestamp: Long,
        state: MatchState?
    ) = matchesRepository.loadTournamentsWithMatches(selectedDate = DateFormatter.formatIsoDate(timestamp), timeZone = DateFormatter.getTimeZoneOffset(), matchState = state)
}
