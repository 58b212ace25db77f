/*
 * Produces each new LiveMatchesScreenState from the previous one, so callers replace their state
 * with the returned copy instead of changing it. Most updates change one field with copy and then
 * rebuild renderItems by passing that updated copy to LiveScreenItemsMapper, so the list reflects
 * the change. markLoadingStarted, updateCalendarMatches and updateFavoriteMatches skip that
 * rebuild, so their changes show only after a later call that does rebuild. Subscribed ids come
 * from the server on each response and from local add and remove calls in between.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenItemsMapper

internal class LiveMatchesStateUpdater(
    private val liveItemsMapper: LiveScreenItemsMapper
) {
    /**
     * A successful response clears both flags and replaces subscribedMatchesIds outright, so ids
     * added or removed locally are overwritten by the server flags; for example, a response with
     * m1 subscribed and m2 not subscribed yields {m1}.
     */
    fun updateTournamentsMatches(
        state: LiveMatchesScreenState,
        data: MatchCenterResponse
    ): LiveMatchesScreenState =
        state.copy(
            loading = false,
            error = false,
            tournamentsMatches = data.tournaments,
            // Subscribed ids are taken from the matches flagged as subscribed in the response
            subscribedMatchesIds = data.tournaments.flatMap { it.matches }.filter { it.isSubscribed }.map { it.id }
                .toSet()
        ).let {
            // The mapper gets the copy that already holds the new tournaments and ids; mapping the
            // old state here would render stale data.
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    /**
     * Stamps the reload start with the wall clock and leaves render items as they were, so the old
     * list stays visible while loading.
     */
    fun markLoadingStarted(state: LiveMatchesScreenState): LiveMatchesScreenState =
        state.copy(
            loading = true,
            reloadTimeMs = System.currentTimeMillis(),
            error = false
        )

    /**
     * Keeps the previous tournamentsMatches, so the mapper builds its items from both the last
     * data and the error flag.
     */
    fun onError(
        error: Throwable,
        state: LiveMatchesScreenState
    ): LiveMatchesScreenState =
        state.copy(
            loading = false,
            error = true
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    fun addCalendarMatch(
        state: LiveMatchesScreenState,
        matchId: String
    ): LiveMatchesScreenState =
        state.copy(
            matchesSavedToCalendarIds = state.matchesSavedToCalendarIds + matchId
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    /**
     * Replaces the whole set and, unlike addCalendarMatch, leaves renderItems untouched.
     */
    fun updateCalendarMatches(
        state: LiveMatchesScreenState,
        matchesSavedToCalendarIds: Set<String>
    ): LiveMatchesScreenState =
        state.copy(
            matchesSavedToCalendarIds = matchesSavedToCalendarIds
        )

    /**
     * Duplicate matchIds in the list collapse into one set entry.
     */
    fun updateFavoriteMatches(
        state: LiveMatchesScreenState,
        favoriteMatchDataModels: List<FavoriteMatch>
    ): LiveMatchesScreenState =
        state.copy(
            favoriteMatchesIds = favoriteMatchDataModels.map { it.matchId }.toSet()
        )

    fun updateAdsHeaderBannerModel(
        state: LiveMatchesScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?
    ): LiveMatchesScreenState =
        state.copy(
            adsHeaderBannerModel = adsHeaderBannerModel
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    fun updateAdsFooterBannerModel(
        state: LiveMatchesScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?
    ): LiveMatchesScreenState =
        state.copy(
            adsFooterBannerModel = adsFooterBannerModel
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    fun updateAdsBannerModel(
        state: LiveMatchesScreenState,
        adsBannerModel: AdsBannerModel?
    ): LiveMatchesScreenState =
        state.copy(
            adsBannerModel = adsBannerModel
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    /**
     * Set plus and minus make these calls idempotent: adding an id already present or removing an
     * absent one gives an equal set, though render items are still rebuilt.
     */
    fun addSubscribedMatch(
        state: LiveMatchesScreenState,
        matchId: String
    ): LiveMatchesScreenState =
        state.copy(
            subscribedMatchesIds = state.subscribedMatchesIds + matchId
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    fun removeSubscribedMatch(
        state: LiveMatchesScreenState,
        matchId: String
    ): LiveMatchesScreenState =
        state.copy(
            subscribedMatchesIds = state.subscribedMatchesIds - matchId
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    fun addFavoriteMatch(
        state: LiveMatchesScreenState,
        matchId: String
    ): LiveMatchesScreenState =
        state.copy(
            favoriteMatchesIds = state.favoriteMatchesIds + matchId
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }

    fun removeFavoriteMatch(
        state: LiveMatchesScreenState,
        matchId: String
    ): LiveMatchesScreenState =
        state.copy(
            favoriteMatchesIds = state.favoriteMatchesIds - matchId
        ).let {
            it.copy(renderItems = ViewRenderItems(liveItemsMapper.map(it)))
        }
}
