/*
 * Applies a successful matches response. It stores the response through the reducer, requests the
 * teaser ad and hands any success to updateAdsState, then calls finishLoading.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun AllMatchesViewModel.loadMatches(
    intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    matches: MatchCenterResponse,
) {
    intent.reduce { reducer.setMatchCenterResponse(state, matches) }
    teaserAdInteractor()
        .execute()
        .onSuccessSuspend { updateAdsState(intent, it) }
    // This is reached after the teaser request whatever its outcome, because only a teaser success
    // is handled above.
    finishLoading()
}
