/*
 * Applies screen events for the matches-by-country screen as transformations of
 * MatchesByCountryScreenState: each method takes the current state and returns a copy with some
 * fields changed. Most methods change one or more fields, then pass the whole new state to
 * CountryMatchesMapper.toUiItems and wrap the result in ViewRenderItems, so the list reflects the
 * latest favorites, calendar, subscription, ad and match data. updateUser, showRefreshing and
 * setCollapsed only copy fields and leave renderItems as it was. The reducer keeps nothing but the
 * mapper, so each call must receive the state returned by the previous one or earlier changes are
 * lost.
 */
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

internal class MatchesByCountryStateReducer(
    private val matchesByCountryUIMapper: CountryMatchesMapper,
) {
    /**
     * Only the icon changes; renderItems is left as it was.
     */
    fun updateUser(
        state: MatchesByCountryScreenState,
        user: UserInfoModel,
    ) = state.copy(currentUserIcon = user.image)

    fun addFavorite(
        state: MatchesByCountryScreenState,
        data: FavoriteMatch,
    ): MatchesByCountryScreenState {
        // Appends without checking for an entry with the same matchId, so adding a favorite twice
        // leaves two entries; removeFavorite drops every entry with that id.
        val newState = state.copy(favoriteMatchesInfo = state.favoriteMatchesInfo + data)

        // The mapper must receive newState rather than state so the rebuilt items include the
        // change; mapping the old state would render the list one step behind.
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun removeFavorite(
        state: MatchesByCountryScreenState,
        matchId: String,
    ): MatchesByCountryScreenState {
        // Removes all entries with this matchId; an unknown id leaves the list unchanged but the
        // items are still rebuilt.
        val newState =
            state.copy(
                favoriteMatchesInfo = state.favoriteMatchesInfo.filter { it.matchId != matchId },
            )

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateFavorites(
        state: MatchesByCountryScreenState,
        info: List<FavoriteMatch>,
    ): MatchesByCountryScreenState {
        // Replaces the whole favorites list rather than merging, so favorites missing from info
        // disappear.
        val newState = state.copy(favoriteMatchesInfo = info)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    /**
     * Like the other ad setters, this stores the nullable model as given, so passing null clears
     * that slot before the items are rebuilt.
     */
    fun updateAd(
        state: MatchesByCountryScreenState,
        adTeaserModel: AdsBannerModel?,
    ): MatchesByCountryScreenState {
        val newState = state.copy(adsBannerModel = adTeaserModel)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateAdItem(
        state: MatchesByCountryScreenState,
        footer: AdsFooterBannerModel?,
    ): MatchesByCountryScreenState {
        val newState = state.copy(adsFooterBannerModel = footer)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateAdBlock(
        state: MatchesByCountryScreenState,
        header: AdsHeaderBannerModel?,
    ): MatchesByCountryScreenState {
        val newState = state.copy(adsHeaderBannerModel = header)

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateCalendarMatches(
        state: MatchesByCountryScreenState,
        matchesSavedToCalendarIds: List<CalendarMatch>,
    ): MatchesByCountryScreenState {
        // Only ids are kept, and toSet collapses duplicates: calendar entries for "m1", "m1" and
        // "m2" become {"m1", "m2"}. The previous set is replaced, not merged.
        val newState =
            state.copy(
                matchesSavedToCalendarIds = matchesSavedToCalendarIds.map { it.matchId }.toSet(),
            )
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun addCalendarMatch(
        state: MatchesByCountryScreenState,
        matchId: String,
    ): MatchesByCountryScreenState {
        // Set addition, so saving the same id twice changes nothing.
        val newState = state.copy(matchesSavedToCalendarIds = state.matchesSavedToCalendarIds + matchId)
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun showLoading(state: MatchesByCountryScreenState): MatchesByCountryScreenState {
        val newState =
            state.copy(
                loading = false,
                error = true,
            )

        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)

        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    /**
     * Does not rebuild renderItems, so the previous list stays in place while loading is true.
     */
    fun showRefreshing(state: MatchesByCountryScreenState) =
        state.copy(
            loading = true,
            error = false,
        )

    fun updateMatches(
        state: MatchesByCountryScreenState,
        data: MatchCenterItem,
    ): MatchesByCountryScreenState {
        // showEmpty depends only on whether blocks is empty, so a block with no matches still
        // counts as content. subscribedMatchesIds is rebuilt from each match's isSubscribed flag,
        // discarding ids added earlier through addSubscribedMatch: blocks [[a subscribed, b], [c
        // subscribed]] give {a, c}.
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
        state: MatchesByCountryScreenState,
        matchId: String,
    ): MatchesByCountryScreenState {
        // Set semantics make adding an already subscribed id a no-op, though the items are still
        // rebuilt.
        val newState = state.copy(subscribedMatchesIds = state.subscribedMatchesIds + matchId)
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun removeSubscribedMatch(
        state: MatchesByCountryScreenState,
        matchId: String,
    ): MatchesByCountryScreenState {
        // Removing an id that is not in the set leaves it unchanged.
        val newState = state.copy(subscribedMatchesIds = state.subscribedMatchesIds - matchId)
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    fun updateAdBanner(
        state: MatchesByCountryScreenState,
        adTeaser: AdTeaserModel?,
    ): MatchesByCountryScreenState {
        val newState =
            state.copy(
                adTeaserModel = adTeaser,
            )
        val newRenderItemsList = matchesByCountryUIMapper.toUiItems(newState)
        return newState.copy(renderItems = ViewRenderItems(newRenderItemsList))
    }

    /**
     * A null hasUnread is treated as false; renderItems is not rebuilt here.
     */
    fun setCollapsed(
        state: MatchesByCountryScreenState,
        hasUnread: Boolean?,
    ) = state.copy(
        hasUnreadDiscussions = hasUnread ?: false,
    )
}
