/*
 * Turns a countries-tab screen state into two flat lists of list items, one for the main screen
 * and one for the bottom sheet, and returns the state with both lists replaced. map calls
 * buildMainItems and buildModalItems, and both give empty lists for any load state other than
 * NONE. The main list is built in a fixed order: optional header ad with its top spacer, title,
 * optional top-countries widget with spacer, search field plus countries, bottom spacer, then the
 * optional footer ad. The sheet list holds the countries that match the search text, or a single
 * empty-result item.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.text.SimpleTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.CountryUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.EmptySearchResultInCountriesUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.SearchCountryUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.TopCountriesWidgetUIModel

import java.util.Locale

/**
 * Keeps no state besides the resource manager, so the output depends only on the input state and
 * the localized title string.
 */
class MatchCenterCountriesScreenUIMapper(
    private val resourceManager: ResourceManager
) {

    /**
     * Both lists are rebuilt from scratch on every call, and the sheet list is built whether or
     * not showModalBottomSheet is set, since neither builder reads that flag.
     */
    fun map(state: MatchCenterCountriesScreenState): MatchCenterCountriesScreenState =
        state.copy(
            renderItems = buildMainItems(state),
            modalBottomSheetRenderItems = buildModalItems(state)
        )

    private fun buildMainItems(state: MatchCenterCountriesScreenState): ViewRenderItems {
        // LOADING or ERROR gives an empty list, so the title and the ads disappear too, not only
        // the countries.
        if (state.loadUIStateType != LoadUIStateType.NONE) return ViewRenderItems()

        val items = mutableListOf<ListItem>()
        // The 16dp spacer is added only together with the header banner; without a banner, the
        // title is the first item.
        state.adsHeaderBannerModel?.let {
            items.add(
                VerticalSpaceUIModel(
                    id = "top_offset_match_center_countries_screen_item_id",
                    sizeDp = 16
                )
            )
            items.add(
                HeaderAdsBannerUIModel(
                    id = "match_center_countries_header_banner_item_id",
                    adUnitId = it.adUnitId,
                    bottomOffsetDp = 0
                )
            )
        }
        items.add(
            SimpleTitleUIModel(
                id = "title_match_center_countries_screen_item_id",
                text = resourceManager.getString(StringResourceIds.matchCenterCountriesTitle)
            )
        )
        // Null when there are no recommended countries, which also drops the 16dp spacer that
        // follows the widget.
        buildTopCountriesItem(state.recommendedCountries)?.let {
            items.add(it)
            items.add(
                VerticalSpaceUIModel(
                    id = "vertical_space_match_center_top_countries_item_id",
                    sizeDp = 16
                )
            )
        }
        // Returns nothing for an empty country list, so the search field is hidden along with the
        // countries.
        items.addAll(buildCountryItems(state.allCountries))
        items.add(
            VerticalSpaceUIModel(
                id = "bottom_offset_match_center_countries_screen_item_id",
                sizeDp = 8
            )
        )
        // A footer is added only when the model is non-null.
        state.adsFooterBannerModel?.adUnitId?.let {
            // Also skipped when the model is present but its adUnitId is null.
            items.add(
                AdsFooterBannerUIModel(
                    id = "footer_banner_item_id",
                    adUnitId = it
                )
            )
        }
        return ViewRenderItems(items)
    }

    /**
     * The search field sits directly above the first country. Every row is FLAT except the last,
     * which is BOTTOM_ROUNDED: three countries give FLAT, FLAT, BOTTOM_ROUNDED, and a single
     * country gets BOTTOM_ROUNDED.
     */
    private fun buildCountryItems(allCountries: List<Country>): List<ListItem> =
        if (allCountries.isEmpty()) emptyList()
        else buildList {
            add(
                SearchCountryUIModel(
                    id = "match_center_countries_search_item_id"
                )
            )
            addAll(allCountries.mapIndexed { index, country ->
                CountryUIModel(
                    id = "country_${country.id}_item_id",
                    countryId = country.id,
                    name = country.name,
                    iconUrl = country.imageUrl,
                    backgroundMainType = if (index != allCountries.lastIndex) BackgroundMainType.FLAT
                    else BackgroundMainType.BOTTOM_ROUNDED
                )
            })
        }

    /**
     * takeIf turns an empty list into null so the caller can skip the widget. Each nested row is
     * ROUNDED, unlike the main list rows, and uses the same id pattern as the main list, so a
     * country in both lists has the same id inside and outside the widget.
     */
    private fun buildTopCountriesItem(recommendedCountries: List<Country>): TopCountriesWidgetUIModel? =
        recommendedCountries
            .takeIf { it.isNotEmpty() }
            ?.let {
                TopCountriesWidgetUIModel(
                    id = "top_countries_widget_item_id",
                    countries = it.map { country ->
                        CountryUIModel(
                            id = "country_${country.id}_item_id",
                            countryId = country.id,
                            name = country.name,
                            iconUrl = country.imageUrl,
                            backgroundMainType = BackgroundMainType.ROUNDED
                        )
                    }
                )
            }

    /**
     * Uses the same load-state guard as the main list. Otherwise the list holds the filtered
     * countries followed by an 8dp spacer whose id matches the main list's bottom spacer.
     */
    private fun buildModalItems(state: MatchCenterCountriesScreenState): ViewRenderItems {
        if (state.loadUIStateType != LoadUIStateType.NONE) return ViewRenderItems()

        val items = mutableListOf<ListItem>()
        items.addAll(buildFilteredCountryItems(searchText = state.searchText, allCountries = state.allCountries))
        items.add(
            VerticalSpaceUIModel(
                id = "bottom_offset_match_center_countries_screen_item_id",
                sizeDp = 8
            )
        )
        return ViewRenderItems(items)
    }

    /**
     * An empty allCountries returns nothing, so the sheet shows only the spacer and no
     * empty-result message.
     */
    private fun buildFilteredCountryItems(searchText: String, allCountries: List<Country>): List<ListItem> =
        if (allCountries.isEmpty()) emptyList()
        else {
            buildList {
                val countries = allCountries.filter {
                    // A case-insensitive substring match using Locale.ROOT, so the result does not
                    // depend on the device locale. An empty search text matches every country, and
                    // "ger" keeps both "Germany" and "Niger".
                    it.name.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
                }
                // Corners are worked out on the filtered list, so the last match, not the last
                // country overall, gets BOTTOM_ROUNDED.
                if (countries.isEmpty()) add(
                    EmptySearchResultInCountriesUIModel(
                        id = "empty_search_result_in_countries_item_id"
                    )
                )
                else addAll(countries.mapIndexed { index, country ->
                    CountryUIModel(
                        id = "country_${country.id}_item_id",
                        countryId = country.id,
                        name = country.name,
                        iconUrl = country.imageUrl,
                        backgroundMainType = if (index != countries.lastIndex) BackgroundMainType.FLAT
                        else BackgroundMainType.BOTTOM_ROUNDED
                    )
                })
            }
        }
}
