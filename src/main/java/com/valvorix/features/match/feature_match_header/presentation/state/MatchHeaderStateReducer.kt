/*
 * Produces new match header screen states as immutable copies, one method per kind of change. The
 * Data-suffixed methods, setPollData and setHeaderData route data, poll and flags through the UI
 * mapper to rebuild renderedData. The other single-field setters change one field and leave
 * renderedData as it was.
 */
package com.valvorix.features.match.feature_match_header.presentation.state

import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.features.match.feature_match_header.presentation.mapper.MatchHeaderUIMapper
import javax.inject.Inject

class MatchHeaderStateReducer @Inject constructor(
    private val matchHeaderUIMapper: MatchHeaderUIMapper,
) {
    /**
     * Starts from a fresh default state, so any earlier data, poll, flags and share link are
     * dropped.
     */
    fun showLoading() = MatchHeaderScreenState(loading = true)

    /**
     * Like showLoading, this discards every other field and keeps only the error.
     */
    fun showError(error: Throwable) = MatchHeaderScreenState(error = error)

    fun setFavoriteMatch(
        state: MatchHeaderScreenState,
        isFavorite: Boolean,
    ): MatchHeaderScreenState = state.copy(isFavoriteMatch = isFavorite)

    fun setSavedToCalendar(
        state: MatchHeaderScreenState,
        isSavedToDeviceCalendar: Boolean,
    ): MatchHeaderScreenState = state.copy(isSavedToDeviceCalendar = isSavedToDeviceCalendar)

    fun setSubscriptionLoading(
        isLoading: Boolean,
        state: MatchHeaderScreenState,
    ): MatchHeaderScreenState = state.copy(loadingChangeSubscriptionStatus = isLoading)

    /**
     * The poll is written first and the mapper then reads it back from that copy, so the new poll,
     * not the old one, shapes the rendered model. hideTime comes from the calendar flag, which
     * this copy does not change.
     */
    fun setPollData(
        state: MatchHeaderScreenState,
        pollData: MatchPoll,
    ): MatchHeaderScreenState {
        return state
            .copy(matchPollData = pollData)
            .let {
                it.copy(
                    renderedData = matchHeaderUIMapper.mapToUIModel(
                        matchData = it.data,
                        matchPoll = it.matchPollData,
                        isFavoriteMatch = it.isFavoriteMatch,
                        hideTime = state.isSavedToDeviceCalendar,
                    ),
                )
            }
    }

    /**
     * Example: a state with isFavoriteMatch true and a poll, called with false, gets the flag set
     * to false. It then gets a UI model mapped from its data, that poll, false, and its calendar
     * flag as hideTime.
     */
    fun setFavoriteMatchAndData(
        state: MatchHeaderScreenState,
        isFavorite: Boolean,
    ): MatchHeaderScreenState {
        return state
            .copy(isFavoriteMatch = isFavorite)
            .let {
                it.copy(
                    renderedData = matchHeaderUIMapper.mapToUIModel(
                        matchData = it.data,
                        matchPoll = state.matchPollData,
                        isFavoriteMatch = it.isFavoriteMatch,
                        hideTime = state.isSavedToDeviceCalendar,
                    ),
                )
            }
    }

    fun setSavedToCalendarAndData(
        state: MatchHeaderScreenState,
        isSavedToDeviceCalendar: Boolean,
    ): MatchHeaderScreenState {
        return state
            .copy(isSavedToDeviceCalendar = isSavedToDeviceCalendar)
            .let {
                it.copy(
                    renderedData = matchHeaderUIMapper.mapToUIModel(
                        matchData = it.data,
                        matchPoll = it.matchPollData,
                        isFavoriteMatch = it.isFavoriteMatch,
                        hideTime = it.isSavedToDeviceCalendar,
                    ),
                )
            }
    }

    fun setShareLink(
        state: MatchHeaderScreenState,
        shareLink: String,
    ): MatchHeaderScreenState {
        return state.copy(shareLink = shareLink)
    }

    /**
     * Clears loading and error, and maps the incoming headerData rather than state.data, because
     * the new data is only stored in this same copy.
     */
    fun setHeaderData(
        state: MatchHeaderScreenState,
        headerData: MatchHeaderData,
    ): MatchHeaderScreenState =
        state.copy(
            loading = false,
            error = null,
            renderedData = matchHeaderUIMapper.mapToUIModel(
                matchData = headerData,
                matchPoll = state.matchPollData,
                isFavoriteMatch = state.isFavoriteMatch,
                hideTime = state.isSavedToDeviceCalendar,
            ),
            data = headerData,
        )

    /**
     * Patches isUserSubscribed in both data and the already rendered model without calling the
     * mapper. When either of them is null it stays null, so the flag is not recorded there.
     */
    fun updateLoadingChangeSubscription(
        state: MatchHeaderScreenState,
        isSubscribed: Boolean,
    ): MatchHeaderScreenState =
        state
            .copy(
                data = state.data?.copy(
                    isUserSubscribed = isSubscribed,
                ),
            )
            .let {
                it.copy(
                    renderedData = it.renderedData?.copy(
                        isUserSubscribed = isSubscribed,
                    ),
                )
            }
}
