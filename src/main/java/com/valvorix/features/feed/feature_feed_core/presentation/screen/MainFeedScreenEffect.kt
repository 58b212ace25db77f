/*
 * Lists every one-off effect the main feed screen can be sent, as a sealed interface so a when
 * over it can cover all cases without an else branch; objects are bare signals and classes carry
 * the values their action needs.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface MainFeedScreenEffect {
    data class ShowUserIcon(val iconUrl: String) : MainFeedScreenEffect

    /**
     * ShowLoading and ShowSportSelection are plain classes, not data classes, so two instances
     * holding equal values are compared by identity and are never equal.
     */
    class ShowLoading(val loading: Boolean) : MainFeedScreenEffect

    class ShowSportSelection(
        val selectedSport: Category,
        val sports: List<Category>,
    ) : MainFeedScreenEffect

    object ShowSportsPicker : MainFeedScreenEffect
    object ShowSearch : MainFeedScreenEffect
    object ShowFeedBack : MainFeedScreenEffect

    object LoadMoreRequested : MainFeedScreenEffect

    data class ShowAllNewsScreen(val selectedSport: Category) : MainFeedScreenEffect

    data class ShowReportSuccessful(val status: ComplaintStatus) : MainFeedScreenEffect

    object RetryRequested : MainFeedScreenEffect

    object ShowRefreshed : MainFeedScreenEffect

    object OpenRateUs : MainFeedScreenEffect
    object DismissScreen : MainFeedScreenEffect
    object ShowErrorSnackbar : MainFeedScreenEffect
    object ScrollToTop : MainFeedScreenEffect
}
