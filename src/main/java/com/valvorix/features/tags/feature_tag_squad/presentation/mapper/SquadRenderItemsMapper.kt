package com.valvorix.features.tags.feature_tag_squad.presentation.mapper

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState

/**
 * Picks the mapper that builds the screen items for the selected tab and wraps the result in
 * ViewRenderItems.
 */
internal class SquadRenderItemsMapper(
    private val squadLineUpUIMapper: SquadUIMapper,
    private val squadStatisticsUIMapper: SquadStatisticsUIMapper,
    private val squadBestPlayersUIMapper: SquadBlocksUIMapper,
) {

    fun toRenderItems(
        newState: SquadScreenState,
    ): ViewRenderItems {
        // Only the sub-state for the selected tab is passed on; the others are ignored. Because
        // this when is an expression with no else branch, it must cover every SquadButtonType case
        // to compile.
        val items = when (newState.selectedButton) {
            SquadButtonType.LINE_UP -> {
                squadLineUpUIMapper.buildSquadItems(
                    squadScreenState = newState.squadLineUpScreenState,
                    selectedButton = newState.selectedButton,
                    teamType = newState.teamType,
                    adsHeaderBannerUIModel = newState.adsHeaderBannerModel,
                )
            }

            SquadButtonType.STATISTICS -> {
                squadStatisticsUIMapper.buildStatisticsItems(
                    squadScreenState = newState.squadStatisticScreenState,
                    selectedButton = newState.selectedButton,
                    teamType = newState.teamType,
                    adsHeaderBannerUIModel = newState.adsHeaderBannerModel,
                )
            }

            SquadButtonType.BEST -> {
                squadBestPlayersUIMapper.buildSquadItems(
                    squadScreenState = newState.squadBestPlayersScreenState,
                    selectedButton = newState.selectedButton,
                    teamType = newState.teamType,
                    adsHeaderBannerUIModel = newState.adsHeaderBannerModel,
                )
            }
        }
        return ViewRenderItems(items = items)
    }
}
