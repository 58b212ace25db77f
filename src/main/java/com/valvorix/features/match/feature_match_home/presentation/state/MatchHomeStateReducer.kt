/*
 * Derives each new MatchScreenState for the match home screen from the current state plus one
 * event, returning a copied state, or the same one when there is nothing to apply. Most updates
 * end in withRenderItems, which asks MatchHomeRenderItemsMapper to rebuild the list from the
 * already updated state, so the mapper sees the new field values. Loading a match and choosing a
 * team or event go through renderState instead, which also copies the selected ids back from the
 * built widgets. Banner, scroll, refresh and bottom-sheet reset updates skip the rebuild, so
 * renderItems keeps its previous content until a later call rebuilds it.
 */
package com.valvorix.features.match.feature_match_home.presentation.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdBettingOddsModel
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.extensions.copyDeep
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.SquadExpandedGroupTypeResolver
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInformationWidgetUIModel
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeRenderItemsMapper

/**
 * Holds no state of its own; the mapper builds the screen list, the player stats mapper builds
 * bottom-sheet items, and the resolver picks which squad group starts expanded.
 */
class MatchHomeStateReducer(
    private val matchScreenUIMapper: MatchHomeRenderItemsMapper,
    private val matchPlayerStatsBottomSheetUIMapper: MatchPlayerStatsUIMapper,
    private val matchSquadExpandedGroupTypeResolver: SquadExpandedGroupTypeResolver,
) {

    fun showLoading(state: MatchScreenState) = state.copy(loadingState = LoadUIStateType.LOADING).withRenderItems()

    fun showError(state: MatchScreenState) = state.copy(loadingState = LoadUIStateType.ERROR).withRenderItems()

    /**
     * Clears only the bottom-sheet items; the main renderItems list is neither cleared nor
     * rebuilt.
     */
    fun resetRenderItems(state: MatchScreenState) = state.copy(bottomSheetRenderItems = ViewRenderItems())

    /**
     * The resolver chooses the expanded squad group from the teams and match state, and the
     * selected squad team defaults to the home team, or an empty id when teams or the home team
     * are missing. renderState then replaces the event and team selections with the ones the
     * mapper reports.
     */
    fun onMatchLoaded(state: MatchScreenState, data: MatchData) = state.copy(
        loadingState = LoadUIStateType.NONE,
        data = data,
        squadExpandedGroupType = matchSquadExpandedGroupTypeResolver.getGroupType(
            teams = data.teams,
            matchState = data.matchState
        ),
        squadSelectedTeamId = data.teams?.homeTeam?.id.orEmpty(),
    ).renderState()

    fun updateBestPlayersStatsButton(
        state: MatchScreenState,
        buttonType: MatchBestPlayersStatsButtonType
    ) = state.copy(bestPlayersStatsButtonSelected = buttonType).withRenderItems()

    fun setHeaderBanner(
        state: MatchScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?
    ): MatchScreenState {
        // A null model returns the same state instance. Neither branch rebuilds renderItems.
        val headerAd = adsHeaderBannerModel ?: return state
        return state.copy(
            adsHeaderBannerUIModel = HeaderAdsBannerUIModel(
                id = HEADER_BANNER_UI_ID,
                adUnitId = headerAd.adUnitId,
                bottomOffsetDp = BANNER_BOTTOM_MARGIN_DP
            )
        )
    }

    fun setFooterBanner(
        state: MatchScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?
    ): MatchScreenState {
        val footerAd = adsFooterBannerModel ?: return state
        return state.copy(
            adsFooterBannerUIModel = AdsFooterBannerUIModel(
                id = FOOTER_BANNER_UI_ID,
                adUnitId = footerAd.adUnitId,
                bottomMarginDp = BANNER_BOTTOM_MARGIN_DP
            )
        )
    }

    /**
     * Acts as a toggle: if HOME-like group X is expanded, passing X collapses to NONE, while
     * passing another group Y expands Y instead, so at most one group is expanded.
     */
    fun toggleSquadGroup(
        state: MatchScreenState,
        groupType: MatchSquadGroupType
    ): MatchScreenState = state.copy(
        squadExpandedGroupType = if (state.squadExpandedGroupType == groupType) {
            MatchSquadGroupType.NONE
        } else {
            groupType
        }
    ).withRenderItems()

    fun selectTeam(state: MatchScreenState, teamId: String) = state.copy(squadSelectedTeamId = teamId).withRenderItems()

    fun selectPlayer(state: MatchScreenState, playerId: String): MatchScreenState {
        // Teams may be null here when no match data is loaded; the mapper receives them as they
        // are.
        val renderItems = matchPlayerStatsBottomSheetUIMapper.mapPlayerStats(
            teams = state.data?.teams,
            playerId = playerId
        )
        return state.copy(bottomSheetRenderItems = renderItems).withRenderItems()
    }

    fun updateSquadViewType(state: MatchScreenState, viewType: MatchSquadViewType) =
        state.copy(squadSelectedViewType = viewType).withRenderItems()

    fun setRefreshing(state: MatchScreenState, isRefreshing: Boolean) =
        state.copy(showSuspendedPlayerTooltip = isRefreshing)

    fun updateUserRoles(state: MatchScreenState, userRoles: Set<UserRole>) =
        state.copy(currentUserRoles = userRoles).withRenderItems()

    fun removePostById(state: MatchScreenState, id: String): MatchScreenState {
        val data = state.data
        // Only UserPost items with this id are removed; other item types with the same id stay. A
        // null feed list becomes empty, and null data stays null.
        return state.copy(
            data = data?.copy(
                tabContentFeed = data.tabContentFeed?.copy(
                    contentFeed = data.tabContentFeed?.contentFeed
                        ?.filterNot { it is UserPost && it.id == id }
                        .orEmpty()
                )
            )
        ).withRenderItems()
    }

    fun applyVote(state: MatchScreenState, data: ContentReactionsData): MatchScreenState {
        val stateData = state.data
        return state.copy(
            data = stateData?.copy(
                tabContentFeed = stateData.tabContentFeed?.copy(
                    contentFeed = stateData.tabContentFeed?.contentFeed
                        ?.map { item ->
                            if (item is UserPost && item.id == data.contentId) {
                                // The matching post goes through copyDeep before its rating
                                // changes. Example: rating 10 with value 2 becomes 12 for VOTE_UP
                                // and 8 for VOTE_DOWN; any other reaction type keeps 10.
                                val post = item.copyDeep()
                                post.copy(
                                    votes = post.voteRatingModel.copy(
                                        voteRating = when (data.reactionType) {
                                            VoteResult.VOTE_UP -> post.voteRatingModel.voteRating + data.value
                                            VoteResult.VOTE_DOWN -> post.voteRatingModel.voteRating - data.value
                                            else -> post.voteRatingModel.voteRating
                                        }
                                    )
                                )
                            } else {
                                // Posts with other ids and all non-post items are kept as the same
                                // instances.
                                item
                            }
                        }
                        .orEmpty()
                )
            )
        ).withRenderItems()
    }

    fun updateItems(state: MatchScreenState, items: List<AdBettingOddsModel>?) =
        state.copy(adsBettingOdds = items).withRenderItems()

    fun updateAds(state: MatchScreenState, adsBannerModel: AdsBannerModel?): MatchScreenState {
        // The banner model is set first so createRenderItems reads the new value; the result
        // matches what withRenderItems would produce.
        val nextState = state.copy(adsBannerModel = adsBannerModel)
        return nextState.copy(
            renderItems = matchScreenUIMapper.createRenderItems(nextState)
        )
    }

    /**
     * The id written here is then overwritten by renderState with the selectedTeamId of the first
     * teams widget the mapper builds, so the value kept is the one the mapper reports, or empty
     * when no such widget exists.
     */
    fun setSelectedId(state: MatchScreenState, id: String): MatchScreenState = state
        .copy(infoWidgetSelectedTeamId = id)
        .renderState()

    /**
     * As with setSelectedId, renderState replaces this id with the selected event of the first
     * events widget, or empty when there is none.
     */
    fun setPrimaryId(state: MatchScreenState, id: String): MatchScreenState = state
        .copy(matchEventSelectedId = id)
        .renderState()

    /**
     * Only stores the position; renderItems is left as it is.
     */
    fun setScrollState(state: MatchScreenState, scrollState: ListScrollPosition) = state.copy(
        initialScrollState = scrollState
    )

    /**
     * The mapper receives this, the state after the caller's copy, so every field the caller
     * changed is already visible to it.
     */
    private fun MatchScreenState.withRenderItems() = copy(
        renderItems = matchScreenUIMapper.createRenderItems(this)
    )

    // Rebuilds render items and reads the selected event and team ids back from them.
    private fun MatchScreenState.renderState(): MatchScreenState {
        // Items are built from the state before the selected ids are replaced, so the mapper sees
        // the ids the caller just set.
        val renderItems = matchScreenUIMapper.createRenderItems(this)
        return copy(
            renderItems = renderItems,
            matchEventSelectedId = findFirstEventId(renderItems.items),
            infoWidgetSelectedTeamId = findHeaderText(renderItems.items)
        )
    }

    /**
     * Returns the selectedTeamId of the first MatchTeamsInformationWidgetUIModel in the list, or
     * empty when the list holds none.
     */
    private fun findHeaderText(renderItems: List<ListItem>): String {
        return (renderItems.firstOrNull { it is MatchTeamsInformationWidgetUIModel } as? MatchTeamsInformationWidgetUIModel)?.selectedTeamId.orEmpty()
    }

    /**
     * Returns the id of the selected event of the first MatchEventsWidgetUIModel, or empty when
     * there is no such widget or it has no selected event.
     */
    private fun findFirstEventId(renderItems: List<ListItem>): String {
        return (renderItems.firstOrNull { it is MatchEventsWidgetUIModel } as? MatchEventsWidgetUIModel)?.selectedEvent?.id.orEmpty()
    }

    companion object {
        /**
         * Public so code outside the reducer can refer to the same banner item ids.
         */
        const val FOOTER_BANNER_UI_ID = "match_home_footer_banner_item_id"
        const val HEADER_BANNER_UI_ID = "match_home_header_banner_item_id"

        /**
         * Used as the bottom offset of the header banner and the bottom margin of the footer
         * banner alike.
         */
        private const val BANNER_BOTTOM_MARGIN_DP = 16
    }
}
