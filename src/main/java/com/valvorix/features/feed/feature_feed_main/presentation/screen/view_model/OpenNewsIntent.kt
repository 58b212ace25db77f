package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OpenNewsIntent(
    private val link: String,
    private val viewModel: MainFeedSportsViewModel,
    private val newsId: String
) {

    suspend operator fun invoke(context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>) {
        // A non-empty link takes priority and opens the league screen. An empty link falls back to
        // opening the team screen with newsId.
        if (link.isNotEmpty()) {
            viewModel.router.showLeagueScreen(link)
        } else {
            viewModel.router.showTeamScreen(newsId)
        }
    }
}
