/*
 * Enumerates the three answers a match poll accepts: home team, away team or draw.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchPollOption {
    HOME_TEAM,
    AWAY_TEAM,
    DRAW
}
