/*
 * A closed set of eight cases. Seven are data objects with no payload, each a single shared
 * instance. ReportSuccess is the only case that carries data.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.state

import com.valvorix.common.common_models.domain.ComplaintStatus

/** One-off effects of the club main feed for its fragment. */
sealed class ClubFeedMainIntent {
    data object ShowToastAdminActionBlockForever : ClubFeedMainIntent()
    data object ShowToastAdminActionBlock : ClubFeedMainIntent()
    data object PostDeleteSuccess : ClubFeedMainIntent()
    data object PostDeleteFailure : ClubFeedMainIntent()
    /**
     * As a data class, two ReportSuccess values with the same status compare equal.
     */
    data class ReportSuccess(val status: ComplaintStatus) : ClubFeedMainIntent()
    data object ReportError : ClubFeedMainIntent()
    data object RateUsRequested : ClubFeedMainIntent()
    data object ScrollToFeedBeginning : ClubFeedMainIntent()
}
