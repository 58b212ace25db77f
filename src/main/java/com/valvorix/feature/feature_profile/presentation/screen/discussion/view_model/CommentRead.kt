/*
 * Loads the discussion page for the view model's thread when a positive millisecond time arrives
 * and alreadyRead is false.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

internal suspend fun commentRead(
    time: Long,
    alreadyRead: Boolean?,
    viewModel: DiscussionViewModel,
) {
    if (time > 0 && alreadyRead == false) {
        // Integer division truncates to seconds, so a time of 5500 passes 5.
        viewModel.loadDiscussionPageInteractor.execute(viewModel.threadId, time / 1000)
    }
}
