package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reads the state current when reduce runs, not a captured copy, then replaces it with the
 * reducer's result carrying the ads.
 */
private suspend fun <SE : Any> SimpleSyntax<TournamentState, SE>.withAds(
    viewModel: TagTournamentMatchesViewModel,
    ads: AdsFooterBannerModel,
) = reduce {
    viewModel.screenStateReducer.withAds(state, ads)
}
