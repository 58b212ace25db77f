/*
 * Pairs a match result state with a flag for the most recent match.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.MatchResultState

data class MatchTeamLastFiveMatchesResultUIModel(
    val result: MatchResultState,
    val matchIsMostRecent: Boolean
)
