/*
 * Identifies a goal's scorer or assister, with two name sources plus an alternate last name.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName

data class MatchHeaderGoalPlayerModel(
    val tagId: String,
    val nameFromTag: PlayerName,
    val nameFromStat: PlayerName,
    val lastNameAlt: String
)
