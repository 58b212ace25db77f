package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The slot is a footer banner model. It is merged into the current state, while the header banner
 * goes through applyAdBanner.
 */
internal suspend fun SimpleSyntax<TagTeamMatchesScreenState, *>.applyAdSlot(
    model: TagTeamMatchesViewModel,
    slot: AdsFooterBannerModel,
) = reduce {
    with(model.screenStateReducer) {
        applyFooterBannerData(
            screenState = state,
            adsFooterBannerModel = slot,
        )
    }
}
