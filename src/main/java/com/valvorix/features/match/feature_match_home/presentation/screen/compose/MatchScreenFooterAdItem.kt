package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import kotlin.jvm.functions.Function3

/**
 * Draws the footer ad banner in its own lazy list item. The banner is fixed at construction and
 * the lambda takes no index, so each recomposition shows the same adBanner.
 */
internal class MatchScreenFooterAdItem(
    private val adBanner: AdsFooterBannerUIModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemsScope: LazyItemScope, composer: Composer, changed: Int) {
        // The item is skipped only when the masked bits equal 0x10 and the composer is skipping.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-754577565, changed, -1, "com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreenData.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchScreen.kt:742)")
        }
        // The placement label matches the header banner and the in-list banner.
        com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent(androidx.compose.foundation.layout.SizeKt.h(Modifier, 0f, 1, null), "Match Home", adBanner, composer, 54, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
