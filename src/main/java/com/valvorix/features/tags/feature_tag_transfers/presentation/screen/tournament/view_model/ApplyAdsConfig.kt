package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applied through reduce so the config lands on the current state; the merge rules belong to
 * commonStateReducer.
 */
internal suspend fun <SE : Any> SimpleSyntax<TagTournamentTransfersState, SE>.applyAdsConfig(
    model: TagTournamentTransfersViewModel,
    config: AdsFooterBannerModel,
) = reduce { with(model.commonStateReducer) { state.withAdsConfig(config) } }
