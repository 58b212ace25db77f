package com.valvorix.feature.feature_profile.presentation.screen.discussion.state

import com.valvorix.common.common_models.domain.ComplaintStatus

/** One-off events of the discussion screen. */
sealed interface DiscussionSideEffect {
    data object ShowErrorSnackbar : DiscussionSideEffect

    data object VoteErrorSideEffect : DiscussionSideEffect

    data object CommentEditRejected : DiscussionSideEffect

    data object ErrorSideEffect : DiscussionSideEffect

    data object GenericSideEffect : DiscussionSideEffect

    data class CommentDeleteFailed(val id: String) : DiscussionSideEffect

    /** Text for the comment input (the comment being edited). */
    data class SetCommentText(val text: String) : DiscussionSideEffect

    /** The input is cleared (a comment was sent or an edit ended). */
    data object CommentEditFailed : DiscussionSideEffect

    data object ReportFailed : DiscussionSideEffect

    data class ReportStatusChanged(val status: ComplaintStatus) : DiscussionSideEffect

    data object ClearCommentFocus : DiscussionSideEffect
}
