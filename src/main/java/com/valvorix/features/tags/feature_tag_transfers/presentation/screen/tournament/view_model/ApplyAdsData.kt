package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The change is delegated to the view model's commonStateReducer, so this screen follows its
 * shared rules for ad data.
 */
internal suspend fun <SE : Any> SimpleSyntax<TagTournamentTransfersState, SE>.applyAdsData(
    model: TagTournamentTransfersViewModel,
    data: AdsHeaderBannerModel,
) = reduce { with(model.commonStateReducer) { state.withAdsData(data) } }
