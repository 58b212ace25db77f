package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.event.BooleanEvent

// After a successful delete: publishes a "delete_post" event for this post, then navigates away
internal class OnDeleteUserPostClickSuccessHandler(
    private val viewModel: PostViewModel,
) {
    suspend operator fun invoke(result: String) {
        // The event is published before leaving the screen, and the result string is not read.
        viewModel.eventMediator.publish(BooleanEvent("delete_post", viewModel.postId))
        viewModel.navigator.showSearchScreen()
    }
}
