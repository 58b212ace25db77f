/*
 * Passes an ad header banner to the callback only when one exists; a null banner is skipped.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

internal suspend fun loadAdHeaderBannerOptional(
    adHeaderBanner: AdsHeaderBannerModel?,
    onLoaded: suspend (AdsHeaderBannerModel) -> Unit,
) {
    adHeaderBanner?.let { banner ->
        onLoaded(banner)
    }
}
