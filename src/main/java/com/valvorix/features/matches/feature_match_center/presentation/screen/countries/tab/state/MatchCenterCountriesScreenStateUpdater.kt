/*
 * Applies one change at a time to the countries screen state and runs the mapper right away, so
 * each returned state has render lists that match its data. Callers pass in the latest state and
 * use the returned copy; nothing is stored here. Only withAllCountries and
 * withRecommendedCountries set the load state back to NONE, so after withLoading or withError both
 * lists stay empty until one of them is called, even if the ads or the search text change.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.mapper.MatchCenterCountriesScreenUIMapper
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

class MatchCenterCountriesScreenStateUpdater(
    private val matchCenterCountriesScreenUIMapper: MatchCenterCountriesScreenUIMapper
) {

    /**
     * LOADING makes the mapper return empty lists for both the screen and the sheet. The loaded
     * data stays in the state and shows again once the load state goes back to NONE.
     */
    fun withLoading(state: MatchCenterCountriesScreenState) =
        state.copy(loadUIStateType = LoadUIStateType.LOADING).let(matchCenterCountriesScreenUIMapper::map)

    fun withError(state: MatchCenterCountriesScreenState) =
        state.copy(loadUIStateType = LoadUIStateType.ERROR).let(matchCenterCountriesScreenUIMapper::map)

    fun withAllCountries(
        state: MatchCenterCountriesScreenState,
        allCountries: List<Country>
    ) = state.copy(
        loadUIStateType = LoadUIStateType.NONE,
        allCountries = allCountries
    ).let(matchCenterCountriesScreenUIMapper::map)

    fun withRecommendedCountries(
        state: MatchCenterCountriesScreenState,
        recommendedCountries: List<Country>
    ) = state.copy(
        loadUIStateType = LoadUIStateType.NONE,
        recommendedCountries = recommendedCountries
    ).let(matchCenterCountriesScreenUIMapper::map)

    fun withAdsFooterBanner(
        state: MatchCenterCountriesScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?
    ) = state.copy(adsFooterBannerModel = adsFooterBannerModel)
        .let(matchCenterCountriesScreenUIMapper::map)

    fun withAdsHeaderBanner(
        state: MatchCenterCountriesScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?
    ) = state.copy(adsHeaderBannerModel = adsHeaderBannerModel)
        .let(matchCenterCountriesScreenUIMapper::map)

    /**
     * The mapper does not read this flag, so the sheet list stays as it was and only the flag
     * changes.
     */
    fun withModalBottomSheetShown(state: MatchCenterCountriesScreenState) =
        state.copy(showModalBottomSheet = true)
            .let(matchCenterCountriesScreenUIMapper::map)

    /**
     * Each call re-filters allCountries in the mapper. The text is stored as given and is
     * lowercased only when compared.
     */
    fun withSearchText(
        state: MatchCenterCountriesScreenState,
        text: String
    ) = state.copy(searchText = text).let(matchCenterCountriesScreenUIMapper::map)

    // Hides the bottom sheet and resets the search text
    fun clearSearchText(state: MatchCenterCountriesScreenState) =
        state.copy(showModalBottomSheet = false, searchText = "").let(matchCenterCountriesScreenUIMapper::map)
}
