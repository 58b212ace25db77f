/*
 * Puts a loaded footer banner ad into screen state: the common reducer builds the new state from
 * the current one inside an Orbit reduce block, whose result replaces it.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TagTeamTransfersViewModel.reduceWithAdsItemAction(
    footerBannerAd: AdsFooterBannerModel,
    context: SimpleSyntax<TagTeamTransfersState, *>,
) {
    context.reduce { commonReducer.reduceWithAdsItem(state, footerBannerAd) }
}
