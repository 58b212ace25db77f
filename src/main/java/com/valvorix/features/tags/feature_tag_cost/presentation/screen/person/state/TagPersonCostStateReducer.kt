/*
 * Turns screen events into new TagPersonCostState values by copying, never by changing the input.
 * The loading, data and error steps first set their own fields. They then pass that updated copy
 * to PersonCostWidgetsUIMapper to rebuild renderItems. The banner, premium and scroll setters
 * change only their own field and leave renderItems as they were.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonCostWidgetsUIMapper

internal class TagPersonCostStateReducer(
    private val personCostUIMapper: PersonCostWidgetsUIMapper,
) {
    /**
     * renderItems is emptied before the mapper runs, so the copy it receives holds no items from
     * an earlier load. data and objectId are kept.
     */
    fun showLoading(state: TagPersonCostState): TagPersonCostState {
        return state.copy(
            renderItems = ViewRenderItems(),
            loadUIStateType = LoadUIStateType.LOADING
        ).let {
            it.copy(
                renderItems = personCostUIMapper.buildRenderItems(it)
            )
        }
    }

    /**
     * statId becomes objectId and the status goes back to NONE together with the new data, so the
     * mapper builds from a settled state that has data.
     */
    fun showData(
        state: TagPersonCostState,
        data: TagCostPersonData,
        statId: String
    ): TagPersonCostState {
        return state.copy(
            objectId = statId,
            loadUIStateType = LoadUIStateType.NONE,
            data = data
        ).let {
            it.copy(
                renderItems = personCostUIMapper.buildRenderItems(it)
            )
        }
    }

    /**
     * Any earlier data and objectId stay; only the status changes before the items are rebuilt.
     */
    fun showError(state: TagPersonCostState): TagPersonCostState {
        return state.copy(
            loadUIStateType = LoadUIStateType.ERROR
        ).let {
            it.copy(
                renderItems = personCostUIMapper.buildRenderItems(it)
            )
        }
    }

    fun updateAdsHeaderBannerModel(
        state: TagPersonCostState,
        adsModel: AdsHeaderBannerModel?
    ): TagPersonCostState {
        // A null model returns the same state, so a header banner already shown stays rather than
        // being cleared.
        return adsModel?.let { state.copy(adsHeaderBannerModel = it) } ?: state
    }

    fun updateAdsFooterBannerModel(
        state: TagPersonCostState,
        adsModel: AdsFooterBannerModel?
    ): TagPersonCostState {
        // Same rule as for the header: null keeps the current footer banner.
        return adsModel?.let { state.copy(adsFooterBannerModel = it) } ?: state
    }

    fun updateUserHasPremium(state: TagPersonCostState, userHasPremium: Boolean): TagPersonCostState {
        return state.copy(userHasPremium = userHasPremium)
    }

    fun updateScrollState(
        state: TagPersonCostState,
        scrollState: ListScrollPosition
    ): TagPersonCostState {
        return state.copy(
            initialScrollState = scrollState
        )
    }
}
