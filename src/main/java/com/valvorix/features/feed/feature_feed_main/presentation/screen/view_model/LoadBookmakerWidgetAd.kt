package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>.loadBookmakerWidgetAd(
    model: MainFeedSportsViewModel,
    list: List<FeedItem>
) {
    // The whole list goes to the reducer, which takes the current state as its starting point.
    reduce { model.reducer.bookmakerWidgetAd(state, list) }
}
