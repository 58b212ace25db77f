/*
 * Builds the horizontal recommendations carousel for the feed from a list of teammates. Each of at
 * most the first ten players becomes a PlayerRecommendationUIModel whose count texts are plural
 * strings from ResourceManager. An 8dp end spacer is appended, and the whole row is wrapped in a
 * single container that also carries the caller's recyclerViewState.
 */
package com.valvorix.feature_tags_main_feed.presentation.mapper

import android.os.Parcelable
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_ui.presentation.ui_model.HorizontalSpaceUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature_tags_main_feed.presentation.state.model.PlayerRecommendationUIModel
import com.valvorix.feature_tags_main_feed.presentation.state.model.PlayerRecommendationsContainerUIModel

class PlayerRecommendationsMapper(
    private val resourceManager: ResourceManager,
) {
    companion object {
        private const val ITEM_SPACING = 8
    }

    private fun getSpacingResource() = DrawableIds.recommendationSpacing

    /**
     * A null matchesPlayed counts as 0. The number is passed both as the plural quantity and as
     * the format argument.
     */
    private fun formatRecommendationNumber(statistics: PlayerKeyStatisticModel): String {
        val number = statistics.matchesPlayed ?: 0
        return resourceManager.getQuantityString(
            StringIds.matchesPlayedCount,
            number,
            number
        )
    }

    /**
     * Any position other than GOALKEEPER, including null, gets the field-player icon.
     */
    private fun getPositionIconRes(position: PlayersPosition?) =
        if (position == PlayersPosition.GOALKEEPER) DrawableIds.goalkeeperIcon else DrawableIds.fieldPlayerIcon

    /**
     * Goalkeepers show clean sheets, and all other or null positions show goals scored, each
     * defaulting to 0 when null. For example, a forward with goalsScored null formats the goals
     * plural with 0.
     */
    private fun formatPositionNumber(statistics: PlayerKeyStatisticModel): String {
        return if (statistics.playersPosition == PlayersPosition.GOALKEEPER) {
            val number = statistics.cleanSheet ?: 0
            resourceManager.getQuantityString(
                StringIds.cleanSheetsCount,
                number,
                number
            )
        } else {
            val number = statistics.goalsScored ?: 0
            resourceManager.getQuantityString(
                StringIds.goalsCount,
                number,
                number
            )
        }
    }

    fun toRecommendationsUiModel(
        teammates: List<PlayerWithKeyStatModel>,
        recyclerViewState: Parcelable?,
    ): List<PlayerRecommendationsContainerUIModel> {
        // Players past the tenth are dropped. Item ids embed the player id, so duplicate ids in
        // teammates give duplicate item ids.
        val recommendedPlayersUIModels = teammates
            .take(10)
            .map { recommendedPlayer ->
                PlayerRecommendationUIModel(
                    id = "player_recommendation_${recommendedPlayer.id}_item_id",
                    tagId = recommendedPlayer.tagId,
                    playerName = recommendedPlayer.name,
                    playerImageLink = recommendedPlayer.icon,
                    playerTeamIcon = recommendedPlayer.teamIcon.ifEmpty {
                        // Falls back to the country icon only when the team icon is an empty
                        // string.
                        recommendedPlayer.countryIcon
                    },
                    playerPositionAbbr = recommendedPlayer.playersPositions
                        .firstOrNull()
                        ?.abbreviation
                        .orEmpty(),
                    matchesPlayedTitle = formatRecommendationNumber(recommendedPlayer.keyStatisticModel),
                    matchesPlayedNumber = formatPositionNumber(recommendedPlayer.keyStatisticModel),
                    padding = getSpacingResource(),
                    iconRes = getPositionIconRes(recommendedPlayer.keyStatisticModel.playersPosition)
                )
            }

        // The spacer is appended even when teammates is empty, and the container then holds only
        // this 8dp item.
        val elementsWithEndSpacing = recommendedPlayersUIModels + HorizontalSpaceUIModel(
            id = "last_Item_end_offset_item_id",
            sizeDp = ITEM_SPACING
        )

        // Always returns exactly one container, with recyclerViewState passed through unchanged.
        return listOf(
            PlayerRecommendationsContainerUIModel(
                id = "players_recommendations_container_item_id",
                items = elementsWithEndSpacing,
                recyclerViewState = recyclerViewState
            )
        )
    }
}
