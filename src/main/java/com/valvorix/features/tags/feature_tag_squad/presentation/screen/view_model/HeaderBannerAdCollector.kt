/*
 * Applies a loaded header banner ad to the squad screen state: each call runs an Orbit reduce
 * inside the given intent, and the view model's state reducer builds the new state from the
 * current one and the ad.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HeaderBannerAdCollector(
    private val intent: SimpleSyntax<SquadScreenState, *>,
    private val model: SquadViewModel
) {
    suspend operator fun invoke(headerBannerAd: AdsHeaderBannerModel) {
        intent.reduce {
            model.stateReducer.reduceHeaderBannerAd(state, headerBannerAd)
        }
    }
}
