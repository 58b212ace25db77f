/*
 * Builds each new header state from the previous one. Data and teaser ad arrive separately, and
 * each of withData and withTeaserAd re-maps renderItems from both, so either order gives the same
 * combined result.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.state

import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper

class ClubFeedHeaderStateReducer(private val matchShortTeaserUIMapper: MatchShortTeaserUIMapper) {

    /**
     * Starts from a blank state, so earlier data, error and ad are dropped while loading.
     */
    fun startLoading(): ClubFeedHeaderScreenState {
        return ClubFeedHeaderScreenState(
            loading = true,
            reloadTimeMs = System.currentTimeMillis()
        )
    }

    /**
     * Changes only the timestamp and keeps everything else.
     */
    fun withReloadTime(state: ClubFeedHeaderScreenState): ClubFeedHeaderScreenState {
        return state.copy(reloadTimeMs = System.currentTimeMillis())
    }

    /**
     * Re-maps the stored data, which may still be null, with the new ad.
     */
    fun withTeaserAd(
        state: ClubFeedHeaderScreenState,
        teaserAd: AdTeaserModel?,
    ): ClubFeedHeaderScreenState {
        return state.copy(
            teaserAd = teaserAd,
            renderItems = matchShortTeaserUIMapper.mapTeaserList(
                state.data,
                teaserAd,
            ),
        )
    }

    /**
     * Clears loading and maps the new data with the ad already held.
     */
    fun withData(
        state: ClubFeedHeaderScreenState,
        data: List<ShortTeaserMatchModel>
    ): ClubFeedHeaderScreenState {
        return state.copy(
            loading = false,
            data = data,
            renderItems = matchShortTeaserUIMapper.mapTeaserList(
                data,
                state.teaserAd,
            ),
        )
    }

    /**
     * Replaces the whole state, which also discards the data, ad and reload time.
     */
    fun withError(error: Throwable): ClubFeedHeaderScreenState {
        return ClubFeedHeaderScreenState(error = error)
    }
}
