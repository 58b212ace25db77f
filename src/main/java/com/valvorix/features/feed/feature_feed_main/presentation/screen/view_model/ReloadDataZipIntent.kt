package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.domain.models.MainFeedData
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataZipIntent(
    private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) {

    suspend operator fun invoke(
        pair: Pair<FeedDataModel, Boolean>,
        list: List<@JvmSuppressWildcards Any?>
    ): MainFeedData {
        // Feed data and the rate-us flag come from the pair. The ad fields are read from the
        // current state, so a reload keeps the ads already held in state.
        val (feedDataModel, showRateUs) = pair
        return MainFeedData(
            list = list,
            showRateUs = showRateUs,
            feedDataModel = feedDataModel,
            teaserAd = intent.state.teaserAd,
            bookmakersWidgetAd = intent.state.bookmakersWidgetAd
        )
    }
}
