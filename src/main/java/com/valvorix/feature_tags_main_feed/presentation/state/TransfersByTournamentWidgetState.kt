/*
 * Holds the selected tournament id, the tournaments whose map values feed the widget, and the
 * transfer records to show.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_models.domain.transfers.TransferTournament
import com.valvorix.common.common_models.domain.transfers.TransferRecord

data class TransfersByTournamentWidgetState(
    val selectedTournamentId: String = "",
    val tournamentsMap: Map<String, TransferTournament> = emptyMap(),
    val transfers: List<TransferRecord> = emptyList()
)
