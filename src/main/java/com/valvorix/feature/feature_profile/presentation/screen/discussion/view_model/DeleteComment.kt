/*
 * Routes a delete request for comment id to either the current-user or the another-user deletion
 * on the view model, chosen by currentUserComment.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

internal suspend fun deleteComment(
    currentUserComment: Boolean,
    viewModel: DiscussionViewModel,
    id: String,
) {
    if (currentUserComment) {
        viewModel.deleteCurrentUserComment(id)
    } else {
        viewModel.deleteAnotherUserComment(id)
    }
}
