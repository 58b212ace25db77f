/*
 * Turns a person's played positions into list rows for a career screen: a title, the most played
 * position, a second title, the other positions, and one pitch block that draws them all.
 * buildPitchItems runs the positions through a fixed chain: sort by times played, trim to the
 * positions worth showing, map each one to a UI row with pitch coordinates, then mark the first as
 * the main one. Index 0 decides both which row counts as main and which marker on the pitch gets
 * the highlighted colours, so the two always agree. Non-players, and people with fewer than two
 * positions that can be placed, get no rows.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.player.FootballPersonType
import com.valvorix.common.common_models.domain.player.PlayerPosition
import com.valvorix.common.common_models.domain.player.PlayerPositionSide
import com.valvorix.common.common_models.domain.player.Position
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenState
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.ItemSize
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PitchPosition
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionData
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionFieldItemUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionItemUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionsFieldUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionsTitleUIModel

class CareerPitchMapper(
    private val resourceManager: ResourceManager
) {
    /**
     * Returns an empty list rather than null when nothing should be shown, so callers can append
     * the result directly.
     */
    fun buildPitchItems(state: CareerScreenState): List<ListItem> {
        val list = mutableListOf<ListItem>()

        if (state.data.personType != FootballPersonType.PLAYER) return list

        // The order of these steps matters. splitByRating relies on the list already being sorted,
        // and toPositionItems marks index 0 as main, which after sorting is the most played
        // position that could be mapped.
        val positions = state.data.playerPositions
            .sortByRating()
            .splitByRating()
            .toPositionItems(0)

        // A single position gives nothing to compare, so the whole section is dropped. The cap of
        // two in splitByRating is applied before mapping, so if positionItem drops one of two kept
        // positions, the count falls to one and nothing is shown.
        if (positions.size < 2) return list

        list.add(mainTitleItem())
        list.addAll(positions.filter { it.mainPosition })
        list.add(positionsTitleItem())
        list.addAll(positions.filter { !it.mainPosition })
        // The pitch block gets the full list, main and secondary alike, with index 0 highlighted
        // to match the main row above.
        list.add(positions.toPlayersBlock(0))

        return list
    }

    private fun List<PlayerPosition>.sortByRating(): List<PlayerPosition> {
        return sortedWith(PlayerRatingComparator())
    }

    /**
     * Keeps every position played at least SIMILAR_RATING times when there are at least
     * MIN_POSITIONS_QUANTITY of them; otherwise it takes that minimum from the top of the sorted
     * list. With times played 15, 12, 3, 1, both 15 and 12 qualify and are kept. With 15, 3, 1,
     * only one qualifies, so the first two, 15 and 3, are kept. partition keeps input order, so
     * rated + nonRated is still sorted.
     */
    private fun List<PlayerPosition>.splitByRating(): List<PlayerPosition> {
        val (rated, nonRated) = partition { it.timesPlayed >= SIMILAR_RATING }

        val positions = if (rated.size >= MIN_POSITIONS_QUANTITY) {
            rated
        } else {
            (rated + nonRated).take(MIN_POSITIONS_QUANTITY)
        }

        return positions
    }

    /**
     * mapNotNull runs first, so selected indexes the surviving rows, not the input list.
     */
    private fun List<PlayerPosition>.toPositionItems(selected: Int): List<PositionItemUIModel> {
        return mapNotNull { PositionItemUIModel(it) }
            .mapIndexed { index, uiModel -> uiModel.copy(mainPosition = index == selected) }
    }

    /**
     * Returns null when positionItem cannot place the position. The id is built from the localized
     * name, so two positions with the same localized name produce equal ids.
     */
    private fun PositionItemUIModel(playerPosition: PlayerPosition): PositionItemUIModel? {
        return positionItem(playerPosition)?.let {
            PositionItemUIModel(
                id = PositionItemUIModel::class.simpleName + " ${it.name}",
                positionData = it,
                background = BackgroundMainType.FLAT
            )
        }
    }

    /**
     * Every child uses the same PLAYER_SIZE and only the colours differ: the selected index gets
     * the highlighted background and primary text, the rest get the plain position colours.
     */
    private fun List<PositionItemUIModel>.toPlayersBlock(selected: Int): PositionsFieldUIModel {

        val children = mapIndexed { index, item ->
            PositionFieldItemUIModel(
                bgColor = if (index == selected) {
                    ColorIds.selectedPositionBackground
                } else {
                    ColorIds.positionBackground
                },
                textColor = if (index == selected) {
                    ColorIds.primaryText
                } else {
                    ColorIds.positionText
                },
                scale = PLAYER_SIZE,
                positionData = item.positionData,
            )
        }

        return PositionsFieldUIModel(
            positions = children,
            background = BackgroundMainType.BOTTOM_ROUNDED
        )
    }

    private fun mainTitleItem(): PositionsTitleUIModel {
        return PositionsTitleUIModel(
            id = "positions_main_title_item_id",
            text = resourceManager.getString(StringResourceIds.NAME_CAREER_MAIN_POSITION),
            background = BackgroundMainType.TOP_ROUNDED,
            color = ColorIds.primaryText,
            topMargin = CELL_SPACING
        )
    }

    private fun positionsTitleItem(): PositionsTitleUIModel {
        return PositionsTitleUIModel(
            id = "positions_title_item_id",
            text = resourceManager.getString(StringResourceIds.NAME_CAREER_POSITIONS),
            background = BackgroundMainType.FLAT,
            color = ColorIds.secondaryText
        )
    }

    /**
     * Returns null for a null or empty name or abbreviation, for any position outside the six
     * handled here, and for a side that a position has no coordinates for, such as a left
     * defensive midfielder. mapNotNull later drops every null.
     */
    private fun positionItem(playerPosition: PlayerPosition): PositionData? {
        if (playerPosition.localizedPosition.isNullOrEmpty()) return null
        if (playerPosition.abbreviation.isNullOrEmpty()) return null

        return when (playerPosition.position) {
            Position.DEFENDER -> defenderItem(playerPosition)
            Position.DEFENSIVE_MIDFIELDER -> defensiveMidfielderItem(playerPosition)
            Position.MIDFIELDER -> midfielderItem(playerPosition)
            Position.ATTACKING_MIDFIELDER -> attackingMidfielderItem(playerPosition)
            Position.WINGER -> wingerItem(playerPosition)
            Position.STRIKER -> strikerItem(playerPosition)
            else -> null
        }
    }

    private fun defenderItem(playerPosition: PlayerPosition): PositionData? {
        // orEmpty only satisfies the type here, since positionItem has already rejected null or
        // empty values.
        val name = playerPosition.localizedPosition.orEmpty()
        val shortName = playerPosition.abbreviation.orEmpty()
        // This when has no else branch, so it must cover every side value; a new side would need
        // coordinates here before the code compiles.
        return when (playerPosition.positionSide) {
            PlayerPositionSide.CENTRE -> PositionData(name, shortName, DEFENDER_CENTRE)
            PlayerPositionSide.LEFT -> PositionData(name, shortName, DEFENDER_LEFT)
            PlayerPositionSide.LEFT_CENTRE -> PositionData(name, shortName, DEFENDER_LEFT_CENTRE)
            PlayerPositionSide.RIGHT -> PositionData(name, shortName, DEFENDER_RIGHT)
            PlayerPositionSide.CENTRE_RIGHT -> PositionData(name, shortName, DEFENDER_CENTRE_RIGHT)
        }
    }

    private fun defensiveMidfielderItem(playerPosition: PlayerPosition): PositionData? {
        val name = playerPosition.localizedPosition.orEmpty()
        val shortName = playerPosition.abbreviation.orEmpty()
        return when (playerPosition.positionSide) {
            PlayerPositionSide.CENTRE -> PositionData(name, shortName, DEFENSIVE_MIDFIELDER_CENTRE)
            else -> null
        }
    }

    private fun midfielderItem(playerPosition: PlayerPosition): PositionData? {
        val name = playerPosition.localizedPosition.orEmpty()
        val shortName = playerPosition.abbreviation.orEmpty()
        return when (playerPosition.positionSide) {
            PlayerPositionSide.CENTRE -> PositionData(name, shortName, MIDFIELDER_CENTRE)
            PlayerPositionSide.LEFT -> PositionData(name, shortName, MIDFIELDER_LEFT)
            PlayerPositionSide.RIGHT -> PositionData(name, shortName, MIDFIELDER_RIGHT)
            else -> null
        }
    }

    private fun attackingMidfielderItem(playerPosition: PlayerPosition): PositionData? {
        val name = playerPosition.localizedPosition.orEmpty()
        val shortName = playerPosition.abbreviation.orEmpty()
        return when (playerPosition.positionSide) {
            PlayerPositionSide.CENTRE -> PositionData(name, shortName, ATTACKING_MIDFIELDER_CENTRE)
            else -> null
        }
    }

    private fun wingerItem(playerPosition: PlayerPosition): PositionData? {
        val name = playerPosition.localizedPosition.orEmpty()
        val shortName = playerPosition.abbreviation.orEmpty()
        return when (playerPosition.positionSide) {
            PlayerPositionSide.LEFT -> PositionData(name, shortName, WINGER_LEFT)
            PlayerPositionSide.RIGHT -> PositionData(name, shortName, WINGER_RIGHT)
            else -> null
        }
    }

    private fun strikerItem(playerPosition: PlayerPosition): PositionData? {
        val name = playerPosition.localizedPosition.orEmpty()
        val shortName = playerPosition.abbreviation.orEmpty()
        return when (playerPosition.positionSide) {
            PlayerPositionSide.CENTRE -> PositionData(name, shortName, STRIKER_CENTRE)
            else -> null
        }
    }

    companion object {
        private const val MIN_POSITIONS_QUANTITY = 2
        /**
         * This threshold is compared with timesPlayed, the same count the comparator sorts by.
         */
        private const val SIMILAR_RATING = 10

        /**
         * Public, and used as the top margin of the main title row.
         */
        const val CELL_SPACING = 8

        private val PLAYER_SIZE = ItemSize(width = 100, height = 100)

        /**
         * Within each line of the formation the first coordinate is shared, such as 85 for
         * defenders and 50 for midfielders. Left and right sides mirror each other around 50 in
         * the second coordinate, with the left side taking the larger value, for example 85
         * against 15.
         */
        private val DEFENDER_CENTRE = PitchPosition(85f, 50f)
        private val DEFENDER_LEFT = PitchPosition(85f, 85f)
        private val DEFENDER_RIGHT = PitchPosition(85f, 15f)
        private val DEFENDER_LEFT_CENTRE = PitchPosition(85f, 65f)
        private val DEFENDER_CENTRE_RIGHT = PitchPosition(85f, 35f)

        private val DEFENSIVE_MIDFIELDER_CENTRE = PitchPosition(70f, 50f)

        private val MIDFIELDER_LEFT = PitchPosition(50f, 85f)
        private val MIDFIELDER_CENTRE = PitchPosition(50f, 50f)
        private val MIDFIELDER_RIGHT = PitchPosition(50f, 15f)

        private val ATTACKING_MIDFIELDER_CENTRE = PitchPosition(32f, 50f)

        private val STRIKER_CENTRE = PitchPosition(15f, 50f)

        private val WINGER_LEFT = PitchPosition(22f, 75f)
        private val WINGER_RIGHT = PitchPosition(22f, 25f)
    }

    // Orders positions by times played, most played first
    class PlayerRatingComparator : Comparator<PlayerPosition> {
        /**
         * Compares the second value against the first, so larger counts come first; sortedWith is
         * stable, so equal counts keep their input order.
         */
        override fun compare(o1: PlayerPosition, o2: PlayerPosition): Int {
            val rating1 = o1.timesPlayed
            val rating2 = o2.timesPlayed
            return compareValues(rating2, rating1)
        }
    }
}
