/*
 * Events for the complaint report flow: open or close the dialog, and show loading, an error, or
 * success carrying a ComplaintStatus.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen

import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface ComplaintReportEvent {
    object OpenReportDialog : ComplaintReportEvent
    object CloseReportDialog : ComplaintReportEvent
    object ShowReportError : ComplaintReportEvent
    data class ShowReportSuccessful(val status: ComplaintStatus) :
        ComplaintReportEvent

    object ShowReportLoading : ComplaintReportEvent
}
