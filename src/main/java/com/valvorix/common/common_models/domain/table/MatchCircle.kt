/*
 * Marks a match's result, which may be null, and whether it is the most recent.
 */
package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.MatchResultState

data class MatchCircle(
    val matchId: String,
    val result: MatchResultState?,
    val isMatchMostRecent: Boolean,
)
