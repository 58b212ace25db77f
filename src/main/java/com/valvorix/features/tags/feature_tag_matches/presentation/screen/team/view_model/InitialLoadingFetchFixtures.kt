package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel

/**
 * Delegates to fetchFixturesBridge and returns its result to the caller unchanged.
 */
private suspend fun TagTeamMatchesViewModel.initialLoadingFetchFixtures(
    adsBannerModel: AdsFooterBannerModel,
) = fetchFixturesBridge()
