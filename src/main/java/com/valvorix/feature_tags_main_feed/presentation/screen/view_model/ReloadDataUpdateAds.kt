package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.updateAds(
    ui: AdsHeaderBannerModel,
    viewModel: MainFeedViewModel,
) {
    // The banner model goes to the reducer as given. No reload or side effect follows here.
    reduce { viewModel.stateReducer.withAds(state, ui) }
}
