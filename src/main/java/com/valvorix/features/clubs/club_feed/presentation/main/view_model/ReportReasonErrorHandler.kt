/*
 * Turns any failure while reporting into the ReportDismissed side effect rather than a change of
 * state. The throwable is never inspected, and state is left unchanged.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>.handleReportReasonError(error: Throwable) {
    postSideEffect(ClubFeedMainIntent.ReportDismissed)
}
