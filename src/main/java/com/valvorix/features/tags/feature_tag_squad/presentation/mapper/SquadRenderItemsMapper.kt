/*
 * Picks which sub-mapper builds the squad screen's list, based on the selected tab, and wraps the
 * result for rendering. Each branch passes that tab's own sub-state along with the shared selected
 * button, team type and header ad model. The three builders differ only in which state and ad
 * parameter name they take.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState

class SquadRenderItemsMapper(
    private val squadLineUpUIMapper: SquadUIMapper,
    private val squadStatisticsUIMapper: SquadStatisticsUIMapper,
    private val squadBestPlayersUIMapper: SquadBlocksUIMapper,
) {

    fun toRenderItems(
        newState: SquadScreenState,
    ): ViewRenderItems {
        // The when is used as an expression with no else, so it must cover every SquadButtonType,
        // and a new tab value will not compile without a branch here.
        val items = when (newState.selectedButton) {
            SquadButtonType.LINE_UP -> {
                squadLineUpUIMapper.buildSquadItems(
                    state = newState.squadLineUpScreenState,
                    selectedButton = newState.selectedButton,
                    teamType = newState.teamType,
                    headerAds = newState.adsHeaderBannerModel,
                )
            }

            SquadButtonType.STATISTICS -> {
                squadStatisticsUIMapper.buildStatisticsItems(
                    state = newState.squadStatisticScreenState,
                    selectedButton = newState.selectedButton,
                    teamType = newState.teamType,
                    headerAdUIModel = newState.adsHeaderBannerModel,
                )
            }

            SquadButtonType.BEST -> {
                squadBestPlayersUIMapper.buildSquadItems(
                    state = newState.squadBestPlayersScreenState,
                    selectedButton = newState.selectedButton,
                    teamType = newState.teamType,
                    headerAdvBannerUiModel = newState.adsHeaderBannerModel,
                )
            }
        }
        // Elements that are not ListItem are dropped without warning, so an item of any other type
        // from a sub-mapper never reaches the screen.
        return ViewRenderItems(list = items.filterIsInstance<ListItem>())
    }
}
