/*
 * Turns page events into new TournamentsPageState values, and every method returns a copy without
 * touching the given state. When data the lists depend on changes, the updated copy goes to
 * TournamentsMapper.buildItems. Changes to the input text rebuild only the bottom-sheet items,
 * while ads and fetched tournaments rebuild the main render items. The mapper always receives the
 * whole state after the new fields are set, so it sees the current values.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.state

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.features.feature_tournaments.presentation.mapper.TournamentsMapper
import com.valvorix.features.feature_tournaments.presentation.model.EmptySearchResultItem
import com.valvorix.features.feature_tournaments.presentation.model.LoaderItem

class TournamentsPageStateReducer(
    private val mapper: TournamentsMapper,
) {
    fun clearBottomSheetItems(state: TournamentsPageState): TournamentsPageState {
        return state.copy(
            bottomSheetDialogRenderItems = emptyList(),
        )
    }

    fun clearInput(state: TournamentsPageState): TournamentsPageState {
        return state.copy(
            inputText = "",
        ).withBottomSheetItems()
    }

    /**
     * Replaces whatever was listed with a single ErrorItem and clears loading, so the two flags
     * are never both set here.
     */
    fun showError(state: TournamentsPageState): TournamentsPageState {
        return state.copy(
            error = true,
            loading = false,
            renderItems = listOf(
                ErrorItem(),
            ),
        )
    }

    fun updateInputText(input: String, state: TournamentsPageState): TournamentsPageState {
        // Returning the same instance for unchanged text avoids a needless mapper rebuild.
        if (input == state.inputText) {
            return state
        }
        return state.copy(
            inputText = input,
        ).withBottomSheetItems()
    }

    fun withFooterBannerAd(
        state: TournamentsPageState,
        footerBannerAd: AdsFooterBannerModel?,
    ): TournamentsPageState {
        // A null ad leaves the state as it was, so a banner received earlier is kept rather than
        // cleared.
        return when (footerBannerAd) {
            null -> state
            else -> state.copy(
                adsFooterBannerModel = footerBannerAd,
            ).withMappedRenderItems()
        }
    }

    fun withHeaderBannerAd(
        state: TournamentsPageState,
        headerBannerAd: AdsHeaderBannerModel?,
    ): TournamentsPageState {
        // Unlike the footer path, this rebuilds through withRenderItems, so an empty result shows
        // the empty-search placeholder.
        return when (headerBannerAd) {
            null -> state
            else -> state.copy(
                adsHeaderBannerModel = headerBannerAd,
            ).withRenderItems()
        }
    }

    /**
     * Clears error as well, so a retry after a failure moves cleanly to the loader.
     */
    fun showLoading(state: TournamentsPageState): TournamentsPageState {
        return state.copy(
            loading = true,
            error = false,
            renderItems = listOf(
                LoaderItem.INSTANCE,
            ),
        )
    }

    fun withTournaments(
        state: TournamentsPageState,
        recommended: RecommendedTournaments,
        countries: List<Country>,
    ): TournamentsPageState {
        // Both flags are reset inside the same copy before the rebuild, so the mapper builds from
        // the finished state.
        return state.copy(
            tournamentCountries = countries,
            topTournaments = recommended.topTournaments,
            internationalClubTournaments = recommended.internationalClubTournaments,
            internationalTeamsTournaments = recommended.internationalTeamsTournaments,
            loading = false,
            error = false,
        ).withRenderItems()
    }

    /**
     * The receiver is the state after the caller's copy, so the copy must come first, or the
     * mapper would see stale input.
     */
    private fun TournamentsPageState.withBottomSheetItems(): TournamentsPageState {
        return copy(
            bottomSheetDialogRenderItems = mapper.buildItems(
                state = this,
            ),
        )
    }

    private fun TournamentsPageState.withRenderItems(): TournamentsPageState {
        val newRenderItems = mapper.buildItems(state = this)
        return copy(
            renderItems = newRenderItems.ifEmpty {
                listOf(EmptySearchResultItem.INSTANCE)
            },
        )
    }

    // Unlike withRenderItems, no placeholder is shown for an empty result
    private fun TournamentsPageState.withMappedRenderItems(): TournamentsPageState {
        val newRenderItems = mapper.buildItems(state = this)
        return copy(
            renderItems = newRenderItems,
        )
    }
}
