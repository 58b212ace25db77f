/*
 * Stores a loaded header banner ad in screen state by running the common reducer on the current
 * state inside an Orbit reduce block, whose result becomes the new state.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TagTeamTransfersViewModel.reduceWithAdsAction(
    headerBannerAd: AdsHeaderBannerModel,
    context: SimpleSyntax<TagTeamTransfersState, *>,
) {
    context.reduce { commonReducer.reduceWithAds(state, headerBannerAd) }
}
