/*
 * Turns a MatchSquadScreenState into the flat list of items the squad screen renders.
 * mapToViewItems picks one of two builders by match state: live or ended matches use
 * buildAltItems, and every other state, including null data, uses buildDefaultItems. Both builders
 * lay out the same sequence: a top space, the optional ads banner, the lineup items, then the top
 * players, popular lineup and short info blocks, each preceded by a 16dp space only when it is
 * non-empty, and finally an 8dp bottom space. The finished list then loses the spacer that
 * directly follows the ads banner, if there is one.
 */
package com.valvorix.features.match.feature_match_squad.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState

internal class MatchSquadScreenUIMapper(
    private val matchSquadMainUIMapper: MatchSquadLineUpMapper,
    private val matchSquadTeamsTopPlayersUIMapper: MatchSquadTeamsTopPlayersUIMapper,
    private val matchSquadTeamsPopularLineupUIMapper: MatchSquadTeamsPopularLineupUIMapper,
    private val matchSquadTeamsShortInfoUIMapper: MatchSquadTeamsShortInfoUIMapper
) {

    /**
     * The top space always comes first and sits before the banner, so removeSpaceAfterAds never
     * removes it; it removes only a spacer that follows the banner.
     */
    private fun MatchSquadScreenState.buildDefaultItems(): List<ListItem> = buildList {
        VerticalSpaceUIModel(
            id = "match_squad_screen_top_space_item_id",
            sizeDp = 16
        ).run(::add)
        adsHeaderBannerUIModel?.run(::add)

        // The lineup mapper's result is filtered to ListItem, so any element of another type is
        // silently dropped instead of failing a cast.
        addAll(matchSquadMainUIMapper.createSquadItems(
            squad = data?.teams,
            selectedViewType = selectedViewType,
            selectedSquadTeamId = selectedSquadTeamId,
            expandedGroupType = expandedGroupType
        ).filterIsInstance<ListItem>())

        // The whole state is passed so the mapper can read both team models, the selected team id
        // and both teams' top players; an empty result skips both the block and its spacer.
        val topPlayersItems = matchSquadTeamsTopPlayersUIMapper.buildTopPlayersItems(this@buildDefaultItems)
        if (topPlayersItems.isNotEmpty()) {
            VerticalSpaceUIModel(
                id = "match_squad_teams_top_players_item_id",
                sizeDp = 16
            ).run(::add)
            addAll(topPlayersItems)
        }

        val popularLineupItems = matchSquadTeamsPopularLineupUIMapper.buildPopularLineupItems(this@buildDefaultItems)
        if (popularLineupItems.isNotEmpty()) {
            VerticalSpaceUIModel(
                id = "match_squad_teams_popular_lineup_item_id",
                sizeDp = 16
            ).run(::add)
            addAll(popularLineupItems)
        }

        // data?.clock is passed as the short-info model; null data or a null clock gives no block
        // and no spacer.
        val shortInfoItems = matchSquadTeamsShortInfoUIMapper.buildShortInfoItems(
            matchClock = data?.clock
        )
        if (shortInfoItems.isNotEmpty()) {
            VerticalSpaceUIModel(
                id = "match_squad_teams_short_info_space_item_id",
                sizeDp = 16
            ).run(::add)
            addAll(shortInfoItems)
        }

        // The bottom space is always added, so even with no data the list still holds the top and
        // bottom spacers.
        VerticalSpaceUIModel(
            id = "match_squad_screen_bottom_space_item_id",
            sizeDp = 8
        ).run(::add)
    }

    /**
     * Mirrors buildDefaultItems step by step; only the lineup call (createSquadItemsWithTopSpace)
     * and the spacer ids for the top players and popular lineup blocks differ, so the two builders
     * must be kept in step when either one changes.
     */
    private fun MatchSquadScreenState.buildAltItems(): List<ListItem> = buildList {
        VerticalSpaceUIModel(
            id = "match_squad_screen_top_space_item_id",
            sizeDp = 16
        ).run(::add)
        adsHeaderBannerUIModel?.run(::add)

        addAll(matchSquadMainUIMapper.createSquadItemsWithTopSpace(
            squad = data?.teams,
            selectedViewType = selectedViewType,
            selectedSquadTeamId = selectedSquadTeamId,
            expandedGroupType = expandedGroupType
        ).filterIsInstance<ListItem>())

        val topPlayersItems = matchSquadTeamsTopPlayersUIMapper.buildTopPlayersItems(this@buildAltItems)
        if (topPlayersItems.isNotEmpty()) {
            VerticalSpaceUIModel(
                id = "teams_top_players_item_id",
                sizeDp = 16
            ).run(::add)
            addAll(topPlayersItems)
        }

        val popularLineupItems = matchSquadTeamsPopularLineupUIMapper.buildPopularLineupItems(this@buildAltItems)
        if (popularLineupItems.isNotEmpty()) {
            VerticalSpaceUIModel(
                id = "teams_popular_lineup_item_id",
                sizeDp = 16
            ).run(::add)
            addAll(popularLineupItems)
        }

        val shortInfoItems = matchSquadTeamsShortInfoUIMapper.buildShortInfoItems(
            matchClock = data?.clock
        )
        if (shortInfoItems.isNotEmpty()) {
            VerticalSpaceUIModel(
                id = "match_squad_teams_short_info_space_item_id",
                sizeDp = 16
            ).run(::add)
            addAll(shortInfoItems)
        }

        VerticalSpaceUIModel(
            id = "match_squad_screen_bottom_space_item_id",
            sizeDp = 8
        ).run(::add)
    }

    /**
     * Finds the first HeaderAdsBannerUIModel and, if the very next item is a VerticalSpaceUIModel,
     * returns a copy without that one spacer; otherwise it wraps the list unchanged. Example:
     * [space, banner, space, lineup] becomes [space, banner, lineup], while [space, lineup] with
     * no banner is returned as is. At most one spacer is removed, and only the first banner is
     * considered.
     */
    private fun List<ListItem>.removeSpaceAfterAds(): ViewRenderItems {
        val adsIndex = indexOfFirst { it is HeaderAdsBannerUIModel }
        if (adsIndex != -1) {
            val mutable = this.toMutableList()
            val nextIndex = adsIndex + 1
            // getOrNull covers a banner that is the last item: it yields null, which fails the
            // type check, and the list is kept unchanged.
            if (mutable.getOrNull(nextIndex) is VerticalSpaceUIModel) {
                mutable.removeAt(nextIndex)
                return ViewRenderItems(mutable)
            }
        }
        return ViewRenderItems(this)
    }

    /**
     * MATCH_ENDED and MATCH_LIVE take the alternate layout; null data or any other state falls to
     * the default, and both results pass through removeSpaceAfterAds.
     */
    fun mapToViewItems(state: MatchSquadScreenState): ViewRenderItems =
        if (state.data?.matchState == MatchState.MATCH_ENDED || state.data?.matchState == MatchState.MATCH_LIVE) {
            state.buildAltItems()
        } else {
            state.buildDefaultItems()
        }.removeSpaceAfterAds()
}
