/*
 * Lists the icons a broadcast message can show, with EMPTY for none.
 */
package com.valvorix.common.common_models.domain.match.match_broadcast

enum class MatchBroadcastIconType {
    GOAL,
    YELLOW_CARD,
    RED_CARD,
    YELLOW_RED_CARD,
    SUBSTITUTION,
    ATTENTION,
    EMPTY
}
