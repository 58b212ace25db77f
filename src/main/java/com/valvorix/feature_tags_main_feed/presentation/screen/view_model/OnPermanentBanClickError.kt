package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The error value is ignored; any failure ends in the same ShowError event.
 */
internal suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.onPermanentBanError(
    error: Throwable,
) {
    postSideEffect(ComplaintReportEvent.ShowError)
}
