/*
 * Produces a new CareerScreenState copy for each screen event and never mutates the state it
 * receives. Methods that change content write the new data or filter first. They then rebuild
 * renderItems from that updated copy by running the five section mappers and RenderItemsCombiner.
 * setHeaderAd and setFooterAd change only data, so their banners show up the next time a method
 * rebuilds renderItems.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.player.PlayerInjuryData
import com.valvorix.common.common_models.domain.player.PlayerPositionsData
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.features.tags.feature_tag_career.domain.models.PlayerCareer
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerPitchMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerTrophiesMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.InjuryMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.PlayHistoryMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.TransferHistoryListUIMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenState
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.CareerLoaderItem

class CareerStateReducer(
    private val playHistoryUIMapper: PlayHistoryMapper,
    private val transferHistoryListUIMapper: TransferHistoryListUIMapper,
    private val playerPositionsUIMapper: CareerPitchMapper,
    private val playerInjuriesUIMapper: InjuryMapper,
    private val trophiesUIMapper: CareerTrophiesMapper,
    private val renderItemsCombiner: RenderItemsCombiner,
) {

    /**
     * Every mapper reads the state passed in, so callers must pass the copy that already holds
     * their changes. The injuries mapper receives only the stored injury list, not the whole
     * state.
     */
    private fun buildRenderItems(state: CareerScreenState): List<ListItem> {
        val playHistoryItems = playHistoryUIMapper.buildItems(state)
        val transferHistoryItems = transferHistoryListUIMapper.toUiItems(state)
        val playerPositionsItems = playerPositionsUIMapper.buildPitchItems(state)
        val trophiesItems = trophiesUIMapper.buildItems(state)
        val playerInjuriesItems = playerInjuriesUIMapper.mapInjuries(state.data.playerInjuries)
        return renderItemsCombiner.combine(
            playHistoryItems = playHistoryItems,
            transferHistoryListItems = transferHistoryItems,
            playerPositionsItems = playerPositionsItems,
            trophiesItems = trophiesItems,
            adsModel = state.data.adModel,
            adsHeaderBannerModel = state.data.adsHeaderBannerModel,
            adsFooterBannerModel = state.data.adsFooterBannerModel,
            playerInjuriesItems = playerInjuriesItems,
        )
    }

    fun hideItem(
        state: CareerScreenState,
        itemId: String,
    ): CareerScreenState {
        // Opens a closed row and closes an open one, then rebuilds renderItems from that set.
        if (!state.uiState.expandedItemIds.remove(itemId)) state.uiState.expandedItemIds.add(itemId)
        return state.copy(
            uiState = state.uiState.copy(
                renderItems = buildRenderItems(state)
            )
        )
    }

    /**
     * Replaces all items with a single CareerLoaderItem and sets loading to true and error to
     * false.
     */
    fun showLoading(state: CareerScreenState) =
        state.copy(
            uiState = state.uiState.copy(
                renderItems = listOf(CareerLoaderItem.instance),
                loading = true,
                error = false
            ),
        )

    /**
     * renderItems is left as it is here, so the new footer appears only after a later setData,
     * setFilter or hideItem rebuild.
     */
    fun setFooterAd(
        state: CareerScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?
    ) = state.copy(
        data = state.data.copy(
            adsFooterBannerModel = adsFooterBannerModel
        )
    )

    /**
     * Like setFooterAd, this writes only to data and does not rebuild the visible items.
     */
    fun setHeaderAd(
        state: CareerScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?
    ) = state.copy(
        data = state.data.copy(
            adsHeaderBannerModel = adsHeaderBannerModel
        )
    )

    /**
     * Replaces all items with a single ErrorItem and sets loading to false and error to true.
     */
    fun showError(state: CareerScreenState) =
        state.copy(
            uiState = state.uiState.copy(
                renderItems = listOf(ErrorItem()),
                loading = false,
                error = true
            ),
        )

    fun setData(
        state: CareerScreenState,
        data: PlayerCareer,
        positionsData: PlayerPositionsData,
        injuries: List<PlayerInjuryData>,
    ): CareerScreenState {
        // adModel is filled from data.playerInfo. The injuries are stored as given, and
        // InjuryMapper runs on them each time the items are built.
        val updatedState: CareerScreenState = state.copy(
            data = state.data.copy(
                adModel = data.playerInfo,
                playersPosition = data.position,
                personType = positionsData.personType,
                playerPositions = positionsData.positions,
                careerPeriodsClub = data.careerPeriodsClub,
                careerPeriodsNational = data.careerPeriodsNational,
                careerPeriodsCoach = data.careerPeriodsCoach,
                playerInjuries = injuries
            )
        )
        // The rebuild reads updatedState rather than state; with the old state the mappers would
        // see the previous career periods and positions. This step also resets
        // expandFirstItemInPlayHistory to false and clears both loading and error.
        return updatedState.copy(
            uiState = updatedState.uiState.copy(
                expandFirstItemInPlayHistory = false,
                renderItems = buildRenderItems(updatedState),
                loading = false,
                error = false,
            )
        )
    }

    fun setFilter(state: CareerScreenState, filter: ButtonCategory): CareerScreenState {
        // The filter is stored before the rebuild, in two copies, so that the trophies mapper sees
        // the newly selected filter when building items.
        val stateWithFilter = state.copy(
            uiState = state.uiState.copy(
                careerTrophiesFilterSelected = trophiesUIMapper.toTrophiesFilter(filter)
            ),
        )
        return stateWithFilter.copy(
            uiState = stateWithFilter.uiState.copy(
                renderItems = buildRenderItems(stateWithFilter)
            )
        )
    }
}
