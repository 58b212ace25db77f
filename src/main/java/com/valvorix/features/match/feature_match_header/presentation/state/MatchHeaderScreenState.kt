/*
 * Holds everything the match header screen renders: load and error status, the raw header data and
 * poll alongside the UI model mapped from them, the share link, and the favourite, calendar and
 * subscription-change flags.
 */
package com.valvorix.features.match.feature_match_header.presentation.state

import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderUIModel

data class MatchHeaderScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val shareLink: String = "",
    val renderedData: MatchHeaderUIModel? = null,
    val data: MatchHeaderData? = null,
    val matchPollData: MatchPoll? = null,
    val loadingChangeSubscriptionStatus: Boolean = false,
    val isFavoriteMatch: Boolean = false,
    val isSavedToDeviceCalendar: Boolean = false,
)
