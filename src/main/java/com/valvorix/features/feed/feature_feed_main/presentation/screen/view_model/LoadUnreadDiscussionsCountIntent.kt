package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent

internal suspend fun loadUnreadDiscussionsCount(
    viewModel: MainFeedSportsViewModel,
    count: Int,
) {
    // Only whether any are unread is published; zero or negative gives false.
    viewModel.eventMediator.publish(
        BooleanEvent(
            key = "unread_discussions",
            value = count > 0,
        ),
    )
}
