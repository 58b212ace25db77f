/*
 * Builds lazy list row content that draws the footer ad: a full-width AdsFooterComponent given the
 * fixed "Match Home" literal and the banner model captured when the lambda is created.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent

internal fun MatchScreenFooterAdItem(
    adBanner: AdsFooterBannerUIModel,
): @Composable LazyItemScope.() -> Unit = {
    AdsFooterComponent(Modifier.fillMaxWidth(), "Match Home", adBanner)
}
