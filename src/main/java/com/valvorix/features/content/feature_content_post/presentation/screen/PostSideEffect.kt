/*
 * Lists the effects the post screen's view model sends alongside state: navigation, dialogs,
 * keyboard, scrolling, input text, and error or loading cues.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ComplaintStatus

internal sealed interface PostSideEffect {
    object NavigateBack : PostSideEffect
    object ShowComplaintForm : PostSideEffect
    object ShowError : PostSideEffect
    object ShowLoading : PostSideEffect
    object ShowKeyboard : PostSideEffect
    object HideKeyboard : PostSideEffect
    object ShowVoteFailed : PostSideEffect
    /**
     * The data classes carry a value and compare by it, while the object cases are singletons.
     */
    data class ShowReportSuccessful(val status: ComplaintStatus) : PostSideEffect
    data class ScrollToPosition(val position: Int) : PostSideEffect
    data class SetInput(val text: String) : PostSideEffect
    object ReportDialogShown : PostSideEffect
    object ReportDialogDismissed : PostSideEffect
}
