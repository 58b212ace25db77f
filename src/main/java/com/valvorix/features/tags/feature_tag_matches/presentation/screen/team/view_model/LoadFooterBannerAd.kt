package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

// The header banner only triggers loading of the footer banner, whose result is returned.
internal suspend fun TagTeamMatchesViewModel.loadFooterBannerAd(
    banner: AdsHeaderBannerModel,
) = footerBannerAdInteractor()
