/*
 * Loads the discussion page for threadId at the current time in epoch seconds, only when
 * alreadyRead is false; null and true both skip the call.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

internal suspend fun commentParentRead(
    alreadyRead: Boolean?,
    viewModel: DiscussionViewModel,
    threadId: String,
) {
    if (alreadyRead == false) {
        viewModel.loadDiscussionPageInteractor.execute(threadId, System.currentTimeMillis() / 1000)
    }
}
