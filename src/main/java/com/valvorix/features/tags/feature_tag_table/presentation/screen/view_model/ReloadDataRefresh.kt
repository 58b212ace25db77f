/*
 * Writes a header banner ad model into table screen state through the state reducer. reloadData
 * calls it after the ad interactor succeeds.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.reloadDataRefresh(
    adsHeaderBannerModel: AdsHeaderBannerModel,
    intent: SimpleSyntax<TableScreenState, *>,
) = intent.reduce { stateReducer.setAds(state, adsHeaderBannerModel) }
