/*
 * Holds the transitions for TagTournamentCostState. Each method takes the current state and
 * returns a new copy. Changes to the loading status, the data or the sort order are applied first
 * and then passed through the UI mapper, so the rebuilt render items match the updated fields. Ad,
 * premium and scroll updates only replace their own field and leave the existing render items in
 * place.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentScreenUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemStatType

internal class TagTournamentCostStateReducer(
    private val uiMapper: TagTournamentScreenUIMapper,
) {
    fun showError(state: TagTournamentCostState): TagTournamentCostState = state
        .copy(loadingState = LoadUIStateType.ERROR).run {
            // run receives the already copied state, so toRenderItems sees ERROR rather than the
            // previous loading status; mapping the old state would render stale content.
            copy(
                renderItems = uiMapper.toRenderItems(this),
            )
        }

    fun showData(
        state: TagTournamentCostState,
        data: TagCostTournamentData,
    ): TagTournamentCostState = state
        .copy(loadingState = LoadUIStateType.NONE, data = data).run {
            copy(
                renderItems = uiMapper.toRenderItems(this),
            )
        }

    /**
     * A null model returns the state unchanged, so a banner shown earlier stays instead of being
     * cleared; the header variant below behaves the same way.
     */
    fun updateFooterBannerAd(
        state: TagTournamentCostState,
        adsFooterBannerModel: AdsFooterBannerModel?,
    ): TagTournamentCostState = adsFooterBannerModel?.let { state.copy(adsFooterBannerModel = it) }
        ?: state

    fun updateHeaderBannerAd(
        state: TagTournamentCostState,
        adsHeaderBannerModel: AdsHeaderBannerModel?,
    ): TagTournamentCostState = adsHeaderBannerModel?.let { state.copy(adsHeaderBannerModel = it) }
        ?: state

    fun showLoading(state: TagTournamentCostState): TagTournamentCostState = state
        .copy(loadingState = LoadUIStateType.LOADING).run {
            copy(
                renderItems = uiMapper.toRenderItems(this),
            )
        }

    fun updatePremiumStatus(
        state: TagTournamentCostState,
        hasActivePremium: Boolean,
    ): TagTournamentCostState = state.copy(hasActivePremium = hasActivePremium)

    /**
     * Picking the column that is already sorted inverts its isSortByDescending flag, while any
     * other column starts with the flag set to true. For example, choosing one column three times
     * in a row gives true, then false, then true. If there was no earlier sort and type is null,
     * both sides compare as null and count as the same column. The missing flag then defaults to
     * true and is inverted to false.
     */
    fun toggleSort(
        state: TagTournamentCostState,
        type: TableCostItemStatType?,
    ): TagTournamentCostState = state.copy(
        tableCostSortDataModel =
            TableCostSortDataModel(
                    if (type ==
                        state.tableCostSortDataModel
                            ?.sortAttribute
                    ) {
                        !(state.tableCostSortDataModel?.isSortByDescending ?: true)
                    } else {
                        true
                    },
                type,
            ),
    ).run {
        copy(
            renderItems = uiMapper.toRenderItems(this),
        )
    }

    /**
     * Only records where the list was scrolled so the position can be restored, and does not
     * rebuild the render items.
     */
    fun updateScrollState(
        state: TagTournamentCostState,
        scrollState: ListScrollPosition,
    ): TagTournamentCostState = state.copy(initialScrollState = scrollState)
}
