package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.core.core_network.models.match_center.MatchCenterItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.mapper.CountryMatchesMapper

/**
 * Each method returns a new copy of the state. Whenever a field the list depends on changes,
 * renderItems is rebuilt from that same copy so the list matches the fields.
 */
class MatchesByCountryStateReducer(
    private val matchesByCountryUIMapper: CountryMatchesMapper,
) {
    fun updateUser(
        state: CountryMatchesState,
        user: UserInfoModel,
    ) = state.copy(currentUserIcon = user.image)

    fun addFavorite(
        state: CountryMatchesState,
        data: FavoriteMatch,
    ): CountryMatchesState {
        // Appends without checking for the same matchId, so adding twice keeps two entries.
        // removeFavorite drops every entry with that id.
        val newState = state.copy(favoriteMatchesInfo = state.favoriteMatchesInfo + data)

        // The mapper must read newState, not state. Mapping the old copy would render the list
        // without the change just made.
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun removeFavorite(
        state: CountryMatchesState,
        matchId: String,
    ): CountryMatchesState {
        val newState =
            state.copy(
                favoriteMatchesInfo = state.favoriteMatchesInfo.filter { it.matchId != matchId },
            )

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateFavorites(
        state: CountryMatchesState,
        info: List<FavoriteMatch>,
    ): CountryMatchesState {
        // Replaces the whole list, so favorites absent from info disappear from the list.
        val newState = state.copy(favoriteMatchesInfo = info)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateAd(
        state: CountryMatchesState,
        adTeaserModel: AdsBannerModel?,
    ): CountryMatchesState {
        val newState = state.copy(adsBannerModel = adTeaserModel)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateAdItem(
        state: CountryMatchesState,
        footer: AdsFooterBannerModel?,
    ): CountryMatchesState {
        val newState = state.copy(adsFooterBannerModel = footer)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateAdBlock(
        state: CountryMatchesState,
        header: AdsHeaderBannerModel?,
    ): CountryMatchesState {
        val newState = state.copy(adsHeaderBannerModel = header)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateCalendarMatches(
        state: CountryMatchesState,
        matchesSavedToCalendarIds: List<CalendarMatch>,
    ): CountryMatchesState {
        // Only the ids are kept, and toSet merges duplicates.
        val newState =
            state.copy(
                matchesSavedToCalendarIds = matchesSavedToCalendarIds.map { it.matchId }.toSet(),
            )
        return newState
    }

    fun addCalendarMatch(
        state: CountryMatchesState,
        matchId: String,
    ): CountryMatchesState {
        // A set, so adding an id that is already saved changes nothing.
        val newState = state.copy(matchesSavedToCalendarIds = state.matchesSavedToCalendarIds + matchId)
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun showLoading(state: CountryMatchesState): CountryMatchesState {
        val newState =
            state.copy(
                loading = false,
                error = true,
            )

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)

        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun showRefreshing(state: CountryMatchesState) =
        state.copy(
            loading = true,
            error = false,
        )

    fun updateMatches(
        state: CountryMatchesState,
        data: MatchCenterItem,
    ): CountryMatchesState {
        // showEmpty looks only at the block count: a block with no matches still counts as
        // content. Subscribed ids are rebuilt from the server data, replacing any local additions
        // or removals. For example, blocks [A(subscribed), B] and [C(subscribed)] give {A, C}.
        val newState =
            state.copy(
                loading = false,
                error = false,
                showEmpty = data.blocks.isEmpty(),
                countryName = data.name,
                tournamentsMatches = data.blocks,
                subscribedMatchesIds =
                    data.blocks
                        .flatMap { it.matches }
                        .filter { it.isSubscribed }
                        .map { it.id }
                        .toSet(),
            )
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)

        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun addSubscribedMatch(
        state: CountryMatchesState,
        matchId: String,
    ): CountryMatchesState {
        // Adding an id already present leaves the set as it was.
        val newState = state.copy(subscribedMatchesIds = state.subscribedMatchesIds + matchId)
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun removeSubscribedMatch(
        state: CountryMatchesState,
        matchId: String,
    ): CountryMatchesState {
        // Removing an absent id leaves the set as it was.
        val newState = state.copy(subscribedMatchesIds = state.subscribedMatchesIds - matchId)
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateAdBanner(
        state: CountryMatchesState,
        adTeaser: AdTeaserModel?,
    ): CountryMatchesState {
        val newState =
            state.copy(
                adTeaserModel = adTeaser,
            )
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun setCollapsed(
        state: CountryMatchesState,
        hasUnread: Boolean?,
    ) = state.copy(
        hasUnreadDiscussions = hasUnread ?: false,
    )
}
