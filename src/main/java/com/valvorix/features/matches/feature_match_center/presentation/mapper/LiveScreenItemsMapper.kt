/*
 * Builds the live screen item list from LiveMatchesScreenState, in the all screen's order but with
 * no favorites block and no ad teaser. The order is a top spacer or header banner, then each
 * tournament header with its matches, a banner ad after the first tournament, a spacer after each
 * tournament and an optional footer banner. Ids use fixed constants or the "live_screen" prefix in
 * place of a date. A null or empty tournament list gives an empty result with no spacer or ad
 * items.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_center.BannerAdItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesScreenState

internal class LiveScreenItemsMapper(
    private val commonMatchCenterUIMapper: CommonMatchCenterUIMapper,
    private val dateFormatter: DateFormatter
) {
    fun map(state: LiveMatchesScreenState): List<ListItem> {
        // The return inside let leaves map itself, so the final emptyList is reached only for a
        // null or empty tournament list.
        state.tournamentsMatches?.takeIf { it.isNotEmpty() }?.let { listAllMatches ->
            val contentItems = mutableListOf<ListItem>()

            // This is passed to mapMatches as showTime, which the teaser mapper receives as
            // shortType.
            val showTime = true

            // Both top spacers are 8dp here but have different ids. When there is no banner, the
            // gap is 8dp rather than the all screen's 16dp.
            state.adsHeaderBannerModel?.let { headerBanner ->
                contentItems.add(
                    VerticalSpaceUIModel(MATCH_CENTER_LIVE_SCREEN_TOP_OFFSET_ID, sizeDp = 8)
                )
                contentItems.add(
                    HeaderAdsBannerUIModel(
                        id = MATCH_CENTER_LIVE_HEADER_BANNER_ITEM_ID,
                        adUnitId = headerBanner.adUnitId,
                        bottomOffsetDp = 8
                    )
                )
            } ?: contentItems.add(
                VerticalSpaceUIModel(LIVE_SCREEN_TOP_OFFSET_MATCH_CENTER_LIVE_SCREEN_ITEM_ID, sizeDp = 8)
            )

            // isLastGroup is true for every tournament, so each tournament's last match gets the
            // LAST background.
            listAllMatches.forEachIndexed { index, tournamentsMatches ->
                val tournamentMatches = commonMatchCenterUIMapper.mapMatches(
                    matches = tournamentsMatches.matches,
                    isLastGroup = true,
                    showTime = showTime,
                    idPrefix = LIVE_SCREEN_ID,
                    favoriteMatchesIds = state.favoriteMatchesIds,
                    subscribedMatchesIds = state.subscribedMatchesIds,
                    matchesSavedToCalendarIds = state.matchesSavedToCalendarIds
                )
                // "live_screen" fills the date slot of the header id, so header ids stay the same
                // across refreshes.
                val firstTournament = commonMatchCenterUIMapper.mapTournament(
                    tournament = tournamentsMatches.tournament,
                    dateSelected = LIVE_SCREEN_ID,
                    isSingleTournament = tournamentMatches.isEmpty()
                )
                contentItems.add(firstTournament)
                contentItems.addAll(tournamentMatches)

                // The banner ad is added once, right after the first tournament's matches.
                if (index == 0) {
                    state.adsBannerModel?.let { banner ->
                        contentItems.add(
                            BannerAdItem(
                                id = MATCH_CENTER_AL_BANNER_AD_ITEM_ID,
                                bannerAdModel = banner
                            )
                        )
                    }
                }

                // A header id H gives the spacer id
                // "live_screen_block_item_offset_tournament_H_item_id".
                contentItems.add(
                    VerticalSpaceUIModel(
                        id = "${LIVE_SCREEN_ID}${BLOCK_ITEM_OFFSET_TOURNAMENT}${firstTournament.id}$ITEM_ID_SUFFIX",
                        sizeDp = 8
                    )
                )
            }

            // The footer is added only when both the model and its adUnitId are non-null. It uses
            // the same id string as the all screen's footer.
            state.adsFooterBannerModel?.let { banner ->
                banner.adUnitId?.let { url ->
                    contentItems.add(
                        AdsFooterBannerUIModel(
                            id = FOOTER_BANNER_ITEM_ID,
                            adUnitId = url
                        )
                    )
                }
            }
            return contentItems
        }
        return emptyList()
    }

    companion object {
        /**
         * This serves as the match id prefix, as the date slot in tournament header ids and as the
         * start of the spacer ids.
         */
        private const val LIVE_SCREEN_ID = "live_screen"
        private const val BLOCK_ITEM_OFFSET_TOURNAMENT = "_block_item_offset_tournament_"
        private const val LIVE_SCREEN_TOP_OFFSET_MATCH_CENTER_LIVE_SCREEN_ITEM_ID =
            "${LIVE_SCREEN_ID}_top_offset_match_center_live_screen_item_id"
        private const val MATCH_CENTER_LIVE_SCREEN_TOP_OFFSET_ID = "top_offset_match_center_live_header_banner_item_id"
        private const val MATCH_CENTER_LIVE_HEADER_BANNER_ITEM_ID = "match_center_live_header_banner_item_id"
        private const val MATCH_CENTER_AL_BANNER_AD_ITEM_ID = "match_center_al_banner_ad_item_id"
        private const val FOOTER_BANNER_ITEM_ID = "footer_banner_item_id"
        private const val ITEM_ID_SUFFIX = "_item_id"
    }
}
