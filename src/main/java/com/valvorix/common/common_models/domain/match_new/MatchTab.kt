/*
 * Enumerates the six tabs a match screen can show, from main through to broadcast.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchTab {
    MAIN,
    CHAT,
    STATISTICS,
    SQUAD,
    TABLE,
    BROADCAST
}
