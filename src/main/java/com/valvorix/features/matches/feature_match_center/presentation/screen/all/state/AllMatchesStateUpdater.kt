/*
 * Applies each screen event to AllMatchesScreenState as a function that takes the current state
 * and returns an altered copy. Changes to favourites or the selected date pass through
 * refreshCalendar, which asks DateItemsMapper for fresh date items. Changes that alter what the
 * list shows then pass the updated state to AllScreenItemsMapper and wrap the result in a new
 * ViewRenderItems. Methods that skip this mapping leave renderItems as it was, so their change
 * shows in the list only after a later method maps the state again.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenItemsMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.DateItemsMapper

internal class AllMatchesStateUpdater(
    private val allMatchCenterUIMapper: AllScreenItemsMapper,
    private val horizontalCalendarMapper: DateItemsMapper,
) {
    /**
     * Rebuilds the date items from selectedDate and the favourite matches' dates, and moves the initial
     * scroll. renderItems is not touched.
     */
    fun refreshCalendar(state: AllMatchesScreenState): AllMatchesScreenState {
        val selectedDate = state.horizontalCalendarState.selectedDate
        // Only each favourite's timeMs goes to the date mapper, together with the selected date.
        // How these times affect the items is decided by DateItemsMapper.
        val favoriteMatchesDates = state.favoriteMatchesInfo.map { it.timeMs }
        val dates = horizontalCalendarMapper.mapDates(selectedDate, favoriteMatchesDates)
        // Scroll so that one date before the selected one stays visible
        val index = dates.indexOfFirst { it.isSelected }.dec()
        // indexOfFirst gives -1 when no item is selected, and dec turns a selection at position 0
        // into -1; maxOf clamps both cases to 0. Example: a selected item at position 4 gives a
        // scroll index of 3.
        val newScrollState = state.horizontalCalendarState.initialScrollState.copy(index = maxOf(0, index))
        val newCalendarState = state.horizontalCalendarState.copy(
            items = dates,
            initialScrollState = newScrollState,
        )
        return state.copy(
            horizontalCalendarState = newCalendarState,
        )
    }

    /**
     * Only stores the collapse value in the calendar state. The date items and renderItems are
     * left unchanged.
     */
    fun updateCollapsingState(
        state: AllMatchesScreenState,
        newValue: Float,
    ): AllMatchesScreenState {
        return state.copy(
            horizontalCalendarState = state.horizontalCalendarState.copy(
                collapsingState = newValue
            )
        )
    }

    fun addFavoriteMatch(
        state: AllMatchesScreenState,
        data: FavoriteMatch,
    ): AllMatchesScreenState {
        // The list append does not check for an entry with the same id, so adding the same
        // favourite twice keeps two entries.
        val withNewFavorite = state.copy(
            favoriteMatchesInfo = state.favoriteMatchesInfo + data
        )
        // The calendar is rebuilt before mapping, so the mapper sees both the new favourite and
        // the updated date items.
        val withCalendar = refreshCalendar(withNewFavorite)

        return withCalendar.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withCalendar
                )
            )
        )
    }

    fun removeFavoriteMatch(
        state: AllMatchesScreenState,
        matchId: String,
    ): AllMatchesScreenState {
        // Every entry with matchId is dropped. An unknown id leaves the list as it was, but the
        // calendar and renderItems are still rebuilt.
        val withoutFavorite = state.copy(
            favoriteMatchesInfo = state.favoriteMatchesInfo.filter {
                it.id != matchId
            }
        )
        val withCalendar = refreshCalendar(withoutFavorite)
        return withCalendar.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withCalendar
                )
            )
        )
    }

    /**
     * Replaces the favourites as a whole and rebuilds the calendar, but does not re-map
     * renderItems.
     */
    fun setFavoriteMatches(
        state: AllMatchesScreenState,
        info: List<FavoriteMatch>,
    ): AllMatchesScreenState {
        return refreshCalendar(
            state.copy(
                favoriteMatchesInfo = info,
            )
        )
    }

    /**
     * Each ad setter in this class, including the teaser, stores its model, with null clearing it.
     * It then re-maps renderItems from the state that already holds that model.
     */
    fun setAdsBannerModel(
        state: AllMatchesScreenState,
        adsBannerModel: AdsBannerModel?,
    ): AllMatchesScreenState {
        val withBanner = state.copy(
            adsBannerModel = adsBannerModel
        )
        return withBanner.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withBanner
                )
            )
        )
    }

    fun setAdsFooterBannerModel(
        state: AllMatchesScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?,
    ): AllMatchesScreenState {
        val withFooterBanner = state.copy(
            adsFooterBannerModel = adsFooterBannerModel
        )
        return withFooterBanner.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withFooterBanner
                )
            )
        )
    }

    fun setAdsHeaderBannerModel(
        state: AllMatchesScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?,
    ): AllMatchesScreenState {
        val withHeaderBanner = state.copy(
            adsHeaderBannerModel = adsHeaderBannerModel
        )
        return withHeaderBanner.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withHeaderBanner
                )
            )
        )
    }

    /**
     * Unlike addMatchToCalendar, this replaces the whole ID set and does not re-map renderItems.
     */
    fun setMatchesSavedToCalendar(
        state: AllMatchesScreenState,
        matchesSavedToCalendarIds: Set<String>,
    ): AllMatchesScreenState {
        return state.copy(
            matchesSavedToCalendarIds = matchesSavedToCalendarIds,
        )
    }

    fun addMatchToCalendar(
        state: AllMatchesScreenState,
        matchId: String,
    ): AllMatchesScreenState {
        // This is a set addition, so saving a match that is already saved leaves the set
        // unchanged.
        val withNewMatch = state.copy(
            matchesSavedToCalendarIds = state.matchesSavedToCalendarIds + matchId
        )

        return withNewMatch.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withNewMatch
                )
            )
        )
    }

    fun setError(
        state: AllMatchesScreenState,
    ): AllMatchesScreenState {
        // tournamentsMatches is kept, so the mapper receives the previous data together with error
        // = true and a live count of 0.
        val withError = state.copy(
            loading = false,
            error = true,
            liveMatchesCount = 0,
        )
        return withError.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withError
                )
            )
        )
    }

    fun startLoading(
        state: AllMatchesScreenState,
        selectedDate: Long,
    ): AllMatchesScreenState {
        // Records the requested date and stamps reloadTimeMs with the current wall-clock time.
        // Neither the date items nor renderItems are rebuilt here, and the previously loaded
        // tournaments stay in place.
        return state.copy(
            horizontalCalendarState = state.horizontalCalendarState.copy(
                selectedDate = selectedDate
            ),
            loading = true,
            error = false,
            reloadTimeMs = System.currentTimeMillis(),
        )
    }

    fun updateSelectedDate(
        state: AllMatchesScreenState,
        selectedDate: Long,
    ): AllMatchesScreenState {
        // Moves the selection and rebuilds the date strip. The loading and error flags and
        // renderItems are not changed.
        return refreshCalendar(
            state = state.copy(
                horizontalCalendarState = state.horizontalCalendarState.copy(
                    selectedDate = selectedDate
                ),
            ),
        )
    }

    fun setLoading(state: AllMatchesScreenState, loading: Boolean): AllMatchesScreenState {
        return state.copy(
            showPromoBlock = loading,
        )
    }

    fun addSubscribedMatch(
        state: AllMatchesScreenState,
        matchId: String,
    ): AllMatchesScreenState {
        // This is a set addition, so subscribing twice has no further effect.
        val withSubscribedMatch = state.copy(
            subscribedMatchesIds = state.subscribedMatchesIds + matchId
        )
        return withSubscribedMatch.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withSubscribedMatch
                )
            )
        )
    }

    fun removeSubscribedMatch(
        state: AllMatchesScreenState,
        matchId: String,
    ): AllMatchesScreenState {
        // This is a set removal, so an ID that is not in the set is ignored.
        val withoutSubscribedMatch = state.copy(
            subscribedMatchesIds = state.subscribedMatchesIds - matchId
        )
        return withoutSubscribedMatch.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withoutSubscribedMatch
                )
            )
        )
    }

    fun setAdTeaserModel(
        state: AllMatchesScreenState,
        adTeaserModel: AdTeaserModel?,
    ): AllMatchesScreenState {
        val withAdTeaser = state.copy(
            adTeaserModel = adTeaserModel
        )
        return withAdTeaser.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withAdTeaser
                )
            )
        )
    }

    fun setMatchCenterResponse(
        state: AllMatchesScreenState,
        data: MatchCenterResponse,
    ): AllMatchesScreenState {
        val withResponse = state.copy(
            loading = false,
            error = false,
            liveMatchesCount = data.liveMatchesCount ?: 0,
            tournamentsMatches = data.tournaments,
            subscribedMatchesIds = data.tournaments
                .flatMap { it.matches }
                .filter { it.isLive() }
                .map { it.id }
                .toSet(),
        )
        return withResponse.copy(
            renderItems = ViewRenderItems(
                allMatchCenterUIMapper.map(
                    withResponse
                )
            )
        )
    }
}
