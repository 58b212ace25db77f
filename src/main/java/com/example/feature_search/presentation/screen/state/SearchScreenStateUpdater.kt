/*
 * Builds each new SearchScreenState by copying the previous one. withRecommendations stores its
 * rows in both data and recommendations. withSearchValue and withSearchError later put that cached
 * list back into data. withSearchData replaces data with mapped results. A banner row is appended
 * only when the list is non-empty and the state already holds a banner model with a non-null
 * adUnitId, so withAdsFooterBanner must run before a list is built for the banner to appear.
 */
package com.example.feature_search.presentation.screen.state

import com.example.feature_search.presentation.screen.mapper.SearchUIMapper
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.search.SearchResultModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.core.core_network.models.SearchRecommendationsResponse

class SearchScreenStateUpdater(
    private val searchUIMapper: SearchUIMapper,
) {

    fun withAdsFooterBanner(state: SearchScreenState, adsFooterBannerModel: AdsFooterBannerModel?): SearchScreenState {
        return state.copy(
            adsFooterBannerModel = adsFooterBannerModel
        )
    }

    fun withProfileIcon(state: SearchScreenState, image: String): SearchScreenState {
        return state.copy(
            profileIcon = image,
        )
    }

    /**
     * Replaces shown results with the cached recommendations and clears any error. If
     * recommendations were never loaded, data gets the default ViewRenderItems().
     */
    fun withSearchValue(state: SearchScreenState, value: String): SearchScreenState {
        return state.copy(
            searchValue = value,
            loading = false,
            data = state.recommendations,
            error = null
        )
    }

    /**
     * Uses the same fallback to recommendations as withSearchValue, but stores the given error.
     */
    fun withSearchError(
        state: SearchScreenState,
        value: String,
        error: Throwable,
    ): SearchScreenState {
        return state.copy(
            searchValue = value,
            loading = false,
            data = state.recommendations,
            error = error
        )
    }

    fun withSearchData(
        state: SearchScreenState,
        data: SearchResultModel,
        value: String,
    ): SearchScreenState {
        // mapTags flags the last result row as endOfTheList. The banner added below comes after
        // that row and is not flagged.
        val viewList = searchUIMapper.mapTags(data.searchResult).toMutableList<ListItem>()
        // Ads footer banner goes after the results when there are any
        if (viewList.isNotEmpty()) {
            val adsFooterBanner = state.adsFooterBannerModel
            if (adsFooterBanner != null) {
                val adUnitId = adsFooterBanner.adUnitId
                if (adUnitId != null) {
                    viewList.add(
                        AdsFooterBannerUIModel(
                            id = "ads_footer_banner_item_id",
                            adUnitId = adUnitId,
                            8
                        )
                    )
                }
            }
        }
        // The error is taken from the search result rather than cleared.
        return state.copy(
            searchValue = value,
            loading = false,
            data = ViewRenderItems(viewList),
            error = data.error
        )
    }

    fun withRecommendations(
        state: SearchScreenState,
        data: SearchRecommendationsResponse,
    ): SearchScreenState {
        // groupBy keeps the order in which each type first appears. For example, items typed
        // PLAYERS, TOURNAMENTS, PLAYERS give a PLAYERS header with two rows, then a TOURNAMENTS
        // header with one.
        val groupedByType = data.items.groupBy { it.recommendationsTagsType }
        val viewList = mutableListOf<ListItem>()
        groupedByType.forEach { (type, items) ->
            viewList.add(searchUIMapper.buildTypeHeader(type))
            viewList.addAll(searchUIMapper.mapTags(items))
        }
        if (viewList.isNotEmpty()) {
            val adsFooterBanner = state.adsFooterBannerModel
            if (adsFooterBanner != null) {
                val adUnitId = adsFooterBanner.adUnitId
                if (adUnitId != null) {
                    viewList.add(
                        AdsFooterBannerUIModel(
                            id = "ads_footer_banner_item_id",
                            adUnitId = adUnitId,
                            8
                        )
                    )
                }
            }
        }
        // searchValue is left unchanged. The same list is also kept as recommendations, so later
        // search-value updates can restore it.
        return state.copy(
            loading = false,
            data = ViewRenderItems(viewList),
            recommendations = ViewRenderItems(viewList),
            error = null
        )
    }
}
