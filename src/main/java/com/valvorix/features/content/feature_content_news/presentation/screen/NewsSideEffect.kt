/*
 * Defines the closed set of one-off events the news screen sends beside its state. A `when` over
 * it must cover every case.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface NewsSideEffect {

    object ClearInput : NewsSideEffect

    object HideKeyboard : NewsSideEffect

    /**
     * The position is passed through unchanged, with no range check here.
     */
    data class ScrollToPosition(val position: Int) : NewsSideEffect

    data class SetInput(val text: String) : NewsSideEffect

    object ShowAuthRequired : NewsSideEffect

    object ShowError : NewsSideEffect

    object ShowKeyboard : NewsSideEffect

    object ShowNetworkError : NewsSideEffect

    /**
     * Carries the ComplaintStatus of the finished report.
     */
    data class ShowReportSuccessful(val status: ComplaintStatus) : NewsSideEffect

    object ShowReportError : NewsSideEffect

    object ShowUserBlocked : NewsSideEffect
}
