/*
 * Builds the flat item list for the all-matches screen from one AllMatchesScreenState, in a fixed
 * order. First comes a top spacer, or a spacer plus header banner, then the favorites block from
 * FavoriteMatchesUIMapper. Each tournament follows as a header and its matches, with an optional
 * ad teaser and banner after the first tournament and a spacer after every tournament; an optional
 * footer banner ends the list. CommonMatchCenterUIMapper builds the tournament and match items.
 * Nearly every id starts with the selected date, so the same match on two dates gets two ids.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_center.BannerAdItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState

internal class AllScreenItemsMapper(
    private val commonMatchCenterUIMapper: CommonMatchCenterUIMapper,
    private val matchCenterFavoriteMatchesUIMapper: FavoriteMatchesUIMapper,
    private val dateFormatter: DateFormatter
) {

    fun map(state: AllMatchesScreenState): List<ListItem> {
        val contentItems = mutableListOf<ListItem>()
        // Every date-scoped id starts with this string, for example
        // "<date>_match_center_all_header_banner_item_id".
        val dateSelectedId = dateFormatter.formatSlashDate(state.horizontalCalendarState.selectedDate)

        // The let block ends in add, which returns true for a mutable list, so the elvis branch
        // runs only when the banner is null. With a banner the gap is an 8dp spacer plus the
        // banner's own 8dp bottom offset; without one it is a single 16dp spacer. Both spacers
        // share one id because only one of them is ever added.
        state.adsHeaderBannerModel?.let { headerBanner ->
            contentItems.add(
                VerticalSpaceUIModel(id = "${dateSelectedId}_top_offset_match_center_all_screen_item_id", sizeDp = 8)
            )
            contentItems.add(
                HeaderAdsBannerUIModel(
                    id = "${dateSelectedId}_match_center_all_header_banner_item_id",
                    adUnitId = headerBanner.adUnitId,
                    bottomOffsetDp = 8
                )
            )
        } ?: contentItems.add(
            VerticalSpaceUIModel(id = "${dateSelectedId}_top_offset_match_center_all_screen_item_id", sizeDp = 16)
        )

        // The set makes the lookups below constant-time, and duplicate favorite entries collapse
        // into one.
        val favoriteMatchesIds = state.favoriteMatchesInfo.map { it.matchId }.toSet()

        // Favorites are picked only from the matches loaded for this day, in tournament order. A
        // favorite id with no match here adds nothing, and null tournaments give an empty list.
        val favoriteMatches = state.tournamentsMatches?.flatMap { it.matches }?.filter {
            favoriteMatchesIds.contains(it.id)
        }.orEmpty()

        val promoBlockItems = matchCenterFavoriteMatchesUIMapper.mapFavoriteMatches(
            dateSelectedId = dateSelectedId,
            showPromoBlock = state.showPromoBlock,
            favoriteMatches = favoriteMatches,
            favoriteMatchesIds = favoriteMatchesIds,
            subscribedMatchesIds = state.subscribedMatchesIds,
            matchesSavedToCalendarIds = state.matchesSavedToCalendarIds
        )

        contentItems.addAll(promoBlockItems)

        // The 8dp gap follows the favorites block only when that block produced at least one item.
        if (promoBlockItems.isNotEmpty()) {
            contentItems.add(
                VerticalSpaceUIModel(
                    id = "${dateSelectedId}_bottom_offset_promo_block_match_center_all_screen_item_id",
                    sizeDp = 8
                )
            )
        }

        // The model is read once into a local so the null check below smart-casts it inside the
        // loop.
        val adTeaserModel = state.adTeaserModel
        // isLastGroup is false only for the first tournament, and only when a teaser exists. Its
        // last match then gets a MIDDLE background, because the teaser follows it. The last match
        // of every other tournament gets LAST.
        state.tournamentsMatches?.let { list ->
            list.forEachIndexed { index, tournamentsMatches ->

                val tournamentMatches = commonMatchCenterUIMapper.mapMatches(
                    matches = tournamentsMatches.matches,
                    isLastGroup = adTeaserModel == null || index != 0,
                    idPrefix = dateSelectedId,
                    favoriteMatchesIds = favoriteMatchesIds,
                    subscribedMatchesIds = state.subscribedMatchesIds,
                    matchesSavedToCalendarIds = state.matchesSavedToCalendarIds
                )
                // mapMatches drops matches that map to null. If none are left, the header is built
                // with disabled set.
                val firstTournament = commonMatchCenterUIMapper.mapTournament(
                    tournament = tournamentsMatches.tournament,
                    dateSelected = dateSelectedId,
                    isSingleTournament = tournamentMatches.isEmpty()
                )
                // The teaser goes only after the first tournament, and only if that tournament has
                // at least one match item. If the first tournament is empty, no teaser appears
                // anywhere.
                val isNeedToMapTeaser = index == 0 && tournamentMatches.isNotEmpty()
                contentItems.add(firstTournament)
                contentItems.addAll(tournamentMatches)
                if (adTeaserModel != null && isNeedToMapTeaser) {
                    // The id is the teaser's own id with the date string appended, so teaser "t1"
                    // on date string D gets the id "t1D".
                    contentItems.add(
                        MatchTeaserItem(
                            id = adTeaserModel.id + dateSelectedId,
                            redirectUrl = adTeaserModel.url,
                            logoUrl = adTeaserModel.logo,
                            backgroundColor = adTeaserModel.backgroundColor,
                            textColor = adTeaserModel.textColor,
                            text = adTeaserModel.text,
                            teaserHorizontalMargin = adTeaserModel.horizontalMargin
                        )
                    )
                }

                // The banner ad is added once, after the first tournament, its matches and any
                // teaser.
                if (index == 0) {
                    state.adsBannerModel?.let { banner ->
                        contentItems.add(
                            BannerAdItem(
                                id = "${dateSelectedId}_match_center_all_banner_ad_item_id",
                                bannerAdModel = banner
                            )
                        )
                    }
                }

                // The spacer id contains the tournament header id, which already holds the
                // tournament id and the date, so each spacer id is unique per tournament and day.
                contentItems.add(
                    VerticalSpaceUIModel("${dateSelectedId}_block_item_offset_tournament_${firstTournament.id}_item_id", sizeDp = 8)
                )
            }
        }

        // The footer is added only when both the model and its adUnitId are non-null. Its id has
        // no date prefix, unlike the other items.
        state.adsFooterBannerModel?.let { banner ->
            banner.adUnitId?.let { bannerAds ->
                contentItems.add(
                    AdsFooterBannerUIModel(
                        id = "footer_banner_item_id",
                        adUnitId = bannerAds
                    )
                )
            }
        }

        return contentItems
    }
}
