package com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter

import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection

/** Rows of the transfers filter sheet. */
sealed class FilterItem(open val id: String) {

    data class DirectionItem(
        override val id: String,
        val title: String,
        val isSelected: Boolean,
        val direction: TransfersDirection,
    ) : FilterItem(id)

    data class PeriodItem(
        override val id: String,
        val title: String,
        val isSelected: Boolean,
        val year: Int,
        val type: TransferWindowType,
    ) : FilterItem(id)

    data class ParticipantFilter(
        override val id: String,
        val title: String,
        val isSelected: Boolean,
    ) : FilterItem(id)

    /** The select-all / reset row above the participants. */
    data object FilterDivider : FilterItem("filter_divider_item_id")

    data object SeparatorItem : FilterItem("filter_separator_item_id")
}

/** What the filter sheet reports to its screen. */
sealed interface FilterEvent {
    /** The sheet was closed (applied or not). */
    data object Dismissed : FilterEvent

    /** The sheet was closed with "apply": the chosen window and direction. */
    data class FilterSelection(
        val year: Int,
        val window: TransferWindowType,
        val direction: TransfersDirection,
    ) : FilterEvent

    /** The tournament sheet was closed with "show results": the chosen teams and direction. */
    data class FilterChangeEvent(
        val selectedTeams: List<String>,
        val selectedDirection: TransfersDirection,
    ) : FilterEvent
}
