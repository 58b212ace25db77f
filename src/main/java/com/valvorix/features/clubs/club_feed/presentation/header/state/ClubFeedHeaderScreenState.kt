/*
 * Immutable snapshot of the club feed header that holds the raw short match teasers, the UI model
 * built from them and an optional ad, plus loading, error and reload-time values.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.state

import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserUiModel

data class ClubFeedHeaderScreenState(
    val renderItems: MatchTeaserUiModel? = null,
    val data: List<ShortTeaserMatchModel>? = null,
    val error: Throwable? = null,
    val loading: Boolean = false,
    val reloadTimeMs: Long = 0,
    val teaserAd: AdTeaserModel? = null
)
