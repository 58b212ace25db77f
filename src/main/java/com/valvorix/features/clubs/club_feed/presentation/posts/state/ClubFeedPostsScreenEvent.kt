/*
 * One-off signals from the report flow: ShowReportSuccessful carries the resulting complaint
 * status, and the three objects carry no data.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.state

import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface ClubFeedPostsScreenEvent {

    data class ShowReportSuccessful(val status: ComplaintStatus) : ClubFeedPostsScreenEvent

    object ReportDismissed : ClubFeedPostsScreenEvent

    object ReportConfirmed : ClubFeedPostsScreenEvent

    object ReportCancelled : ClubFeedPostsScreenEvent
}
