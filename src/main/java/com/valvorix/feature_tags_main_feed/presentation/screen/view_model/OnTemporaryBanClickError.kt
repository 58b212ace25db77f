package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The error is dropped unread; the user only sees the generic ShowError event.
 */
internal suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.onTemporaryBanError(
    error: Throwable,
) {
    postSideEffect(ComplaintReportEvent.ShowError)
}
