/*
 * Forwards the chosen complaint status to the UI as a ReportSubmitted side effect without touching
 * state. The status is passed through unchanged, and nothing is validated here.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>.reportReason(status: ComplaintStatus) = postSideEffect(ClubFeedMainIntent.ReportSubmitted(status))
