package com.valvorix.features.matches.feature_match_center.domain.interactor.all

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse

/** Loads all matches of the day of a moment in time (now by default), optionally of one match state only. */
interface AllMatchesInteractor {
    suspend fun execute(timestamp: Long = System.currentTimeMillis(), state: MatchState? = null): Result2<MatchCenterResponse>
}
