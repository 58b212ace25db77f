/*
 * Writes a header banner into the screen state through the view model's stateReducer, inside the
 * Orbit syntax the caller supplies.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> PersonStatisticsViewModel.reduceHeaderBanner(
    syntax: SimpleSyntax<PersonStatisticsScreenState, SE>,
    banner: AdsHeaderBannerModel
) {
    // The reducer gets the state as it is at reduce time, so the banner is merged into the latest
    // state.
    syntax.reduce { stateReducer.headerBanner(state, banner) }
}
