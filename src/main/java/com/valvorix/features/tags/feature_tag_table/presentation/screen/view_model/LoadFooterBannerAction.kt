/*
 * Stores an already loaded footer banner in screen state by passing it to the reducer's
 * setAdsSettings inside an Orbit reduce; no loading happens here.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.applyFooterBanner(
    intent: SimpleSyntax<TableScreenState, *>,
    banner: AdsFooterBannerModel,
) {
    intent.reduce { stateReducer.setAdsSettings(state, banner) }
}
