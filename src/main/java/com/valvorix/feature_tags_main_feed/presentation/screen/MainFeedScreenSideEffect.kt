package com.valvorix.feature_tags_main_feed.presentation.screen

import com.valvorix.common.common_models.domain.ComplaintStatus

/** One-off messages of the tag main feed: a complaint's outcome, an action's error, a retry offer. */
sealed interface MainFeedScreenSideEffect {
    data class ShowReportSuccessful(val status: ComplaintStatus) : MainFeedScreenSideEffect
    object ShowComplaintSent : MainFeedScreenSideEffect
    object ShowActionError : MainFeedScreenSideEffect
    object ShowRetry : MainFeedScreenSideEffect
    object ShowCommonError : MainFeedScreenSideEffect
}
