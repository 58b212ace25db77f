/*
 * Holds what the countries tab shows: loaded countries, ad models, search text and sheet
 * visibility as inputs, and the two render lists derived from them by the mapper.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType

/**
 * The two render lists match the other fields only after a map call; a plain copy of a field
 * leaves them as they were.
 */
data class MatchCenterCountriesScreenState(
    val loadUIStateType: LoadUIStateType = LoadUIStateType.NONE,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val allCountries: List<Country> = emptyList(),
    val recommendedCountries: List<Country> = emptyList(),
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val showModalBottomSheet: Boolean = false,
    val modalBottomSheetRenderItems: ViewRenderItems = ViewRenderItems(),
    val searchText: String = ""
)
