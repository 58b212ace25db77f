package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.core.core_network.models.news.NewsResponse
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> TagTournamentTransfersViewModel.reduceNextNews(
    intent: SimpleSyntax<TagTournamentTransfersState, SE>,
    news: NewsResponse,
) {
    // Reduces against the state current at this moment, not a copy taken before the fetch.
    intent.reduce {
        commonStateReducer.applyNews(news, state)
    }
}
