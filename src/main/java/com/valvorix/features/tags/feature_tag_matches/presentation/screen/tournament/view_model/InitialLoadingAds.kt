package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Успешная загрузка рекламного баннера. Передает баннер
 * в reducer для обновления состояния экрана.
 *
 * Вызывается из TagTournamentMatchesViewModel.initialLoading()
 *
 * @param ads рекламный баннер
 */
internal suspend fun SimpleSyntax<TournamentState, *>.initialLoadingAds(
    model: TagTournamentMatchesViewModel,
    ads: AdsHeaderBannerModel,
) {
    // reduce reads the current state, so a banner that arrives after the matches is added to a
    // state that already holds them.
    reduce { model.screenStateReducer.withAds(state = state, ads = ads) }
}
