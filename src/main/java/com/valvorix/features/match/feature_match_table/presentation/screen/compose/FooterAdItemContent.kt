/*
 * Renders the footer banner ad as a full-width item inside the match table's lazy list, passing a
 * fixed screen label and the ad model to the shared footer component.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent

@Composable
internal fun LazyItemScope.FooterAdItemContent(
    adModel: AdsFooterBannerUIModel,
) {
    AdsFooterComponent(
        Modifier.fillMaxWidth(),
        "Match table",
        adModel,
    )
}
