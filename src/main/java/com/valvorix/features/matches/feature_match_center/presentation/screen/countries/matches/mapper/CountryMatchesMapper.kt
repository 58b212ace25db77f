/*
 * Flattens a MatchesByCountryScreenState into the ordered list of items the country matches screen
 * renders, so list order is display order. An optional spacer and header banner come first, then a
 * localized title from ResourceManager. Each tournament block follows, with match rows built by
 * CommonMatchCenterUIMapper from the favourite, subscription and calendar id sets. Ad teaser and
 * banner items can follow only the first block, and an optional footer banner ends the list.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_center.BannerAdItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserItem
import com.valvorix.common.common_ui.presentation.ui_model.text.SimpleTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState

internal class CountryMatchesMapper(
    private val commonMatchCenterUIMapper: CommonMatchCenterUIMapper,
    private val resourceManager: ResourceManager
) {
    fun toUiItems(state: MatchesByCountryScreenState): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // This one string is the id prefix for match rows, the suffix of the teaser id and the
        // value given to mapTournament as dateSelected.
        val screenName = "country_screen"
        // Only the teaser decides this flag, not the header, footer or banner models.
        val hasAdBlock = state.adTeaserModel != null
        // The top 8dp spacer exists only together with the header banner.
        state.adsHeaderBannerModel?.let {
            items.add(
                element = VerticalSpaceUIModel(
                    id = "top_offset_match_center_by_country_screen_item_id",
                    sizeDp = 8
                )
            )
            items.add(
                element = AdsHeaderBannerUIModel(
                    id = "match_center_by_country_header_banner_item_id",
                    adUnitId = it.adUnitId,
                    0,
                    8
                )
            )
        }
        items.add(
            element = SimpleTitleUIModel(
                id = "title_match_center_by_country_screen_item_id",
                text = resourceManager.getString(
                    StringResourceIds.countryMatchesTitle,
                    state.countryName
                )
            )
        )
        // Favourites become a set of match ids for lookups, and duplicate entries collapse.
        val favoriteMatchesIds = state.favoriteMatchesInfo.map { it.matchId }.toSet()
        // A null list adds no blocks, leaving just the title and any header and footer banners.
        state.tournamentsMatches?.forEachIndexed { index, it ->
            val matchesUi = commonMatchCenterUIMapper.mapMatches(
                matches = it.matches,
                idPrefix = screenName,
                favoriteMatchesIds = favoriteMatchesIds,
                subscribedMatchesIds = state.subscribedMatchesIds,
                matchesSavedToCalendarIds = state.matchesSavedToCalendarIds,
                isLastGroup = !hasAdBlock || index != 0,
            )
            val tournamentUI = commonMatchCenterUIMapper.mapTournament(
                tournament = it.tournament,
                dateSelected = screenName,
                isSingleTournament = matchesUi.isEmpty(),
            )
            // The teaser follows only the first block and only if that block mapped to at least
            // one row. If the first block is empty, the teaser is dropped, not moved to a later
            // block.
            val withBanner = index == 0 && matchesUi.isNotEmpty()
            items.add(element = tournamentUI)
            items.addAll(matchesUi)
            state.adTeaserModel?.takeIf { withBanner }?.let { ad ->
                items.add(
                    MatchTeaserItem(
                        id = "${ad.id}$screenName",
                        redirectUrl = ad.url,
                        logoUrl = ad.logo,
                        backgroundColor = ad.backgroundColor,
                        textColor = ad.textColor,
                        text = ad.text,
                        onClickAd = ad.onClickAd
                    )
                )
            }
            // Unlike the teaser, the banner ad follows the first block even when it has no match
            // rows.
            if (index == 0) {
                state.adsBannerModel?.let {
                    items.add(
                        element = BannerAdItem(
                            id = screenName + "_match_center_banner_ad_item_id",
                            bannerAdModel = it
                        )
                    )
                }
            }
            // Putting the tournament UI id in the spacer id keeps spacer ids distinct as long as
            // tournament ids differ.
            items.add(
                VerticalSpaceUIModel(
                    id = "${screenName}_block_item_offset_tournament_${tournamentUI.id}_item_id",
                    sizeDp = 8
                )
            )
        }
        // The footer is added only when both the footer model and its adUnitId are non-null.
        state.adsFooterBannerModel?.adUnitId?.let {
            items.add(
                element = AdsFooterBannerUIModel(
                    id = "footer_banner_item_id",
                    adUnitId = it
                )
            )
        }
        return items
    }
}
