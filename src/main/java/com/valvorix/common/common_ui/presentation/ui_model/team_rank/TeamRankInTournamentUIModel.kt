/*
 * Holds a list row showing a team's points per year in the selected tournament. Each point is
 * either a DataPoint, shown as text or an image resource according to Type, or an EmptyPoint gap.
 * The tournaments list holds the choices.
 */
package com.valvorix.common.common_ui.presentation.ui_model.team_rank

import com.valvorix.common.common_models.domain.ListItem

data class TeamRankInTournamentUIModel(
    override val id: String,
    val selectedTournamentId: String,
    val selectedTournamentName: String,
    val points: List<PointItem>,
    val tournaments: List<TournamentItem>,
    val hasGroupIndicator: Boolean,
    val positionsCount: Int,
) : ListItem(id) {
    interface PointItem

    data class DataPoint(
        val verticalPosition: Int,
        val year: String,
        val type: Type,
        val textValue: String,
        val imageValue: Int? = null,
    ): PointItem{
        /**
         * EmptyPoint is nested in DataPoint but implements PointItem itself, so it is referenced
         * as DataPoint.EmptyPoint.
         */
        data object EmptyPoint : PointItem

        enum class Type {
            TEXT,
            IMAGE
        }
    }

    data class TournamentItem(
        val id: String,
        val name: String,
    ) {
        /**
         * The string form is the name alone, so text built from a TournamentItem shows the
         * tournament name and not its id.
         */
        override fun toString(): String {
            return name
        }
    }
}
