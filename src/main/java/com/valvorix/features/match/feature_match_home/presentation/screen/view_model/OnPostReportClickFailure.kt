/*
 * Maps a failed post report to the report-specific error effect.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The error is not inspected, and any failure posts the same ShowReportError side effect for the
 * view to handle.
 */
internal suspend fun SimpleSyntax<MatchScreenState, MatchHomeEffect>.onPostReportClickFailure(error: Throwable) {
    postSideEffect(MatchHomeEffect.ShowReportError)
}
