/*
 * Confirms a submitted post report by posting the ShowReportSent side effect through the Orbit
 * intent. The screen state is not reduced, so the confirmation is a one-off event for the UI to
 * show rather than stored state.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun MatchViewModel.onPostReportClick(
    intent: SimpleSyntax<MatchScreenState, MatchHomeEffect>,
    status: ComplaintStatus,
) = with(intent) {
    postSideEffect(MatchHomeEffect.ShowReportSent)
}
