package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Merges the header banner into the current state. The footer banner is applied separately,
 * through applyAdSlot.
 */
internal suspend fun SimpleSyntax<TagTeamMatchesScreenState, *>.applyAdBanner(
    model: TagTeamMatchesViewModel,
    banner: AdsHeaderBannerModel,
) = reduce {
    with(model.screenStateReducer) {
        applyHeaderAdBanner(
            screenState = state,
            adBanner = banner,
        )
    }
}
